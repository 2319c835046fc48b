/*
 * Lookup table from each ALVRefreshMode constant to a fixed case number, so a switch can branch on
 * the mode without relying on the enum's own ordinal values.
 */
package brameTra.widget;

import brameTra.enums.ALVRefreshMode;

final class RefreshModeMap {
    // Maps ALVRefreshMode ordinals to switch case indices
    static final int[] $SwitchMap$brameTra$enums$ALVRefreshMode = new int[ALVRefreshMode.values().length];

    static {
        // HEAD maps to 1, FOOT to 2, BOTH to 3 and DISABLE to 4, and any slot left unset stays 0;
        // a missing constant's NoSuchFieldError is caught so the other entries still load.
        try {
            $SwitchMap$brameTra$enums$ALVRefreshMode[ALVRefreshMode.HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$brameTra$enums$ALVRefreshMode[ALVRefreshMode.FOOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$brameTra$enums$ALVRefreshMode[ALVRefreshMode.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$brameTra$enums$ALVRefreshMode[ALVRefreshMode.DISABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
