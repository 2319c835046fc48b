/*
 * Keeps a picked expense type's id in the expense log screen's type field and shows its
 * description. The list is not refreshed here.
 */
package brameTra.rptManger.view;

import brameTra.callback.ValueCallback;
import brameTra.expendMange.model.Expend;

final class ExpendSelectCallback implements ValueCallback {

    final ExpendLogListActivity activity;

    ExpendSelectCallback(final ExpendLogListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onResult(final Object obj) {
        Expend expend = (Expend)obj;
        this.activity.type = expend.id;
        this.activity.expendTypeView.setText(expend.expendDesc);

    }
}
