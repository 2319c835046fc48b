/*
 * Turns a long press on a Bs list row into a delete confirmation dialog whose listener receives
 * the pressed position and deletes that record on confirm.
 */
package brameTra.bsManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.enclosure.view.ConfirmDialog;

/**
 * 装车点删除
 */
final class BsListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final BsListActivity activity;

    BsListItemLongClickListener(BsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        ConfirmDialog dialog = new ConfirmDialog(this.activity, "是否删除该装车点", "确定", "取消");
        dialog.setListener(new BsListDeleteDialogListener(this, position, dialog));

        dialog.show();
        // Returning true consumes the long press, so no ordinary item click fires after it.
        return true;
    }
}
