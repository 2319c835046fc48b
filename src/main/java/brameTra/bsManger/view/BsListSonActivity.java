/*
 * Paged list of the Bs entries under one parent, whose id and name come from the launching
 * intent's ID and NAME extras. A BsLocationPresenter loads pages into bsList. Through BsListView
 * the activity lets it replace that list, redraw the adapter, report whether more data exists and
 * advance the page. The first page is requested directly in initEvents, and a refresh follows on
 * every resume. The add icon opens LocationSelectActivity with the parent name in its title.
 */
package brameTra.bsManger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.bsManger.adapter.BsAdapter;
import brameTra.bsManger.controller.BsLocationPresenter;
import brameTra.bsManger.model.Bs;
import brameTra.enums.ALVRefreshMode;
import brameTra.view.LocationSelectActivity;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class BsListSonActivity extends BaseActivity implements View.OnClickListener, BsListView {
    List<Bs> bsList;
    BsLocationPresenter controller;
    int page = 1;
    int parentId;
    private String name;
    private AutoListView listView;
    private BsAdapter adapter;
    private ImageView addButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bs_son_list);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

        bsList = new ArrayList<Bs>();
        controller = new BsLocationPresenter(this, this);

        listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);
        titleView = (TextView) findViewById(R.id.name);
    }


    @Override
    protected void initEvents() {
        // A missing ID gives 0, and a missing NAME gives null, which TextView shows as empty text.
        parentId = getIntent().getIntExtra("ID", 0);
        name = getIntent().getStringExtra("NAME");
        titleView.setText(name);

        // true here, where the two top-level list screens pass false; what it changes is up to
        // BsAdapter.
        adapter = new BsAdapter(this, bsList, true);
        listView.setAdapter(adapter);
        addButton.setOnClickListener(this);
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        // Requests page 1 for parentId right away, before any listener is attached.
        controller.loadList(bsList, page, parentId);
        listView.setOnRefreshListener(new BsListSonRefreshListener(this));
        listView.setOnLoadListener(new BsListSonLoadMoreListener(this));
        listView.setOnItemClickListener(new BsListSonItemClickListener(this));
        listView.setOnItemLongClickListener(new BsListSonItemLongClickListener(this));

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
                Bundle siteBundle = new Bundle();
                siteBundle.putInt("siteType", 1);
                // Concatenation turns a null name into the literal text null in the title.
                siteBundle.putString("title", "" + name + "");
                startActForResult(LocationSelectActivity.class, siteBundle, new BsListSonSaveCallback(this));
                break;

        }
    }


    @Override
    public final void showBsList(List<Bs> bsList) {
        // Replaces only this field and does not notify the adapter; redrawing is left to
        // showLoading.
        this.bsList = bsList;

    }

    @Override
    public final void showLoading() {

        adapter.notifyDataSetChanged();

    }

    @Override
    public final void showLoadResult(boolean hasMore, int endMark) {
        listView.loadComplete(hasMore);
        listView.setEndMark(endMark);

    }

    @Override
    public final void hideLoading() {
        // With page at 1, one call makes the next load use page 2.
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
        // One notification after the loop covers every removal.
        adapter.notifyDataSetChanged();

    }


}
