/*
 * Copies the Expend picked on ExpendSelectActivity into ExpendRecordActivity's expendType and type
 * label. The "all" option returns id 0 with an empty description, which clears both; a null result
 * changes nothing.
 */
package brameTra.expendMange.view;

import brameTra.callback.ValueCallback;
import brameTra.expendMange.model.Expend;

final class ExpendRecordTypeCallback implements ValueCallback {

    final ExpendRecordActivity activity ;

    ExpendRecordTypeCallback(ExpendRecordActivity activity) { this.activity =activity;}

    @Override
    public final void onResult(Object result) {
        if(result != null) {
            Expend expend = (Expend)result;
            activity.expendType = expend.id;
            activity.typeView.setText(expend.expendDesc);
        }
    }

}
