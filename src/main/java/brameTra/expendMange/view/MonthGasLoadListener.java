/*
 * Forwards AutoListView's load-more event to MonthGasPresenter with ALVActionType.onload and
 * leaves page unchanged, unlike MonthGasRefreshListener.
 */
package brameTra.expendMange.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

final class MonthGasLoadListener implements AutoListView.OnLoadListener
{
    final MonthGasListActivity activity;

    MonthGasLoadListener(MonthGasListActivity activity)
    {
        this.activity =activity;
    }

    @Override
    public final void onLoad() {
        activity.presenter.load(ALVActionType.onload);
    }
}
