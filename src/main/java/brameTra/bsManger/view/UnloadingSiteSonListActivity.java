/*
 * Lists the child unloading sites of one parent, given by the ID and NAME intent extras, and lets
 * the user add a child. initEvents reads the parent and builds an adapter over a fresh list with
 * its flag set to true. It shows the parent name as the title, wires the
 * UnloadingLocationPresenter and the refresh, click and long-click listeners to this activity, and
 * triggers the first load. The UnloadingSiteListView methods redraw the list, show dialogs and
 * errors, remove entries by id and pass paging status to the list widget.
 */
package brameTra.bsManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.bsManger.adapter.UnloadingSiteAdapter;
import brameTra.bsManger.controller.UnloadingLocationPresenter;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.enums.ALVRefreshMode;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class UnloadingSiteSonListActivity extends BaseActivity implements
        View.OnClickListener, UnloadingSiteListView {

    UnloadingLocationPresenter presenter;
    int parentId;
    int pageIndex = 1;
    List<UnloadingSite> sites;
    private AutoListView listView;
    private UnloadingSiteAdapter adapter;
    private ImageView addButton;
    int page = 1;
    private TextView titleText;
    private String parentName;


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
        titleText = (TextView) findViewById(R.id.name);

    }

    @Override
    protected void initEvents() {
        // Defaults to 0 when the launching intent has no ID extra.
        parentId = getIntent().getIntExtra("ID", 0);
        // Null when NAME is missing, in which case the title shows empty text.
        parentName = getIntent().getStringExtra("NAME");
        sites = new ArrayList<UnloadingSite>();
        adapter = new UnloadingSiteAdapter(this, sites, true);
        listView.setRefreshMode(ALVRefreshMode.HEAD);
        titleText.setText(parentName);
        presenter = new UnloadingLocationPresenter(this);
        listView.setOnRefreshListener(new UnloadingSiteSonRefreshListener(
                this));
        listView.setOnItemClickListener(new UnloadingSiteSonItemClickListener(
                this));
        listView.setOnItemLongClickListener(new UnloadingSiteSonItemLongClickListener(
                this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();
        addButton.setOnClickListener(this);

    }

    /**
     * onResume also runs right after the first onCreate, so triggerRefresh() is called twice on first start.
     */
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
                // If NAME was missing, string concatenation inserts the literal text null into
                // this title.
                b.putString("title", "新增" + parentName + "子卸点");
                // The location picker's result goes to UnloadingSiteSonSaveCallback, which
                // receives this activity.
                startActForResult(LocationSelectActivity.class, b, new UnloadingSiteSonSaveCallback(this));
                break;
        }
    }

    @Override
    public void closeLoadingDialog() {
        removeLoadingDialog();
    }

    @Override
    public void openLoadingDialog(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void showLoading() {
        adapter.notifyDataSetChanged();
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
        // A single adapter notification after the loop covers every removal made inside it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSiteList(List<UnloadingSite> tList) {
        this.sites = tList;
    }

    @Override
    public void showLoadResult(boolean hasMore, int endMark) {
        // Both values pass straight through to the list widget, completion first.
        listView.loadComplete(hasMore);
        listView.setEndMark(endMark);
    }
}
