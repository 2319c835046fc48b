/*
 * Full-screen picker listing unloading sites loaded through the presenter into an adapter-backed
 * list. Item clicks go to UnloadingSiteSelectItemClickListener, which receives this activity,
 * while the all button returns a blank placeholder site as the result. This screen refreshes only
 * once, at creation. Its dialog, error and removal callbacks do nothing.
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
import brameTra.bsManger.adapter.UnloadingSiteAdapter;
import brameTra.bsManger.controller.UnloadingSitePresenter;
import brameTra.bsManger.model.UnloadingSite;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class UnloadingSiteSelectActivity extends BaseActivity implements
        View.OnClickListener, UnloadingSiteSelectView {

    UnloadingSitePresenter presenter;

    int pageIndex = 1;
    List<UnloadingSite> sites;
    private AutoListView listView;
    private UnloadingSiteAdapter adapter;
    private ImageView addButton;
    private TextView allButton;
    private TextView titleText;
int siteType=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_unloading_select);
        // super.onCreate runs here only after the layout has already been set.
        super.onCreate(savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        listView = (AutoListView) findViewById(R.id.list);
       allButton = (TextView) findViewById(R.id.tv_all);
        titleText = (TextView) findViewById(R.id.name);
        addButton = (ImageView) findViewById(R.id.iv_add);
        // INVISIBLE keeps the add button's space in the shared layout while hiding it from the
        // user.
        allButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initEvents() {
        titleText.setText("请选择卸点");
        allButton.setOnClickListener(this);
        sites = new ArrayList<UnloadingSite>();
        adapter = new UnloadingSiteAdapter(this, sites, false);
        presenter = new UnloadingSitePresenter(this);
        listView.setOnRefreshListener(new UnloadingSiteSelectRefreshListener(
                this));
        listView.setAdapter(adapter);
        // The first load happens here; with no onResume override, later returns to this screen do
        // not refresh.
        listView.triggerRefresh();
        listView.setOnItemClickListener(new UnloadingSiteSelectItemClickListener(this));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                UnloadingSite unloadingSiteData = new UnloadingSite();
                // Id 0 with an empty name and address is the placeholder passed back for the all
                // choice; the screen closes right after setting it.
                unloadingSiteData.id =0;
                unloadingSiteData.unloadingSite="";
                unloadingSiteData.address="";
                setActivityResult(unloadingSiteData);
                finish();
                break;
        }
    }

    @Override
    public List<UnloadingSite> getJobLocations() {
        return sites;
    }

    @Override
    public void hideLoading() {
        // Only advances the page counter, counting up from 1.
        pageIndex++;
    }

    @Override
    public void openLoadingDialog(String message) {
    }

    @Override
    public void closeLoadingDialog() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void removeById(int id) {
    }

    @Override
    public void setJobLocations(List<UnloadingSite> tList) {
        this.sites = tList;
    }

    @Override
    public void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateStatus(boolean hasMore, int endMark) {
        listView.loadComplete(hasMore);
        listView.setEndMark(endMark);
    }
}
