package brameTra.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.user.adapter.CompanyAdapter;
import brameTra.main.model.Company;
import brameTra.user.presenter.CustomerListPresenter;
import brameTra.user.presenter.UserPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * Paged list of companies held as Company items. Pull-to-refresh and load-more are both enabled,
 * and the first refresh starts when the screen opens.
 */
public class CompanyListActivity extends BaseActivity implements View.OnClickListener, CustomerListView {
	CustomerListPresenter presenter;
	private AutoListView listView;
	private ImageView addButton;
	private CompanyAdapter adapter;
	private UserPresenter loader;
	List<Company> customers;
	int page = 1;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_list);
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		customers = new ArrayList<Company>();
		presenter = new CustomerListPresenter(this);
		listView = (AutoListView)findViewById(R.id.list);
		addButton = (ImageView)findViewById(R.id.iv_add);
	}

	@Override
	protected void initEvents() {
		// initViews must run first, because it creates the customers list handed to the adapter
		// here.
		adapter = new CompanyAdapter(this, customers);
		loader = new UserPresenter();
		addButton.setOnClickListener(this);
		listView.setRefreshMode(ALVRefreshMode.BOTH);
		listView.setOnRefreshListener(new CompanyRefreshListener(this));
		listView.setOnLoadListener(new CompanyLoadListener(this));
		listView.setOnItemClickListener(new CompanyItemClickListener(this));
		listView.setAdapter(adapter);
		// The first load is triggered only after the adapter and all listeners are attached.
		listView.triggerRefresh();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_add:
			startActivity(CompanyActivity.class);
			break;
		default:
			break;
		}
	}
	
	@Override
	public final void showLoading() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void updateStatus(boolean hasMore, int endMark) {
		listView.loadComplete(hasMore);
		listView.setEndMark(endMark);
	}

	@Override
	public final void hideLoading() {
		// page starts at 1 and only increases here; nothing in this class resets it.
		page++;
	}

	@Override
	public final List<Company> getJobLocations() {
		return customers;
	}

	@Override
	public final void setJobLocations(List<Company> customers) {
		this.customers = customers;
	}

	@Override
	public final void showLoading(String message) {
		showLoadingDialog(message);
	}

	@Override
	public final void refreshList() {
		// This only dismisses the loading dialog. The rows are redrawn through showLoading().
		removeLoadingDialog();
	}

	@Override
	public final void showToast(String message) {
		showLongToast(message);
	}

	@Override
	public final void finishView() {
		// Finishes once loadSelf has answered (FinishCallback), so the screen behind, which reloads
		// the user on resume, finds no request of the same key still pending.
		loader.loadSelf(new FinishCallback(this));
	}
}
