/*
 * Paged list of users with pull-to-refresh, load-more and tap-to-edit. initEvents wires the
 * refresh, load and item listeners to the AutoListView and then triggers the first refresh. The
 * presenter reads the page through getPage and reports back through showLoading, updateStatus and
 * hideLoading. The add icon opens UserActivity with no extras, so it starts blank.
 */
package brameTra.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.enums.ALVRefreshMode;
import brameTra.user.adapter.UserAdapter;
import brameTra.user.model.User;
import brameTra.user.presenter.UserListPresenter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class UserListActivity extends BaseActivity implements View.OnClickListener, UserListView {

    /**
     * Read by the presenter through getPage. UserRefreshListener resets it to 1 and hideLoading
     * advances it.
     */
    int page = 1;
    private AutoListView listView;
    private ImageView addButton;
    private UserAdapter adapter;
    List<User> users;
    UserListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        users = new ArrayList<>();
        // users and presenter exist before initEvents builds the adapter on that list.
        presenter = new UserListPresenter(this);

        listView = (AutoListView) findViewById(R.id.list);
        addButton = (ImageView) findViewById(R.id.iv_add);
    }

    @Override
    protected void initEvents() {
        adapter = new UserAdapter(this, users);

        addButton.setOnClickListener(this);
        //设置回调监听
        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setOnRefreshListener(new UserRefreshListener(this));
        listView.setOnLoadListener(new UserLoadListener(this));
        listView.setOnItemClickListener(new UserItemClickListener(this));

        listView.setAdapter(adapter);
        // Runs last, once the listeners and adapter are in place.
        listView.triggerRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                startActivity(UserActivity.class);
                break;
        }
    }

    @Override
    public final void showLoading() {
        adapter.notifyDataSetChanged();
    }



    @Override
    public final void updateStatus(boolean complete, int loadedCount) {
        listView.loadComplete(complete);
        listView.setEndMark(loadedCount);
    }

    @Override
    public final void hideLoading() {
        // Each finished load moves to the next page, e.g. 1 becomes 2 after the first load.
        page++;
    }

    @Override
    public final void setJobLocations(List<User> users) {
        this.users = users;
    }

    @Override
    public final int getPage() {
        return page;
    }

    @Override
    public final List<User> getJobLocations() {
        return users;
    }
}
