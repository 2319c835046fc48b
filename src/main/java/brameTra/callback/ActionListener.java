/*
 * Two argument-free hooks, fired when an action starts and when it finishes.
 */
package brameTra.callback;

public interface ActionListener {
    void onStart();
    void onFinish();
}
