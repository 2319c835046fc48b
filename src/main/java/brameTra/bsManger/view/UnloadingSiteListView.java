package brameTra.bsManger.view;

import java.util.List;

import brameTra.bsManger.model.UnloadingSite;

/**
 * This mirrors BsListView for UnloadingSite, but has no refreshList.
 */
public interface UnloadingSiteListView {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示获取页数
     */
    void showCount(int count);

    /**
     * 显示消息
     */
    void showToast(String message);

    /**
     * 刷新视口
     */
    void showSiteList(List<UnloadingSite> sites);

    /**
     * 刷新loadmore
     */
    void showLoadResult(boolean hasMore, int count);

    /**
     * This is the counterpart of showLoading.
     */
    void hideLoading();

    /**
     * 显示错误信息
     */
    void showError(String message);


}
