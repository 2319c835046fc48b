/*
 * Refreshes UnloadingSiteSelectActivity by asking the presenter to reload with an onRefresh action
 * for the activity's siteType; page is not reset.
 */
package brameTra.bsManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

/**
 * 刷新视口回调函数
 */
final class UnloadingSiteSelectRefreshListener implements AutoListView.RefreshListener {
    final UnloadingSiteSelectActivity activity;

    UnloadingSiteSelectRefreshListener(UnloadingSiteSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.presenter.loadByType(ALVActionType.onRefresh,
                this.activity.siteType);
    }
}
