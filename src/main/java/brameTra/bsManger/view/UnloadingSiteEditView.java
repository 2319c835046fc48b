/*
 * Two display hooks a view implements: a toast message and an error message.
 */
package brameTra.bsManger.view;

public interface UnloadingSiteEditView {

    /**
     * 显示消息
     */
    void showToast(String message);


    /**
     * 显示错误信息
     */
    void showError(String message);

}
