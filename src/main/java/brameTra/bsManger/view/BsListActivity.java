/*
 * Paged, pull-to-refresh list of Bs entries driven by a BsListPresenter. The activity builds the
 * list and adapter, gives itself to the refresh, load-more, click and long-click listeners, and
 * triggers a refresh at start and on every resume. Through BsSelectView the presenter can swap the
 * backing list, redraw the adapter, report whether more data exists and advance the page. The add
 * icon opens LocationSelectActivity for a result handled by BsListSaveCallback.
 */
package brameTra.bsManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.bsManger.adapter.BsAdapter;
import brameTra.bsManger.controller.BsListPresenter;
import brameTra.bsManger.model.Bs;
import brameTra.enums.ALVRefreshMode;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class BsListActivity extends BaseActivity implements View.OnClickListener, BsSelectView {
    List<Bs> bsList;
    BsListPresenter controller;
    /**
     * Next page to request; in this class only hideLoading changes it.
     */
    int page = 1;
    int queryType = 2;
    private AutoListView listView;
    private BsAdapter adapter;
    private ImageView addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bs_list);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

        bsList = new ArrayList<Bs>();
        controller = new BsListPresenter(this);

        listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);

    }


    @Override
    protected void initEvents() {

        // Built after initViews created bsList, so the adapter gets that list instance.
        adapter = new BsAdapter(this, bsList, false);
        addButton.setOnClickListener(this);
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new BsListRefreshListener(this));
        listView.setOnLoadListener(new BsListLoadMoreListener(this));
        listView.setOnItemClickListener(new BsListItemClickListener(this));
        listView.setOnItemLongClickListener(new BsListItemLongClickListener(this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every time the activity returns to the foreground, including after the add
        // screen closes.
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                Bundle siteBundle = new Bundle();
                // siteType 1 is passed to LocationSelectActivity, and its result is handed to
                // BsListSaveCallback.
                siteBundle.putInt("siteType", 1);
                siteBundle.putString("title", "");
                startActForResult(LocationSelectActivity.class, siteBundle, new BsListSaveCallback(this));
                break;
        }
    }


    @Override
    public final void setJobLocations(List<Bs> jobLocations) {
        this.bsList = jobLocations;

    }

    @Override
    public final List<Bs> getJobLocations() {

        return this.bsList;
    }

    @Override
    public final void showLoading() {

        // Only notifies the adapter, so rows are redrawn from the list it holds.
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void updateStatus(boolean hasMore, int endMark) {
        listView.loadComplete(hasMore);
        listView.setEndMark(endMark);

    }

    @Override
    public final void hideLoading() {
        // Moves paging forward: with page at 1, one call makes the next request use page 2.
        page++;
    }

    @Override
    public final void openLoadingDialog(String message) {
        showLoadingDialog(message);

    }

    @Override
    public final void closeLoadingDialog() {
        removeLoadingDialog();
    }

    /**
     * 弹出Toast消息
     */
    @Override
    public final void showError(String msg) {
        showShortToast(msg);
    }

    @Override
    public final void removeById(int id) {

        for (int i = 0; i < bsList.size(); i++) {

            if (bsList.get(i).id == id) {
                bsList.remove(i);

            }
        }
        // A single notification after the loop covers every removal.
        adapter.notifyDataSetChanged();

    }


}
