/*
 * Shows a delete confirmation for a long-pressed row of BsListSonActivity and hands the position
 * to BsListSonDeleteDialogListener, which deletes on confirm.
 */
package brameTra.bsManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.enclosure.view.ConfirmDialog;

/**
 * 删除装卸点
 */
final class BsListSonItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final BsListSonActivity activity;

    BsListSonItemLongClickListener(BsListSonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        // The prompt text is the same one the other list screens' long-press listeners use.
        ConfirmDialog dialog = new ConfirmDialog(this.activity, "是否删除该装车点", "确定", "取消");
        dialog.setListener(new BsListSonDeleteDialogListener(this, position, dialog));
        dialog.show();
        return true;
    }
}
