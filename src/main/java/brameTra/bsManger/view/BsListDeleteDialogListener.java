package brameTra.bsManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.enclosure.view.ConfirmDialog;

/**
 * 删除回调函数
 */
final class BsListDeleteDialogListener implements ConfirmDialog.DialogButtonListener {

    final ConfirmDialog dailog;
    final BsListItemLongClickListener parent;
    final int position;

    BsListDeleteDialogListener(BsListItemLongClickListener parent, int position, ConfirmDialog dailog) {
        this.parent = parent;
        this.position = position;
        this.dailog = dailog;
    }

    @Override
    public void onConfirm() {
        // The position is captured at long-press, but the row is read from bsList only on confirm,
        // at index position - 1.
        Bs bs = (Bs) this.parent.activity.bsList.get(position - 1);
        this.parent.activity.controller.delete(bs.id);

        // The dialog closes after the delete request is handed to the controller.
        this.dailog.dismiss();
    }

    @Override
    public void onCancel() {
        this.dailog.dismiss();
    }
}
