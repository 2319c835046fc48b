/*
 * Wraps an item view and caches its child views by id, so repeated lookups skip findViewById. The
 * setters return this for chaining, and several of them target fixed ids in the item layout: the
 * row background, the car image and the status icon.
 */
package brameTra.widget;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.kszhy.ztx.R;

public final class ViewHolder {
    SparseArray<View> views = new SparseArray<>();
    private View root;

    public ViewHolder(View view) {
        this.root = view;
    }

    public final <V extends View> V findView(@IdRes int resId) {
        // On a cache miss the id is searched under root and the result is stored. An id that is
        // not found stores null, so it is searched again next time.
        View view = this.views.get(resId);
        if (view == null) {
            view = this.root.findViewById(resId);
            this.views.put(resId, view);
        }
        // The cast is unchecked, so if the caller's type does not match the real view, a
        // ClassCastException surfaces where the caller assigns the result.
        return (V) view;
    }

    public final ViewHolder setText(@IdRes int resId, CharSequence charSequence) {
        TextView textView = (TextView) findView(resId);
        // Null text shows as empty.
        if (charSequence == null) {
            textView.setText("");
        } else {
            textView.setText(charSequence);
        }
        return this;
    }

    public final ViewHolder setItemBackground(int color) {
        findView(R.id.rl_item).setBackgroundColor(color);
        return this;
    }

    public final ViewHolder setVisibility(@IdRes int resId, int visibility) {
        findView(resId).setVisibility(visibility);
        return this;
    }

    public final ViewHolder setCarImage(int resId) {
        ((ImageView) findView(R.id.iv_car_img)).setImageResource(resId);
        return this;
    }

    public final ViewHolder setStatusIcon(int status) {
        ImageView imageView = (ImageView) findView(R.id.iv_status);
        // Status 0 shows the open icon; every other value, negatives included, shows the close
        // icon.
        if (status == 0) {
            imageView.setBackgroundResource(R.drawable.open_icon);
        } else {
            imageView.setBackgroundResource(R.drawable.close_icon);
        }
        return this;
    }
}
