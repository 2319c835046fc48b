/*
 * Adds id-based removal, loading dialog and error hooks to JobLocationListView typed to Bs.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.view.JobLocationListView;

public interface BsSelectView extends JobLocationListView<Bs> {

    void removeById(int id);

    void openLoadingDialog(String message);

    void showError(String message);

    void closeLoadingDialog();
}
