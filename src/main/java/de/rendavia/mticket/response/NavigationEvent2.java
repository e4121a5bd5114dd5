package de.rendavia.mticket.response;

/**
 * Order of constants defines their ordinal values.
 */
public enum NavigationEvent2 {
    NAVIGATION_STARTED,
    NAVIGATION_FINISHED,
    NAVIGATION_FAILED,
    NAVIGATION_ABORTED,
    TAB_SHOWN,
    TAB_HIDDEN
}
