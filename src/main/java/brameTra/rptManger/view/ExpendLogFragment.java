/*
 * Shows a refreshable list of expense logs inside a report screen and passes the total expense to
 * a shared StatisticsListener. onActivityCreated builds the presenter, the adapter and the list,
 * then triggers a first refresh. The refresh listener resets page to 1 before the presenter loads.
 * The fragment answers the presenter through the ExpendLogView methods: it hands out the date and
 * car filters, lets the list be read or replaced, and takes progress through showLoading,
 * updateStatus and hideLoading. dateFrom, dateTo and carId are public so the report screen's date
 * and car callbacks can set them before refreshing.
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
import brameTra.rptManger.adapter.ExpendLogAdapter;
import brameTra.rptManger.model.ExpendLog;
import brameTra.rptManger.presenter.ExpendLogPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public final class ExpendLogFragment extends Fragment implements View.OnClickListener, ExpendLogView{


    private List<ExpendLog> expendLogs;

    private AutoListView listView;
    private ExpendLogAdapter adapter;
    ExpendLogPresenter presenter;
    /**
     * Starts at 1. hideLoading advances it after each load, and the refresh listener puts it back
     * to 1.
     */
    int page = 1;
    int type = 0;
    public String dateFrom;
    public String dateTo;
    /**
     * Car filter handed out by getCarId. It is 0 until the report screen's car callback copies a
     * picked id in.
     */
    public int carId = 0;
    /**
     * Static, so it is shared by every instance. The last newInstance call decides which listener
     * receives totals; it is let go when a fragment is destroyed, so it keeps no closed screen.
     */
    private static StatisticsListener listener;

    public static ExpendLogFragment newInstance(StatisticsListener listener) {
        ExpendLogFragment.listener = listener;
        Bundle args = new Bundle();
        ExpendLogFragment fragment = new ExpendLogFragment();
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

        // The list must exist before the adapter below is built on it. Otherwise the adapter and
        // the view would hold different lists.
        this.expendLogs = new ArrayList<>();
        presenter = new ExpendLogPresenter(this);

        listView = getView().findViewById(R.id.list);

        adapter = new ExpendLogAdapter(expendLogs,true);

        listView.setOnRefreshListener(new ExpendLogFragmentRefreshListener(this));
        // The adapter is given the list view it is shown in.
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
    public final List<ExpendLog> getJobLocations() {
        return this.expendLogs;
    }

    @Override
    public final void showLoading() {
        // Only redraws the rows from the adapter's data; no loading indicator is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean success, int endMark) {
        // Ends the list's loading state with the outcome and passes the presenter's end marker on
        // to the list.
        this.listView.loadComplete(success);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        // Only moves the page forward, so the next load asks for the following page. For example,
        // after the first load page goes from 1 to 2.
        this.page++;
    }

    @Override
    public final void setJobLocations(List<ExpendLog> expendLogs) {
        this.expendLogs = expendLogs;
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
    public final int getCarId() {
        return this.carId;
    }

    @Override
    public final int getType() {
        return 0;
    }

    /**
     * Quantity totals are dropped here; only the price total reaches the listener.
     */
    @Override
    public void showTotalQty(int value) {

    }

    @Override
    public final void showTotalPrice(double totalPrice) {
        // The check covers the time after onDestroy has cleared the shared listener, when totals
        // are dropped.
        if(ExpendLogFragment.listener!=null){
            ExpendLogFragment.listener.setTotalExpend(totalPrice);
        }
    }

    public final void reload(){
        // Calls the presenter directly, so page is not reset to 1 here, unlike the refresh
        // listener.
        this.presenter.loadList(ALVActionType.onRefresh);    }
}
