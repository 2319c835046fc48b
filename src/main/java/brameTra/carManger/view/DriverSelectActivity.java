/*
 * Lists drivers to choose from in a full-screen, untitled AutoListView. initEvents creates an
 * empty list, binds a DriverAdapter to it and passes that same list to
 * DriverPresenter.loadDrivers; showDrivers later stores the list it receives and notifies the
 * adapter. Taps on a row go to DriverItemClickListener and the cancel text to
 * ClearDriverClickListener, each holding this activity.
 */
package brameTra.carManger.view;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.carManger.adapter.DriverAdapter;
import brameTra.carManger.presenter.DriverPresenter;
import brameTra.user.model.User;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * 驾驶员选择
 */
public class DriverSelectActivity extends BaseActivity  implements DriverListView {

	private TextView cancelView;
	private AutoListView driverList;
	private DriverAdapter adapter ;
	private DriverPresenter presenter;
	List<User> drivers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driver_select_activity);
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		cancelView=(TextView) findViewById(R.id.tv_cancel);
		driverList=(AutoListView) findViewById(R.id.lv_driver);
	}


	@Override
	protected void initEvents() {
		drivers=new ArrayList<>();
		presenter=new DriverPresenter(this);
		adapter = new DriverAdapter(drivers);
		driverList.setAdapter(adapter);
		presenter.loadDrivers(drivers);

		driverList.setOnItemClickListener(new DriverItemClickListener(this));
		cancelView.setOnClickListener(new ClearDriverClickListener(this));
	}

	@Override
	public final void showDrivers(List<User> drivers) {
		this.drivers = drivers;
		adapter.notifyDataSetChanged();
	}
}
