/*
 * Binds each car assigned to a fence to a row showing its number, range and in-count, plus a
 * colored label for its current position. Tapping a row starts the remove confirmation for that
 * car. The cars field is the same list given to the superclass, and the delete callback removes
 * from it.
 */
package brameTra.enclosure.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.enclosure.model.FenceCar;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class FenceCarListAdapter  extends AutoListAdapter {

    public FenceCarListAdapter(List<FenceCar> data, Context context) {
        super(data, R.layout.my_select_car_layout);
        this.context = context;
        this.cars = data;
    }

    Context context;
    List<FenceCar> cars;

    @Override
    public void bindItem(ViewHolder holder, Object obj, int pos) {
        FenceCar car = (FenceCar) obj;

        // Concatenating with an empty string turns each value into a String, whatever its type.
        holder.setText(R.id.tv_my_select_car_num, car.carNum + "")
                .setText(R.id.tv_my_select_range, car.gpsRange + "")
                .setText(R.id.tv_my_select_in_times, car.inTimes + "");

        TextView currentType = (TextView) holder.findView(R.id.tv_my_select_current_type);
        LinearLayout ll_my_car = (LinearLayout) holder.findView(R.id.ll_my_car_item);
        // 1 shows entered in green and 2 shows exited in red. Every other value, 0 included, shows
        // not visited in grey.
        switch (car.currentType){
            case 1:
                currentType.setText("入围");
                currentType.setTextColor(Color.parseColor("#9ACD32"));
                break;
            case 2:
                currentType.setText("出围");
                currentType.setTextColor(Color.parseColor("#EE2C2C"));
                break;
            default:
                currentType.setText("未去过");
                currentType.setTextColor(Color.parseColor("#bbbbbb"));
                break;
        }
        ll_my_car.setOnClickListener(new FenceCarDeleteClickListener(this, car));
    }
}
