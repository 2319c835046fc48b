/*
 * Handles the delete confirm dialog opened by a long press in UnloadingSiteListActivity: confirm
 * deletes the pressed UnloadingSite by id through the presenter, and both buttons dismiss the
 * dialog.
 */
package brameTra.bsManger.view;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.enclosure.view.ConfirmDialog;

/**
 * 装卸点删除 提示框的回调函数
 */
final class UnloadingSiteDeleteDialogListener implements ConfirmDialog.DialogButtonListener {

    final UnloadingSiteItemLongClickListener parent;
    final int position;
    final ConfirmDialog dialog;

    UnloadingSiteDeleteDialogListener(UnloadingSiteItemLongClickListener parent, int position, ConfirmDialog dialog) {
        this.parent = parent;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // List position 1 maps to sites.get(0); the position was captured when the dialog was
        // built.
        UnloadingSite site = (UnloadingSite) this.parent.activity.sites.get(position - 1);
        this.parent.activity.presenter.delete(site.id);
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
