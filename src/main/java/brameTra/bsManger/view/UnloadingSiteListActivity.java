/*
 * Lists unloading sites with pull-down refresh and an add button. initEvents creates an empty list
 * and hands that same list to the adapter. It then builds the presenter with this activity as its
 * view and attaches refresh, click and long-click listeners that each receive this activity. Only
 * after that does it trigger the first load, and onResume refreshes again on every return. The
 * view-interface methods expose the list, redraw it, count pages, remove entries by id and pass
 * paging status to the list widget.
 */
package brameTra.bsManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.bsManger.adapter.UnloadingSiteAdapter;
import brameTra.bsManger.controller.UnloadingSitePresenter;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.enums.ALVRefreshMode;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class UnloadingSiteListActivity extends BaseActivity implements
        View.OnClickListener, UnloadingSiteSelectView {

    UnloadingSitePresenter presenter;
    /**
     * Starts at 1 and rises by one on each hideLoading call.
     */
    int pageIndex = 1;
    List<UnloadingSite> sites;
    private AutoListView listView;
    private UnloadingSiteAdapter adapter;
    int siteType=2;

    private ImageView addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unloading_select);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);
    }

    @Override
    protected void initEvents() {
        sites = new ArrayList<UnloadingSite>();
        adapter = new UnloadingSiteAdapter(this, sites, false);
        listView.setRefreshMode(ALVRefreshMode.HEAD);
        presenter = new UnloadingSitePresenter(this);
        listView.setOnRefreshListener(new UnloadingSiteListRefreshListener(
                this));
        listView.setOnItemClickListener(new UnloadingSiteItemClickListener(
                this));
        // onResume runs right after the first onCreate, so triggerRefresh() is called twice on first start:
        // once here and once in onResume.
        listView.setOnItemLongClickListener(new UnloadingSiteItemLongClickListener(this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();
        addButton.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                Bundle b = new Bundle();
                b.putInt("siteType", 2);
                b.putString("title", "新增卸点");
                // Opens the location picker with site type 2 and a title; the picked result is
                // handled by UnloadingSiteSaveCallback, which receives this activity.
                startActForResult(LocationSelectActivity.class, b, new UnloadingSiteSaveCallback(this));
                break;
        }
    }

    @Override
    public List<UnloadingSite> getJobLocations() {
        return sites;
    }

    @Override
    public void hideLoading() {
        // Only advances the page counter; no loading indicator is hidden here.
        pageIndex++;
    }

    @Override
    public void openLoadingDialog(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void closeLoadingDialog() {
        removeLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void removeById(int id) {
        // Removes the site whose id matches
        for (int i = 0; i < sites.size(); i++) {
            if (sites.get(i).id == id) {
                sites.remove(i);
            }
        }
        // The adapter is notified once, after the loop, rather than once per removal.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setJobLocations(List<UnloadingSite> tList) {
        this.sites = tList;
    }

    @Override
    public void showLoading() {
        // Redraws the rows from the adapter's current data; no loading indicator is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateStatus(boolean hasMore, int endMark) {
        // Passes hasMore and endMark straight through to the list widget, completion first.
        listView.loadComplete(hasMore);
        listView.setEndMark(endMark);
    }
}
