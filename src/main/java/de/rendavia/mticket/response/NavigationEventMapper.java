package de.rendavia.mticket.response;

public final class NavigationEventMapper {
    public static final NavigationEvent2 toNavigationEvent(int code) {
        return mapCodeToEvent(code);
    }

    /**
     * Codes 1 to 6 map to events; any other code gives null.
     */
    private static final NavigationEvent2 mapCodeToEvent(int code) {
        switch (code) {
            case 1:
                return NavigationEvent2.NAVIGATION_STARTED;
            case 2:
                return NavigationEvent2.NAVIGATION_FINISHED;
            case 3:
                return NavigationEvent2.NAVIGATION_FAILED;
            case 4:
                return NavigationEvent2.NAVIGATION_ABORTED;
            case 5:
                return NavigationEvent2.TAB_SHOWN;
            case 6:
                return NavigationEvent2.TAB_HIDDEN;
            default:
                return null;
        }
    }
}
