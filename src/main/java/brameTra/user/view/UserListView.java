/*
 * List view contract for users, adding the page the presenter requests.
 */
package brameTra.user.view;

import brameTra.user.model.User;
import brameTra.view.JobLocationListView;

/**
 * 用户列表View interface
 */
public interface UserListView extends JobLocationListView<User>{
	
	public int getPage();
}
