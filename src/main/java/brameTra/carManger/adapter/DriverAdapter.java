/*
 * Shows each user of a driver list as one row holding only the nickname; the list given to the
 * constructor is the adapter's backing data.
 */
package brameTra.carManger.adapter;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.user.model.User;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class DriverAdapter extends AutoListAdapter {
    public DriverAdapter(List<User> users) {
        super(users, R.layout.driver_select_item);
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object itemObj, int i) {
        User user = (User) itemObj;
        viewHolder.setText(R.id.tv_name, user.nickname);
    }
}
