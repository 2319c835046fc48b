/*
 * Adds id-based removal, loading dialog and error hooks to JobLocationListView typed to
 * UnloadingSite.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.view.JobLocationListView;

public interface UnloadingSiteSelectView extends JobLocationListView<UnloadingSite> {

    void removeById(int id);

    void openLoadingDialog(String message);

    void showError(String message);

    void closeLoadingDialog();
}
