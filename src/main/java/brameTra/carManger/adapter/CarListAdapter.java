/*
 * Shows cars as list rows and filters them by car number. The constructor picks the row layout
 * from mode, and bindItem fills the row fields according to the same mode. filterCars rebuilds the
 * shown list from allCars and refreshes the adapter. The shown list is the one handed to the
 * superclass, so it is edited in place rather than replaced.
 */
package brameTra.carManger.adapter;

import android.content.Context;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.carManger.model.Car;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class CarListAdapter extends AutoListAdapter {

    Context context;
    private List<Car> cars;
    private List<Car> allCars;
    boolean showDevice;
    private int mode;

    public CarListAdapter(Context context, List<Car> _cars, boolean _showDevice, List<Car> _allCars, int mode) {
        // Mode 5 uses the maintenance row layout; every other mode uses the plain car row.
        super(_cars, mode == 5 ? R.layout.row_car_maint : R.layout.row_car);
        this.context = context;
        this.showDevice = _showDevice;
        cars = _cars;
        allCars = _allCars;
        this.mode = mode;
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object itemObj, int i) {
        Car car = (Car) itemObj;
        viewHolder.setText(R.id.car_num, car.carNum);
        viewHolder.setText(R.id.tv_user_name, car.userName == null ? "" : car.userName);
        // The device id is written only when showDevice is false and the car has an id; otherwise
        // the row keeps its previous text.
        if (!showDevice && car.deviceId != null) {
            viewHolder.setText(R.id.tv_device_id, car.deviceId == null ? "" : car.deviceId);
        }
        if (mode == 4) {
            // Mode 4 shows mil divided by 1000 with a kilometre unit, and reuses the device id
            // field for the qty count.
            viewHolder.setText(R.id.tv_mil, car.mil / 1000 + "千米");
            viewHolder.setText(R.id.tv_device_id, car.qty + "车");
        } else if (mode == 5) {
            viewHolder.setText(R.id.tv_mil, "总里程:" + car.mil);
            viewHolder.setText(R.id.tv_cycle_mil, "保养周期:" + car.cycleMil);
            viewHolder.setText(R.id.tv_qty, car.qty + "");
        }
    }

    public final void filterCars(String keyword) {
        cars.clear();
        // A null or empty keyword restores every car. Otherwise only cars whose carNum contains
        // the keyword as a case-sensitive substring are kept, in allCars order; for example "12"
        // matches "A123".
        if (keyword == null || keyword.equals("")) {
            cars.addAll(allCars);
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < allCars.size(); ++i) {
                Car car = allCars.get(i);
                if (car.carNum.indexOf(keyword) != -1) {
                    cars.add(car);
                }
            }
            notifyDataSetChanged();
        }
    }
}
