/*
 * Opens BsListSonActivity for the tapped Bs record, passing its id as the "ID" extra and its
 * bsName as the "NAME" extra.
 */
package brameTra.bsManger.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import brameTra.bsManger.model.Bs;

/**
 * 装卸点点击事件
 */
final class BsListItemClickListener implements AdapterView.OnItemClickListener {
    final BsListActivity activity;

    BsListItemClickListener(BsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Intent intent = new Intent(this.activity, BsListSonActivity.class);
        // Position is offset by one: tapping list position 3 reads bsList.get(2), and both extras
        // come from that same entry.
        intent.putExtra("ID", ((Bs) this.activity.bsList.get(position - 1)).id);
        intent.putExtra("NAME", ((Bs) this.activity.bsList.get(position - 1)).bsName);
        this.activity.startActivity(intent);
    }
}
