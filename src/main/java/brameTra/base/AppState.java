/*
 * Holds static app-wide values; of these, only the integer state can be read from outside, through
 * getState, and it starts at 0.
 */
package brameTra.base;

public final class AppState {

    private static int state;

    private static float scale = 1.0f;
    private static boolean ready = false;

    private static int mode = 1;

    /**
     * 获取应用当前状态
     *
     * @return 状态值
     */
    public static int getState() {
        return state;
    }

}
