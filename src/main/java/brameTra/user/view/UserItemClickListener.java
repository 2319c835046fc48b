/*
 * Item-click handler that opens UserActivity for the tapped user, passing the user's id as the
 * "id" extra.
 */
package brameTra.user.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import brameTra.user.model.User;

final class UserItemClickListener implements AdapterView.OnItemClickListener{

	final UserListActivity activity;
	
	UserItemClickListener(UserListActivity activity){
		this.activity = activity;
	}
	

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is offset by one, so position 1 maps to users.get(0).
		User item = activity.users.get(position - 1);
        Intent intent = new Intent();
        intent.setClass(activity.context, UserActivity.class);
        // UserActivity loads the user only when this id is above 0.
        intent.putExtra("id", item.id);
        activity.startActivity(intent);
	}

}
