/*
 * Shows expense types in a list that supports both pull-to-refresh and load-more, and opens
 * ExpendActivity from the add icon. ExpendListPresenter fetches the data and calls back through
 * ExpendListView. setJobLocations and getJobLocations hand over the list, showLoading redraws the
 * adapter, updateStatus ends the list's loading state and sets its end mark, and hideLoading
 * advances page. The refresh and load listeners call the presenter with the matching action type,
 * and the refresh listener resets page to 1 first. triggerRefresh runs at the end of initEvents
 * and again in every onResume.
 */
package brameTra.expendMange.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.expendMange.adapter.ExpendAdapter;
import brameTra.expendMange.model.Expend;
import brameTra.expendMange.presenter.ExpendListPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class ExpendListActivity extends BaseActivity implements View.OnClickListener,ExpendListView {

    private AutoListView listView;
    private ImageView addButton;
    ExpendListPresenter presenter;
    private List<Expend> expends;
    private ExpendAdapter adapter;
    /**
     * Next page number: set back to 1 by ExpendListRefreshListener and raised by one in
     * hideLoading.
     */
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expend_list);
        this.initViews();
        this.initEvents();

    }

    @Override
    protected void initViews() {
        expends = new ArrayList<Expend>();
        presenter = new ExpendListPresenter(this);
        listView = (AutoListView)findViewById(R.id.list);
        addButton = (ImageView)findViewById(R.id.iv_add);

    }

    @Override
    protected void initEvents() {
        // Built here rather than in initViews, because it needs the expends list that initViews
        // has already created.
        adapter = new ExpendAdapter(this, expends);
        addButton.setOnClickListener(this);
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new ExpendListRefreshListener(this));
        listView.setOnLoadListener(new ExpendListLoadListener(this));
        listView.setOnItemClickListener(new ExpendItemClickListener(this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a type added or edited in ExpendActivity on return.
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_add:
                startActivity(ExpendActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public final void setJobLocations(List<Expend> expends) {
        this.expends = expends;
    }

    @Override
    public final List<Expend> getJobLocations() {
        return this.expends;
    }

    @Override
    public final void showLoading() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void updateStatus(boolean status, int endMark) {
        listView.loadComplete(status);
        listView.setEndMark(endMark);
    }

    @Override
    public final void hideLoading() {
        page ++;
    }
}
