/*
 * Full-screen picker that lists Bs entries through a BsListPresenter and returns a chosen entry to
 * the caller. It reuses the list layout, hides the add icon, shows an All button, and wires only
 * refresh and item click on the list. The All button hands back a Bs with id 0 and empty texts,
 * then finishes.
 */
package brameTra.bsManger.view;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.bsManger.adapter.BsAdapter;
import brameTra.bsManger.controller.BsListPresenter;
import brameTra.bsManger.model.Bs;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class BsSelectActivity extends BaseActivity implements View.OnClickListener, BsSelectView {
    List<Bs> bsList;
    BsListPresenter controller;
    int page = 1;
    int queryType = 2;
    private AutoListView listView;
    private BsAdapter adapter;
    private ImageView addButton;
    private TextView allButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so the title removal and the
        // full-screen flag come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_bs_list);
        super.onCreate(savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

        bsList = new ArrayList<Bs>();
        controller = new BsListPresenter(this);

        listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);
        allButton = (TextView) findViewById(R.id.tv_all);
        titleView = (TextView) findViewById(R.id.name);
        // INVISIBLE keeps the add icon's space in the layout while hiding it.
        allButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initEvents() {
        titleView.setText("");
        allButton.setOnClickListener(this);

        // Same false flag as BsListActivity.
        adapter = new BsAdapter(this, bsList, false);

        // Unlike BsListActivity, no refresh mode, load-more listener or long-click listener is
        // set.
        listView.setOnRefreshListener(new BsSelectRefreshListener(this));
        listView.setOnItemClickListener(new BsSelectItemClickListener(this));
        listView.setAdapter(adapter);
        // Loads once at creation; this class has no onResume refresh.
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                startActivity(BsActivity.class);
                break;
            case R.id.tv_all:
                // A Bs with id 0 and empty name and description is the result for the All button;
                // finish then closes the picker.
                Bs bs = new Bs();
                bs.id = 0;
                bs.bsName = "";
                bs.description = "";
                setActivityResult(bs);
                finish();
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

        adapter.notifyDataSetChanged();

    }

    @Override
    public final void updateStatus(boolean hasMore, int endMark) {
        listView.loadComplete(hasMore);
        listView.setEndMark(endMark);

    }

    @Override
    public final void hideLoading() {
        // With page at 1, one call makes the next load use page 2.
        page++;
    }

    /**
     * This and the dialog, error and removal callbacks below have empty bodies, so presenter
     * feedback shows nothing on this screen.
     */
    @Override
    public final void openLoadingDialog(String message) {


    }

    @Override
    public final void closeLoadingDialog() {

    }

    @Override
    public final void showError(String msg) {

    }

    @Override
    public final void removeById(int id) {


    }


}
