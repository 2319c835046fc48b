/*
 * Single sink for the user-facing result text from the instruction callbacks.
 */
package brameTra.instruction;

public interface MessageListener {
    void showMessage(String msg);
}
