/*
 * Handles the two buttons of the delete-fence confirmation dialog. Confirm sends a delete request
 * for the clicked enclosure's id, with a callback that drops it from the adapter's list, and then
 * closes the dialog. Cancel only closes it.
 */
package brameTra.enclosure.adapter;

import brameTra.api.ApiHttp;
import brameTra.api.ApiRequests;
import brameTra.enclosure.view.ConfirmDialog;

final class DeleteConfirmListener implements ConfirmDialog.DialogButtonListener {
    final EnclosureDeleteClickListener parent;
    final ConfirmDialog dialog;

    DeleteConfirmListener(EnclosureDeleteClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        ApiHttp.requestSimple(ApiRequests.deleteFence(parent.enclosure.id), new DeleteEnclosureCallback(this));
        dialog.dismiss();
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }
}
