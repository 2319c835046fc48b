/*
 * Full-screen picker that lists expense types and returns one to its caller. It reuses the expense
 * list layout, hiding the add icon and showing an "all" text. ExpendListPresenter fills the list
 * through the same ExpendListView callbacks that ExpendListActivity uses, but only a refresh
 * listener is registered here. Tapping a row returns that Expend, and tapping "all" returns an
 * Expend with id 0 and an empty description; either way the screen then finishes.
 */
package brameTra.expendMange.view;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.expendMange.adapter.ExpendAdapter;
import brameTra.expendMange.model.Expend;
import brameTra.expendMange.presenter.ExpendListPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class ExpendSelectActivity  extends BaseActivity implements View.OnClickListener,ExpendListView{
    private AutoListView listView;
    private ImageView addButton;
    private TextView allView;
    ExpendListPresenter presenter;
    /**
     * Package-private so that ExpendSelectItemClickListener can read the tapped row by its
     * position.
     */
    List<Expend> expends;
    private ExpendAdapter adapter;
    private TextView titleView;
    /**
     * Reset to 1 by ExpendSelectRefreshListener before each reload and raised by one in
     * hideLoading.
     */
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags must be set before setContentView adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_expend_list);
        super.onCreate(savedInstanceState);

        this.initViews();
        this.initEvents();
    }

    @Override
    protected void initViews() {
        expends = new ArrayList<Expend>();
        presenter = new ExpendListPresenter(this);
        listView = (AutoListView)findViewById(R.id.list);
        addButton = (ImageView)findViewById(R.id.iv_add);
        allView = (TextView)findViewById(R.id.tv_all) ;
        // INVISIBLE keeps the icon's space in the shared layout, unlike GONE.
        addButton.setVisibility(View.INVISIBLE);
        allView.setVisibility(View.VISIBLE);
        titleView = (TextView)findViewById(R.id.name);

    }

    @Override
    protected void initEvents() {
        allView.setOnClickListener(this);
        titleView.setText("请选择类型");
        adapter = new ExpendAdapter(this, expends);
        listView.setOnRefreshListener(new ExpendSelectRefreshListener(this));
        listView.setOnItemClickListener(new ExpendSelectItemClickListener(this));
        listView.setAdapter(adapter);
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_all:
                // ExpendRecordTypeCallback stores this id of 0 and empty description, which clears
                // the chosen type on the form.
                Expend expend = new Expend();
                expend.id = 0;
                expend.expendDesc = "";
                setActivityResult(expend);
                finish();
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
