/*
 * Lists car tracks delivered by a polling presenter and lets the user narrow them to online,
 * offline or all cars. initEvents starts polling, and each poll result arrives in setJobLocations,
 * which keeps the full list, reapplies the current filter and attaches a fresh adapter.
 * applyFilter rebuilds shownTracks and the adapter from allTracks by each track's connection flag;
 * polling stops in onDestroy.
 */
package brameTra.main;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.carManger.model.CarTrack;
import brameTra.carManger.model.JobLocation;
import brameTra.carManger.presenter.TrackPresenter;
import brameTra.carManger.view.CarTrackView;
import brameTra.enums.ALVActionType;
import brameTra.rptManger.adapter.CarTrackAdapter;
import brameTra.widget.AutoListView;

import net.kszhy.ztx.R;

public class SearchActivity extends BaseActivity implements CarTrackView {

    /**
     * Rows currently shown; the adapter receives this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    ArrayList<CarTrack> shownTracks;
    AutoListView listView;
    CarTrackAdapter adapter;
    CarTrack selectedTrack;
    private EditText queryInput;
    private RadioGroup titleGroup;
    private RadioButton onlineRadio, offlineRadio, allRadio;
    private TrackPresenter presenter;
    private ArrayList<CarTrack> allTracks;
    /**
     * 1 shows all tracks, 2 those with connection flag 1, 3 those with flag 0; kept so that each
     * new poll result is filtered the same way.
     */
    private int filterType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_act_layout);

        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        listView = (AutoListView) findViewById(R.id.list);
        queryInput = (EditText) findViewById(R.id.query);
        titleGroup = (RadioGroup) findViewById(R.id.rg_title);
        onlineRadio = (RadioButton) findViewById(R.id.rb_online);
        offlineRadio = (RadioButton) findViewById(R.id.rb_offline);
        allRadio = (RadioButton) findViewById(R.id.rb_all);
    }

    @Override
    protected void initEvents() {
        presenter = new TrackPresenter(this);
        allTracks = new ArrayList<>();
        shownTracks = new ArrayList<>();
        // Both lists are created before polling starts, since a result handed to setJobLocations
        // uses them.
        presenter.startPolling(ALVActionType.onRefresh);

        listView.setOnItemClickListener(new SearchItemClickListener(this));

        queryInput.addTextChangedListener(new SearchTextWatcher(this));

        titleGroup.setOnCheckedChangeListener(new FilterCheckedListener(this));

        // Clicking the all button checks it, which reports the change to the group's listener.
        allRadio.performClick();

    }


    /**
     * Only builds the adapter and does not attach it; setJobLocations does that. A type outside 1
     * to 3 changes neither filterType nor adapter.
     */
    void applyFilter(int type) {

        switch (type) {
            case 1:
                filterType = 1;
                shownTracks.clear();
                shownTracks.addAll(allTracks);
                adapter = new CarTrackAdapter(context, allTracks,shownTracks);
                break;
            case 2:
                filterType = 2;
                List<CarTrack> onlineList = new ArrayList<>();
                for (int i = 0; i < allTracks.size(); i++) {
                    // A track whose flag is neither 1 nor 0 appears only under filter 1. Every
                    // track must have a non-null carLbsLog or this read throws.
                    if (allTracks.get(i).carLbsLog.isConn == 1) {
                        onlineList.add(allTracks.get(i));
                    }
                }
                shownTracks.clear();
                shownTracks.addAll(onlineList);
                adapter = new CarTrackAdapter(context, onlineList, shownTracks);
                break;
            case 3:
                filterType = 3;
                List<CarTrack> offlineList = new ArrayList<>();
                for (int i = 0; i < allTracks.size(); i++) {
                    if (allTracks.get(i).carLbsLog.isConn == 0) {
                        offlineList.add(allTracks.get(i));
                    }
                }
                shownTracks.clear();
                shownTracks.addAll(offlineList);
                adapter = new CarTrackAdapter(context, offlineList, shownTracks);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stopPolling();
    }

    @Override
    public List<CarTrack> getJobLocations() {
        return null;
    }

    @Override
    public void setJobLocations(List<CarTrack> jobLocations) {
        // The presenter's list must be an ArrayList or this cast throws; it becomes the source for
        // every later filter.
        allTracks = (ArrayList<CarTrack>) jobLocations;
        shownTracks.clear();
        shownTracks.addAll(jobLocations);
        applyFilter(filterType);
        // A new adapter is set after each poll, so the list is rebuilt each time data arrives.
        listView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void updateStatus(boolean success, int currentIndex) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTrackCount(int count) {

    }

    @Override
    public void showJobLocations(List<JobLocation> jobLocations) {

    }
}
