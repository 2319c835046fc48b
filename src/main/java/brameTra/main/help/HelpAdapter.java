/*
 * Binds Help items into list rows built from help_item_layout. Each row shows the item's title and
 * loads its icon through Universal Image Loader.
 */
package brameTra.main.help;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.main.model.Help;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class HelpAdapter extends AutoListAdapter {
  @Override
  public final void bindItem(ViewHolder holder, Object item, int position) {
    // The cast relies on every item being a Help, which the constructor's List<Help> parameter
    // provides.
    Help help = (Help) item;
    holder.setText(R.id.help_item_content, help.title);
    ImageLoader.getInstance().displayImage(help.icon, (ImageView) holder.findView(R.id.iv_icon));
  }

  public HelpAdapter(List<Help> list) {
    super(list, R.layout.help_item_layout);
  }
}
