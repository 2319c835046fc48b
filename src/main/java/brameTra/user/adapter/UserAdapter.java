/*
 * Fills each user row with the userName, mobile and carNum text and loads the avatar image through
 * Universal Image Loader. It wires the send-message label to a listener that opens a chat with
 * that user. The UserDao created in the constructor is shared with those listeners.
 */
package brameTra.user.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.hxchat.db.UserDao;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.user.model.User;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class UserAdapter extends AutoListAdapter {
    Context context;
    UserDao userDao;

    @Override
    public final void bindItem(ViewHolder holder, Object obj, int position) {
        // The list must hold only User objects; any other type fails this cast.
        User user = (User) obj;

        TextView textView = (TextView) holder.findView(R.id.tv_send_msg);

        holder.setText(R.id.tv_user_name, user.userName);
        holder.setText(R.id.tv_mobile, user.mobile);
        holder.setText(R.id.tv_car_num, user.carNum);

        ImageView imageView = (ImageView) holder.findView(R.id.bs_image);
        ImageLoader.getInstance().displayImage(user.avatarFullImage, imageView);

        // The listener keeps only the position and looks the item up again when tapped.
        textView.setOnClickListener(new UserClickListener(this, position));
    }

    public UserAdapter(Context context, List<User> users) {
        super(users, R.layout.row_user);
        this.context = context;
        userDao = new UserDao(context);
    }
}
