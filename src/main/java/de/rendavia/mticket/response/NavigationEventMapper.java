/*
 * Maps integer codes 1 through 6 to CustomTabsNavigationEvent values in order: started, finished,
 * failed, aborted, tab shown, tab hidden.
 */
package de.rendavia.mticket.response;

public final class NavigationEventMapper {
    public static final CustomTabsNavigationEvent toNavigationEvent(int code) {
        return mapCodeToEvent(code);
    }

    private static final CustomTabsNavigationEvent mapCodeToEvent(int code) {
        switch (code) {
            case 1:
                return CustomTabsNavigationEvent.NAVIGATION_STARTED;
            case 2:
                return CustomTabsNavigationEvent.NAVIGATION_FINISHED;
            case 3:
                return CustomTabsNavigationEvent.NAVIGATION_FAILED;
            case 4:
                return CustomTabsNavigationEvent.NAVIGATION_ABORTED;
            case 5:
                return CustomTabsNavigationEvent.TAB_SHOWN;
            case 6:
                return CustomTabsNavigationEvent.TAB_HIDDEN;
            // Any other code, such as 0, 7 or -1, gives null instead of throwing, so callers must
            // handle a null event.
            default:
                return null;
        }
    }
}
