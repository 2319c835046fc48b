/*
 * Handles the two outcomes of the recalculation dialog. onStart asks the car list's presenter,
 * reached through the long-click listener, to recalc and then closes the dialog; onFinish only
 * closes it.
 */
package brameTra.carManger.view;

import brameTra.callback.ActionListener;
import brameTra.widget.CustomAlertDialog;

final class ConfirmDialogCallback implements ActionListener
{
    final CarListLongClickListener parent;
    final CustomAlertDialog dialog;

    ConfirmDialogCallback(CarListLongClickListener parent, CustomAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onStart() {
        parent.activity.presenter.recalc();
        dialog.dismissDialog();
    }

    @Override
    public final void onFinish() {
        dialog.dismissDialog();
    }
}
