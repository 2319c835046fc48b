/*
 * On a long press, shows a dialog asking to confirm a recalculation; ConfirmDialogCallback then
 * either runs it or just closes the dialog.
 */
package brameTra.carManger.view;

import android.view.View;

import brameTra.widget.CustomAlertDialog;

final class CarListLongClickListener implements View.OnLongClickListener
{
    final CarListActivity activity;

    CarListLongClickListener(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CustomAlertDialog dialog = new CustomAlertDialog(activity.context);
        dialog.showDialog("确定要重新统计!", "确定", "取消", new ConfirmDialogCallback(this, dialog));
        // Returning false marks the long press as not consumed.
        return false;
    }
}
