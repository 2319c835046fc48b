/*
 * Handles the buttons of the remove-car dialog. Confirm sends a delete request for the tapped
 * car's id, with a callback that drops the car from the adapter's list on success, then closes the
 * dialog. Cancel only closes it.
 */
package brameTra.enclosure.adapter;

import brameTra.api.ApiHttp;
import brameTra.api.ApiRequests;
import brameTra.enclosure.view.ConfirmDialog;

final class FenceCarDeleteConfirmListener implements ConfirmDialog.DialogButtonListener {
    final FenceCarDeleteClickListener parent;
    final ConfirmDialog dialog;

    FenceCarDeleteConfirmListener(FenceCarDeleteClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        ApiHttp.requestSimple(ApiRequests.deleteFenceCar(parent.car.id), new DeleteFenceCarCallback(this));
        dialog.dismiss();
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }
}
