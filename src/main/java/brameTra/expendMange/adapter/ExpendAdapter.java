/*
 * List adapter that shows each Expend as a row_expend row holding only its expendDesc text; the
 * base AutoListAdapter holds the list and the row layout.
 */
package brameTra.expendMange.adapter;

import android.content.Context;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.expendMange.model.Expend;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class ExpendAdapter extends AutoListAdapter {

	Context context;

	public ExpendAdapter(Context context, List<Expend> expendList) {
		super(expendList, R.layout.row_expend);
		this.context = context;
	}

	@Override
	public void bindItem(ViewHolder helper, Object item, int position) {
		Expend expend = (Expend) item;
		helper.setText(R.id.tv_expend, expend.expendDesc);
	}
}
