/*
 * Callback contract for showing a message, showing an error, or clearing.
 */
package brameTra.view;

public interface PopupCallback {
    void showMessage(String message);

    void showError(String error);

    void clear();
}
