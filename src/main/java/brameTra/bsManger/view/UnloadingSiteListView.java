package brameTra.bsManger.view;

import java.util.List;

import brameTra.bsManger.model.UnloadingSite;

/**
 * This mirrors BsListView for UnloadingSite, but has no hideLoading.
 */
public interface UnloadingSiteListView {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * Removes the row with this id.
     */
    void removeById(int id);

    /**
     * Opens the loading dialog with this message.
     */
    void openLoadingDialog(String message);

    /**
     * 刷新视口
     */
    void showSiteList(List<UnloadingSite> sites);

    /**
     * 刷新loadmore
     */
    void showLoadResult(boolean hasMore, int count);

    /**
     * Closes the loading dialog.
     */
    void closeLoadingDialog();

    /**
     * 显示错误信息
     */
    void showError(String message);


}
