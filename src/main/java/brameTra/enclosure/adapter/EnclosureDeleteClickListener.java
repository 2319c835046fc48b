/*
 * On a tap, shows a confirmation dialog for deleting this enclosure. Its button listener is built
 * from this object and the dialog, so confirm can read the enclosure id and dismiss the dialog.
 */
package brameTra.enclosure.adapter;

import android.view.View;

import brameTra.enclosure.model.MyEnclosure;
import brameTra.enclosure.view.ConfirmDialog;

final class EnclosureDeleteClickListener implements View.OnClickListener {
    final EnclosureListAdapter adapter;
    final MyEnclosure enclosure;

    EnclosureDeleteClickListener(EnclosureListAdapter adapter, MyEnclosure enclosure) {
        this.adapter = adapter;
        this.enclosure = enclosure;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(adapter.context, "确认删除围栏吗", "确认", "取消");
        confirmDialog.setListener(new DeleteConfirmListener(this, confirmDialog));
        confirmDialog.show();
    }
}
