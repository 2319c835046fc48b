/*
 * Turns a long press on an UnloadingSiteListActivity row into a delete confirmation;
 * UnloadingSiteDeleteDialogListener gets the position and deletes the site on confirm.
 */
package brameTra.bsManger.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.enclosure.view.ConfirmDialog;

/**
 * 装卸点列表项 长按事件
 */
final class UnloadingSiteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final UnloadingSiteListActivity activity;

    UnloadingSiteItemLongClickListener(UnloadingSiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        ConfirmDialog dialog = new ConfirmDialog(this.activity, "是否删除该装车点", "确定", "取消");
        dialog.setListener(new UnloadingSiteDeleteDialogListener(this, position, dialog));

        dialog.show();
        // Returning true consumes the long press so no item click follows it.
        return true;
    }
}
