package brameTra.bsManger.view;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.view.JobLocationListView;

/**
 * Adds total, toast and error display to the shared list view for UnloadingSite.
 */
public interface UnloadingSiteSelectView extends JobLocationListView<UnloadingSite> {

    void showTotal(int total);

    void showToast(String message);

    void showError(String message);

    void hideLoading3();
}
