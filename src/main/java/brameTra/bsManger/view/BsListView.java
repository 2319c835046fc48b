package brameTra.bsManger.view;

import java.util.List;

import brameTra.bsManger.model.Bs;

/**
 * These are the callbacks used to drive the Bs list screen.
 */
public interface BsListView {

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
    void showBsList(List<Bs> bs);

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

    void closeLoadingDialog();
}
