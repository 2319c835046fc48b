/*
 * Lists help articles in an AutoListView whose refresh, load-more and item-click listeners each
 * get this activity. The list fills itself on open through triggerRefresh. The presenter reports
 * back through setHelps and setEndmark.
 */
package brameTra.main;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.main.help.HelpAdapter;
import brameTra.main.model.Help;
import brameTra.main.model.IhelpView;
import brameTra.main.presenter.HelpPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * Help articles, paged, with pull-to-refresh and load-more; a row opens its detail.
 */
public class HelpActivity extends BaseActivity implements IhelpView {

    /**
     * The adapter is built on this same list object, so the rows drawn are whatever this list
     * holds when the adapter is notified.
     */
    List<Help> helps = new ArrayList<>();
    int page = 1;
    HelpPresenter presenter;
    private AutoListView listView;
    private HelpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        presenter = new HelpPresenter(this, this);
        listView = (AutoListView) findViewById(R.id.list);
    }

    @Override
    protected void initEvents() {
        adapter = new HelpAdapter(helps);
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new HelpRefreshListener(this));
        listView.setOnLoadListener(new HelpLoadMoreListener(this));
        listView.setOnItemClickListener(new HelpItemClickListener(this));
        listView.setAdapter(adapter);
        // Starts the first load as if the user had pulled down, so the screen fills without any
        // input.
        listView.triggerRefresh();
    }

    @Override
    public void setHelps(List<Help> helpList) {
        // The rows are redrawn from helps, not from the argument, and the list's loading state is
        // ended with true.
        adapter.notifyDataSetChanged();
        listView.loadComplete(true);
    }

    @Override
    public void setEndmark(int endmark) {
        // The end mark is passed straight to the list unchanged.
        listView.setEndMark(endmark);
    }
}
