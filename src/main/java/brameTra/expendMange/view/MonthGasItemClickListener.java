package brameTra.expendMange.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import brameTra.expendMange.model.MonthGas;
import brameTra.rptManger.view.ExpendDetailListActivity;
import brameTra.utils.DateUtils;

final class MonthGasItemClickListener implements AdapterView.OnItemClickListener {
    final MonthGasListActivity activity;

    MonthGasItemClickListener(MonthGasListActivity activity){this.activity =activity;}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The position is shifted down by one, so position 1 maps to the first row shown.
        MonthGas monthGas = activity.displayList.get(position - 1);
        Bundle bundle = new Bundle();
        // The range is the chosen month's first to last day, both included as everywhere else.
        String dateFrom = activity.month + "-01";
        String dateTo = DateUtils.addDays(DateUtils.addMonths(activity.month, 1) + "-01", -1);
        bundle.putString("date_from", dateFrom);
        bundle.putString("date_to", dateTo);
        bundle.putInt("car_id", monthGas.carId);
        bundle.putString("car_num", monthGas.carNum);
        // Type 1 together with is_gas true asks the detail list for this car's fuel entries.
        bundle.putInt("type", 1);
        bundle.putBoolean("is_gas",true);
        activity.startActivity(ExpendDetailListActivity.class, bundle);
    }
}
