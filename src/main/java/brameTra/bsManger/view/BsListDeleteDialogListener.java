/*
 * Handles the buttons of the delete confirm dialog opened by a long press on the Bs list: confirm
 * deletes the pressed record by id through the activity's controller, and both buttons close the
 * dialog.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.enclosure.view.ConfirmDialog;

/**
 * 删除回调函数
 */
final class BsListDeleteDialogListener implements ConfirmDialog.DialogButtonListener {

    final ConfirmDialog dialog;
    final BsListItemLongClickListener parent;
    final int position;

    BsListDeleteDialogListener(BsListItemLongClickListener parent, int position, ConfirmDialog dialog) {
        this.parent = parent;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // List position 1 maps to bsList.get(0); the position was captured when the dialog was
        // built.
        Bs bs = (Bs) this.parent.activity.bsList.get(position - 1);
        this.parent.activity.controller.delete(bs.id);

        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
