/*
 * Refreshes UnloadingSiteListActivity by asking the presenter to reload with an onRefresh action
 * for the activity's siteType.
 */
package brameTra.bsManger.view;

import brameTra.enums.ALVActionType;
import brameTra.widget.AutoListView;

/**
 * 刷新视口
 */
final class UnloadingSiteListRefreshListener implements AutoListView.RefreshListener {
    final UnloadingSiteListActivity activity;

    UnloadingSiteListRefreshListener(UnloadingSiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // No page reset happens here, unlike the Bs list refresh listeners.
        this.activity.presenter.loadByType(ALVActionType.onRefresh,
                this.activity.siteType);
    }
}
