/*
 * Item-click handler that maps a tapped row to a company in CompanyListActivity.customers and asks
 * the presenter to switch to that company's id.
 */
package brameTra.user.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.main.model.Company;

final class CompanyItemClickListener implements AdapterView.OnItemClickListener{

	final CompanyListActivity activity;
	
	CompanyItemClickListener(CompanyListActivity activity){
		this.activity = activity;
	}
	

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // The position is offset by one, so position 1 maps to customers.get(0).
        Company item = activity.customers.get(position - 1);
        activity.presenter.switchCompany(item.id);
	}

}
