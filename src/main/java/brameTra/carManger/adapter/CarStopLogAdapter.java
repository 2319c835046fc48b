/*
 * Binds each stop log to a row showing its start and end time, stop count and address; each value
 * is set exactly as stored on the log.
 */
package brameTra.carManger.adapter;

import android.content.Context;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.carManger.model.CarStopLog;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class CarStopLogAdapter extends AutoListAdapter {
    Context context;

    public CarStopLogAdapter(Context context, List<CarStopLog> stopLogs) {
        super(stopLogs, R.layout.row_car_stop_log);
        this.context = context;
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object itemObj, int i) {
        CarStopLog stopLog = (CarStopLog) itemObj;
        viewHolder.setText(R.id.tv_from_time, stopLog.fromTime);
        viewHolder.setText(R.id.tv_to_time, stopLog.toTime);
        // stopTimes is passed to setText unchanged, with no unit or formatting added.
        viewHolder.setText(R.id.tv_stop_times, stopLog.stopTimes);
        viewHolder.setText(R.id.tv_stop_address, stopLog.address);
    }

}
