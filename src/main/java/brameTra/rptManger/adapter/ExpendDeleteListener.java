/*
 * Click handler for an expense row's delete control. It reads the row at the position stored when
 * the row was bound, and sends a delete request with that log's id through the adapter's shared
 * loader. ExpendResultCallback then handles the reply and reloads the list.
 */
package brameTra.rptManger.adapter;

import android.view.View;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.rptManger.model.ExpendLog;

final class ExpendDeleteListener implements View.OnClickListener {
    final ExpendLogAdapter adapter;
    final int position;

    ExpendDeleteListener(ExpendLogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ExpendLog log = (ExpendLog) adapter.getItem(position);
        ApiRequest request = ApiRequests.deleteExpendLog(log.id);
        adapter.presenter.loadRaw(request, new ExpendResultCallback(adapter));
    }
}
