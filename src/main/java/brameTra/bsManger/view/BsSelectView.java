package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.view.JobLocationListView;

/**
 * Adds total, toast and error display to the shared list view for Bs.
 */
public interface BsSelectView extends JobLocationListView<Bs> {

    void showTotal(int total);

    void showToast(String message);

    void showError(String message);

    void hideLoading2();
}
