package brameTra.view;

import java.util.List;

/**
 * List view contract; updateStatus reports whether and at which position an item changed.
 */
public interface JobLocationListView<T> {

    List<T> getJobLocations();

    void setJobLocations(List<T> jobLocations);

    void updateStatus(boolean isChange, int changePosition);

    void showLoading();

    void hideLoading();
}
