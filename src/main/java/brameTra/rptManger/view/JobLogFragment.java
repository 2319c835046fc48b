/*
 * Shows a refreshable list of job logs inside a report screen and forwards quantity and price
 * totals to a shared StatisticsListener. onActivityCreated builds the presenter, the adapter and
 * the list, then triggers a first refresh. The refresh listener resets page to 1 before the
 * presenter refreshes. The fragment answers the presenter through the JobLogView methods: it hands
 * out the date and car filters, lets the list be read or replaced, and takes progress through
 * showLoading, updateStatus and hideLoading. The station and unloading site filters are fixed at
 * 0. dateFrom, dateTo and carId are public so the report screen's callbacks can set them.
 */
package brameTra.rptManger.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import brameTra.enums.ALVActionType;
import brameTra.rptManger.adapter.JobLogAdapter;
import brameTra.rptManger.model.JobLog;
import brameTra.rptManger.presenter.JobLogPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public final class JobLogFragment extends Fragment implements View.OnClickListener, JobLogView{


    private List<JobLog> jobLogs;

    private AutoListView listView;
    JobLogAdapter adapter;
    JobLogPresenter presenter;
    /**
     * Starts at 1. hideLoading advances it after each load, and the refresh listener puts it back
     * to 1.
     */
    int page = 1;
    public String dateFrom;
    public String dateTo;
    /**
     * Car filter handed out by getCarId. It defaults to 0 until the report screen's car callback
     * copies a picked id in.
     */
    public int carId;
    /**
     * Static, so it is shared by every instance. The last newInstance call decides which listener
     * receives totals; it is let go when a fragment is destroyed, so it keeps no closed screen.
     */
    private static StatisticsListener listener;

    public static JobLogFragment newInstance(StatisticsListener listener ) {
        JobLogFragment.listener = listener;
        Bundle args = new Bundle();
        JobLogFragment fragment = new JobLogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_listview, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before the adapter so that the adapter and getJobLocations start on the same
        // list.
        this.jobLogs = new ArrayList<>();
        this.presenter = new JobLogPresenter(this);

        listView = getView().findViewById(R.id.list);


        // Unlike the expense fragment's adapter, this one also takes the host activity.
        adapter = new JobLogAdapter(getActivity(),jobLogs);

        listView.setOnRefreshListener(new JobLogFragmentRefreshListener(this));
        adapter.listView = listView;

        listView.triggerRefresh();
        listView.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final List<JobLog> getJobLocations() {
        return this.jobLogs;
    }

    @Override
    public final void showLoading() {
        // Only redraws the rows from the adapter's data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean success, int endMark) {
        this.listView.loadComplete(success);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        // Only moves the page forward, so the next refresh asks for the following page. For
        // example, page goes from 1 to 2 after the first load.
        this.page++;
    }

    @Override
    public final void setJobLocations(List<JobLog> jobLogs) {
        this.jobLogs = jobLogs;
    }

    @Override
    public final String getDateFrom() {
        return this.dateFrom;
    }

    @Override
    public final String getDateTo() {
        return this.dateTo;
    }

    @Override
    public final int getBsId() {
        // This fragment applies no station filter and always answers 0. The unloading site filter
        // below is handled the same way.
        return 0;
    }

    @Override
    public final int getUnloadingSiteId() {
        return 0;
    }

    @Override
    public final int getCarId() {
        return this.carId;
    }

    @Override
    public final void showTotalQty(int value) {
        // Forwards the total only while a listener is set. onDestroy clears it, so totals arriving
        // after that are dropped.
        if(JobLogFragment.listener!=null){
            JobLogFragment.listener.showTotalQty(value);
        }
    }

    @Override
    public final void showTotalPrice(double totalPrice) {
        if(JobLogFragment.listener!=null){
            JobLogFragment.listener.setTotalPrice(totalPrice);
        }
    }

    public final void reload(){
        // Calls the presenter directly, so page keeps its current value instead of going back to
        // 1.
        this.presenter.refresh(ALVActionType.onRefresh);
    }
}
