/*
 * Binds each fence to a list row showing its name, range text, address and a colored label for its
 * type. It also wires click listeners for edit, viewing cars, adding a device and deleting. Each
 * listener is a small class holding this adapter and the row's item, and reads the package-visible
 * context, enclosures and listener fields directly. The enclosures field is the same list object
 * handed to the superclass constructor, and the delete callback removes from it before notifying.
 */
package brameTra.enclosure.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.enclosure.model.MyEnclosure;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class EnclosureListAdapter extends AutoListAdapter {

    EnclosureItemListener listener;
    Context context;
    List<MyEnclosure> enclosures;

    public EnclosureListAdapter(List<MyEnclosure> data, Context context) {
        super(data, R.layout.enclosure_list_item);
        this.context = context;
        this.enclosures = data;
    }

    /**
     * May stay unset; edit taps are then ignored.
     */
    public void setListener(EnclosureItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(ViewHolder holder, Object obj, int pos) {
        MyEnclosure item = (MyEnclosure) obj;

        // For a gpsRange of 500 the range line reads 方圆500米.
        holder.setText(R.id.en_name, item.fenceName)
            .setText(R.id.en_range, "方圆" + item.gpsRange + "米")
            .setText(R.id.en_desc, item.address);

        LinearLayout edit = (LinearLayout) holder.findView(R.id.en_item_edit);
        LinearLayout addDevice = (LinearLayout) holder.findView(R.id.en_item_add_device);
        LinearLayout delete = (LinearLayout) holder.findView(R.id.en_item_delete);
        LinearLayout nameLayout = (LinearLayout) holder.findView(R.id.ll_name);

        TextView textView = (TextView) holder.findView(R.id.tv_type);
        // Codes 0 to 3 map to off, in, out and in-and-out labels in grey, green, red and blue. Any
        // other value makes no change to the label in this call.
        switch (item.type) {
            case 0:
                textView.setText("关");
                textView.setTextColor(Color.parseColor("#bbbbbb"));//关的颜色为灰色
                break;
            case 1:
                textView.setText("进");
                textView.setTextColor(Color.parseColor("#9ACD32"));
                break;
            case 2:
                textView.setText("出");
                textView.setTextColor(Color.parseColor("#EE2C2C"));
                break;
            case 3:
                textView.setText("进出");
                textView.setTextColor(Color.parseColor("#399cff"));
                break;
        }

        // Fresh listeners are made on every bind, so each holds the item of the row as it is
        // currently bound.
        edit.setOnClickListener(new EnclosureEditClickListener(this, item));
        //查看企业围栏下已选车辆
        nameLayout.setOnClickListener(new EnclosureSelectCarClickListener(this, item));
        //增加企业围栏下的车辆
        addDevice.setOnClickListener(new EnclosureAddDeviceClickListener(this, item));
        delete.setOnClickListener(new EnclosureDeleteClickListener(this, item));
    }

    /**
     * Implemented by the host to receive the enclosure whose edit item was tapped.
     */
    public interface EnclosureItemListener {
        void onEnclosureSelected(MyEnclosure enclosure);
    }
}
