/*
 * Defines what an analytics tracker must handle: session start and end, screen names, user, user
 * properties, A/B flags, events, logged messages and activity starts. The nested defaults class
 * holds static bodies that only check their arguments and record nothing, for implementers that
 * ignore a call. In that class, onActivityStarted2 forwards to onActivityStarted and endSession
 * forwards to trackSessionEnd. The interface's own trackSessionEnd default calls endSession, so an
 * implementer needs to supply only endSession.
 */
package de.rendavia.mticket.response;

import android.app.Activity;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.User;

import java.util.Map;

public interface AnalyticsTracker2 {

    /**
     * Each helper takes the tracker as its first argument in place of this. None of them has any
     * effect beyond its null checks.
     */
    final class AnalyticsTrackerDefaults {
        public static void onActivityStarted(AnalyticsTracker2 analyticsTracker2, Activity activity) {
            Intrinsics.checkParameter(analyticsTracker2, "this");
            Intrinsics.checkParameter(activity, "activity");
        }

        /** The same default under the other name the trackers call. */
        public static void onActivityStarted2(AnalyticsTracker2 analyticsTracker2, Activity activity) {
            onActivityStarted(analyticsTracker2, activity);
        }

        public static void logMessage(AnalyticsTracker2 analyticsTracker2, String message, Analytics.EventKind type) {
            Intrinsics.checkParameter(analyticsTracker2, "this");
            Intrinsics.checkParameter(message, "message");
            Intrinsics.checkParameter(type, "type");
        }

        public static void startSession(AnalyticsTracker2 analyticsTracker2) {
            Intrinsics.checkParameter(analyticsTracker2, "this");
        }

        public static void trackSessionEnd(AnalyticsTracker2 analyticsTracker2) {
            Intrinsics.checkParameter(analyticsTracker2, "this");
        }

        /** The default of endSession, under the name the trackers call. */
        public static void endSession(AnalyticsTracker2 analyticsTracker2) {
            trackSessionEnd(analyticsTracker2);
        }

        public static void setAbFlags(AnalyticsTracker2 analyticsTracker2, Map<String, String> abFlags) {
            Intrinsics.checkParameter(analyticsTracker2, "this");
            Intrinsics.checkParameter(abFlags, "abFlags");
        }

        public static void setUser(AnalyticsTracker2 analyticsTracker2, User user) {
            // Only the tracker is checked, so a null user passes this default.
            Intrinsics.checkParameter(analyticsTracker2, "this");
        }

        public static void setUserProperty(AnalyticsTracker2 analyticsTracker2, ScreenTrackingData property) {
            Intrinsics.checkParameter(analyticsTracker2, "this");
            Intrinsics.checkParameter(property, "property");
        }

        public static void trackEvent(AnalyticsTracker2 analyticsTracker2, Analytics.Event event) {
            Intrinsics.checkParameter(analyticsTracker2, "this");
            Intrinsics.checkParameter(event, "event");
        }
    }

    void logMessage(String message, Analytics.EventKind type);

    void onActivityStarted(Activity activity);

    void setAbFlags(Map<String, String> abFlags);

    /**
     * setScreenName has no static default in the helper class, so every implementer must define
     * it.
     */
    void setScreenName(String screenName);

    void setUser(User user);

    void setUserProperty(ScreenTrackingData property);

    void trackEvent(Analytics.Event event);

    void endSession();

    /** The end of the session under the name the dispatcher calls. */
    default void trackSessionEnd() {
        endSession();
    }

    /**
     * startSession is abstract; the static startSession helper is only a no-op body an implementer
     * may forward to.
     */
    void startSession();
}
