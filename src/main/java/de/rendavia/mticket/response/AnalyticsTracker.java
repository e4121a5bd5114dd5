/*
 * Declares a tracker interface that layers default bodies over AnalyticsTracker2. Each default
 * method except setScreenName and track passes this and its arguments to a static helper in
 * DefaultImpls. That helper then calls the matching AnalyticsTracker2.AnalyticsTrackerDefaults
 * method. A tracker that overrides a method can still reach the default path by calling the
 * DefaultImpls helper with itself as the first argument.
 */
package de.rendavia.mticket.response;

import android.app.Activity;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.User;

import java.util.Map;

/**
 * An analytics backend. Every call does nothing unless the tracker overrides it, so a tracker
 * implements only what its backend records.
 */
public interface AnalyticsTracker extends AnalyticsTracker2 {

    /** The default bodies, for trackers that override a call and still want the default. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onActivityStarted(AnalyticsTracker tracker, Activity activity) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.onActivityStarted(tracker, activity);
        }

        public static void logMessage(AnalyticsTracker tracker, String message, Analytics.EventKind type) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.logMessage(tracker, message, type);
        }

        public static void startSession(AnalyticsTracker tracker) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.startSession(tracker);
        }

        /**
         * endSession forwards to trackSessionEnd, not to a method of the same name.
         */
        public static void endSession(AnalyticsTracker tracker) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.trackSessionEnd(tracker);
        }

        public static void setAbFlags(AnalyticsTracker tracker, Map<String, String> abFlags) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.setAbFlags(tracker, abFlags);
        }

        public static void setUser(AnalyticsTracker tracker, User user) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.setUser(tracker, user);
        }

        public static void setUserProperty(AnalyticsTracker tracker, ScreenTrackingData property) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.setUserProperty(tracker, property);
        }

        public static void trackEvent(AnalyticsTracker tracker, Analytics.Event event) {
            AnalyticsTracker2.AnalyticsTrackerDefaults.trackEvent(tracker, event);
        }

        /**
         * Only tracker and event are checked here. A null in either one throws
         * NullPointerException through Kotlin's parameter check, while params may be null and is
         * never read, so this helper records nothing.
         */
        public static void track(AnalyticsTracker tracker, String event, Map<String, String> params) {
            Intrinsics.checkNotNullParameter(tracker, "this");
            Intrinsics.checkNotNullParameter(event, "event");
        }
    }

    @Override
    default void logMessage(String message, Analytics.EventKind type) {
        DefaultImpls.logMessage(this, message, type);
    }

    @Override
    default void onActivityStarted(Activity activity) {
        DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    default void setAbFlags(Map<String, String> abFlags) {
        DefaultImpls.setAbFlags(this, abFlags);
    }

    /**
     * setScreenName has an empty default and, unlike its neighbours, does not reach
     * AnalyticsTrackerDefaults. A tracker that records screen names must override it.
     */
    @Override
    default void setScreenName(String screenName) {
    }

    @Override
    default void setUser(User user) {
        DefaultImpls.setUser(this, user);
    }

    @Override
    default void setUserProperty(ScreenTrackingData property) {
        DefaultImpls.setUserProperty(this, property);
    }

    @Override
    default void trackEvent(Analytics.Event event) {
        DefaultImpls.trackEvent(this, event);
    }

    @Override
    default void endSession() {
        DefaultImpls.endSession(this);
    }

    @Override
    default void startSession() {
        DefaultImpls.startSession(this);
    }

    /** A plain event with its parameters. */
    default void track(String event, Map<String, String> params) {
        // Passing a null event to this default throws from the check in DefaultImpls.track before
        // anything else happens.
        DefaultImpls.track(this, event, params);
    }
}
