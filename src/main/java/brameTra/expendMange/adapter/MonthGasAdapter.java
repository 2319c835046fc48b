/*
 * Shows monthly gas figures per car and filters them by plate text. The gasList passed in is both
 * the list the adapter displays and the list that filter rewrites, while allGasList stays the full
 * source that filter copies from.
 */
package brameTra.expendMange.adapter;

import android.content.Context;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.expendMange.model.MonthGas;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class MonthGasAdapter extends AutoListAdapter {

	Context context;
	
	private List<MonthGas> allMonthGas;
	
	private List<MonthGas> filteredMonthGas;

	public MonthGasAdapter(Context context, List<MonthGas> gasList, List<MonthGas> allGasList) {
		super(gasList, R.layout.row_month_gas);
		this.context = context;
		this.filteredMonthGas = gasList;
		this.allMonthGas = allGasList;
	}

	@Override
	public void bindItem(ViewHolder helper, Object item, int position) {
		MonthGas monthGas = (MonthGas) item;
		helper.setText(R.id.car_num, monthGas.carNum);
		// totalMil is divided by 1000 before the kilometre label is appended.
		helper.setText(R.id.tv_mil, monthGas.totalMil / 1000 + "千米");
		helper.setText(R.id.tv_gas, monthGas.totalGas + "元");
		helper.setText(R.id.tv_avg, monthGas.avg + "");
	}
	
	/**
	 * Keeps the rows whose carNum contains str anywhere, case-sensitively, so str AB matches
	 * XAB12. A null or empty str restores every row.
	 */
	public final void filter(String str) {
		filteredMonthGas.clear();
		if (str != null && !str.equals("")) {
			for (int i = 0; i < allMonthGas.size(); i++) {
				String carNum = allMonthGas.get(i).carNum;
				if (carNum.indexOf(str) != -1) {
					filteredMonthGas.add(allMonthGas.get(i));
				}
			}
			notifyDataSetChanged();
		} else {
			filteredMonthGas.addAll(allMonthGas);
			notifyDataSetChanged();
		}
	}
}
