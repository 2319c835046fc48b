package brameTra.user.view;

import brameTra.main.model.Company;
import brameTra.view.JobLocationListView;

/**
 * 客户管理View interface
 */
public interface CustomerListView extends JobLocationListView<Company>{
	
	/**
	 * These are the hooks added beyond the JobLocationListView contract: dialog, toast, list refresh and
	 * close.
	 */
	void  showLoading(String message);
	
	void  showToast(String message);
	
	void  refreshList();

	void  finishView();
}
