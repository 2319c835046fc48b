package brameTra.callback;

/**
 * A close notification with no arguments and no failure path.
 */
public interface VoidCallback {
    void onClose();
}
