/*
 * Shows the user's fences as a paged list and routes additions and edits through
 * EnclosureDetialActivity. The presenter loads pages into the list built in initEvents, and its
 * results come back through the EnclosureView methods below. New fences start from the add button,
 * whose callback calls addEnclosure. Edits start from an item tap, whose callback calls
 * editEnclosure. Both paths show a loading dialog that showEnclosure, replaceEnclosure or
 * showError removes later. Pull-to-refresh sets page back to 1, and loading more adds 1 before
 * each request.
 */
package brameTra.enclosure.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.enclosure.adapter.EnclosureListAdapter;
import brameTra.enclosure.model.MyEnclosure;
import brameTra.enclosure.presenter.EnclosureListPresenter;
import brameTra.enums.ALVRefreshMode;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

/**
 * 网点管理列表界面
 *
 */
public class EnclosureActivity extends BaseActivity implements View.OnClickListener, EnclosureView {

    private AutoListView listView;
    private EnclosureListAdapter adapter;
    EnclosureListPresenter presenter;
    List<MyEnclosure> enclosures;
    private ImageView backButton;
    private ImageView addButton;

    /**
     * Package-private so the refresh and load listeners can reset or advance it; each request asks
     * for pageSize items.
     */
    int page = 1;
    int pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enclosure_activity_layout);
        initViews();
        initEvents();
    }


    @Override
    protected void initViews() {
        listView = (AutoListView) findViewById(R.id.alv_enclosure);
        addButton = (ImageView) findViewById(R.id.iv_new_contact);
        backButton = (ImageView) findViewById(R.id.iv_back);

    }

    @Override
    protected void initEvents() {
        // The list is created before the adapter so that the adapter and the first load request
        // receive the same instance.
        enclosures = new ArrayList<>();
        presenter = new EnclosureListPresenter(this, this);
        adapter = new EnclosureListAdapter(enclosures, this);
        presenter.loadEnclosures(enclosures, page, pageSize);

        listView.setRefreshMode(ALVRefreshMode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new EnclosureRefreshListener(this));

        listView.setOnLoadListener(new EnclosureLoadListener(this));

        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        adapter.setListener(new EnclosureItemClickListener(this));
    }

    @Override
    public final void showError(String error) {
        // Removes the dialog shown by the create and update callbacks, so a failed request doesn't
        // leave it on screen.
        removeLoadingDialog();
        showShortToast(error);
    }

    @Override
    public final void showEnclosures(List<MyEnclosure> es) {
        this.enclosures = es;
        adapter.notifyDataSetChanged();
        listView.loadComplete(true);
    }

    @Override
    public final void showEnclosure(MyEnclosure e) {
        removeLoadingDialog();
        enclosures.add(e);
        adapter.notifyDataSetChanged();
        showShortToast("添加成功");
    }

    @Override
    public final void replaceEnclosure(MyEnclosure enclosure) {
        removeLoadingDialog();
        // Matches by id, removes the old entry and appends the new one, so an edited fence moves
        // to the end. If no id matches, nothing changes and no toast appears, though the dialog is
        // already gone.
        for (int i = 0; i < enclosures.size(); i++) {
            if (enclosures.get(i).id == enclosure.id) {
                enclosures.remove(i);
                enclosures.add(enclosure);
                adapter.notifyDataSetChanged();
                showShortToast("更新成功");
                break;
            }
        }
    }


    @Override
    public final void showCount(int count) {
        listView.setEndMark(count);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_new_contact:
                // No bundle is passed, so the detail screen finds no coordinates and starts from
                // the device location.
                startActForResult(EnclosureDetialActivity.class, null, new EnclosureCreateCallback(this));
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

}
