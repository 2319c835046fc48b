/*
 * Hands back one untyped result, with no separate failure path.
 */
package brameTra.callback;

public interface ValueCallback {
    void onResult(Object data);
}
