/*
 * On a tap on a car row, shows a confirmation dialog. Its button listener is given this object and
 * the dialog, so confirm can read the car id and dismiss the dialog.
 */
package brameTra.enclosure.adapter;

import android.view.View;

import brameTra.enclosure.model.FenceCar;
import brameTra.enclosure.view.ConfirmDialog;

final class FenceCarDeleteClickListener implements View.OnClickListener {
    final FenceCarListAdapter adapter;
    final FenceCar car;

    FenceCarDeleteClickListener(FenceCarListAdapter adapter, FenceCar car) {
        this.adapter = adapter;
        this.car = car;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(adapter.context, "确认删除围栏吗", "确认", "取消");
        confirmDialog.setListener(new FenceCarDeleteConfirmListener(this, confirmDialog));
        confirmDialog.show();
    }
}
