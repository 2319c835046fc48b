package brameTra.view;

import java.util.List;

/**
 * List view contract; updateStatus hands the list whether it may load more and the reply's end mark.
 */
public interface JobLocationListView<T> {

    List<T> getJobLocations();

    void setJobLocations(List<T> jobLocations);

    void updateStatus(boolean hasMore, int endMark);

    void showLoading();

    void hideLoading();
}
