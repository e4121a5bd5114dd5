/*
 * Names navigation outcomes and show or hide changes reported for a custom tab.
 */
package de.rendavia.mticket.response;

public enum CustomTabsNavigationEvent {
    NAVIGATION_STARTED,
    NAVIGATION_FINISHED,
    NAVIGATION_FAILED,
    NAVIGATION_ABORTED,
    TAB_SHOWN,
    TAB_HIDDEN
}
