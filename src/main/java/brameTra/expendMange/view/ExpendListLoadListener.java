/*
 * Forwards AutoListView's load-more event to ExpendListPresenter with ALVActionType.onload and
 * leaves the activity's page unchanged, unlike the refresh listener.
 */
package brameTra.expendMange.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class ExpendListLoadListener implements AutoListView.OnLoadListener
{
    final ExpendListActivity activity;

    ExpendListLoadListener(ExpendListActivity activity)
    {
        this.activity =activity;
    }

    @Override
    public final void onLoad() {
        activity.presenter.load(ALVActionType.onload);
    }
}
