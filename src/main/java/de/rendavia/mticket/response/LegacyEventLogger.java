/*
 * A deprecated process-wide singleton whose event-logging methods accept the event fields and
 * return without doing anything.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

@Deprecated
public class LegacyEventLogger {
    /**
     * The instance is created when the class loads, and getInstance returns this same object on
     * every call.
     */
    private static LegacyEventLogger instance = new LegacyEventLogger();

    @RecentlyNonNull
    public static LegacyEventLogger getInstance() {
        return instance;
    }


    /**
     * The body is empty, so none of the arguments are read or stored.
     */
    public void logEvent(@RecentlyNonNull Context context, @RecentlyNonNull String eventStoreName, int eventStoreStageOrder, @RecentlyNonNull String eventName, @RecentlyNonNull String eventCartId, @RecentlyNonNull String eventCartItemType, int eventCartItemQuantity, @RecentlyNonNull List<String> eventParameters) {
    }


    public void logEventWithDuration(@RecentlyNonNull Context context, @RecentlyNonNull String eventStoreName, int eventStoreStageOrder, @RecentlyNonNull String eventName, @RecentlyNonNull String eventCartId, @RecentlyNonNull String eventCartItemType, int eventCartItemQuantity, @RecentlyNonNull List<String> eventParameters, long secondsSinceLastEvent) {
    }
}
