package brameTra.main.help;

import android.widget.ImageView;

import com.image.ImageLoader;

import java.util.List;

import brameTra.adapter.BaseListAdapter;
import brameTra.main.model.Help;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

/**
 * Binds each Help item's title and icon into help_item_layout rows.
 */
public final class HelpAdapter extends BaseListAdapter {
  @Override
  public final void convert(ViewHolder holder, Object item, int position) {
    // Items must be Help; any other type fails this cast.
    Help help = (Help) item;
    holder.setText(R.id.help_item_content, help.title);
    ImageLoader.display((ImageView) holder.getView(R.id.iv_icon), help.icon);
  }

  public HelpAdapter(List<Help> list) {
    super(list, R.layout.help_item_layout);
  }
}
