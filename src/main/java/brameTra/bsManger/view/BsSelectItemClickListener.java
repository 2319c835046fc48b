/*
 * Returns the tapped Bs to the caller as the activity result and closes BsSelectActivity.
 */
package brameTra.bsManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.bsManger.model.Bs;

/**
 * 装卸点选择
 */
final class BsSelectItemClickListener implements AdapterView.OnItemClickListener {
    final BsSelectActivity activity;

    BsSelectItemClickListener(BsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // Unlike the management lists, position is used here without the minus-one offset.
        Bs bs = (Bs) this.activity.bsList.get(position);
        this.activity.setActivityResult(bs);
        this.activity.finish();
    }

}
