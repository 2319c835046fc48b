/*
 * Passed to AutoListView.setRefreshMode, as HelpActivity does with BOTH.
 */
package brameTra.enums;

/**
 * Which ends of an AutoListView load: HEAD pull-to-refresh only, FOOT load-more only, BOTH, or
 * DISABLE for neither.
 */
public enum ALVRefreshMode {

    HEAD, FOOT, BOTH, DISABLE;
}
