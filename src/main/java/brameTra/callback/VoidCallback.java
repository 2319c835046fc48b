package brameTra.callback;

/**
 * A timer tick with no arguments and no failure path.
 */
public interface VoidCallback {
    void onTick();
}
