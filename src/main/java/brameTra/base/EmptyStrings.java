/*
 * Both branches of the debug check return the same literal, so the result never depends on
 * AppConstants.isDebug().
 */
package brameTra.base;

public final class EmptyStrings {

    public static String getEmptyText() {
        return AppConstants.isDebug() ? "" : "";
    }
}
