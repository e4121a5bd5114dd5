package de.rendavia.mticket.response;

import android.app.Activity;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.User;

import java.util.Map;

public interface AnalyticsTracker2 {

    final class AnalyticsTrackerDefaults {
        public static void onActivityStarted(AnalyticsTracker2 analyticsTracker2, Activity activity) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
            RuntimeChecks.checkParameter(activity, "activity");
        }

        public static void logMessage(AnalyticsTracker2 analyticsTracker2, String message, Analytics.EventKind type) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
            RuntimeChecks.checkParameter(message, "message");
            RuntimeChecks.checkParameter(type, "type");
        }

        public static void startSession(AnalyticsTracker2 analyticsTracker2) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
        }

        public static void trackSessionEnd(AnalyticsTracker2 analyticsTracker2) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
        }

        public static void setAbFlags(AnalyticsTracker2 analyticsTracker2, Map<String, String> abFlags) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
            RuntimeChecks.checkParameter(abFlags, "abFlags");
        }

        public static void setUser(AnalyticsTracker2 analyticsTracker2, User user) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
        }

        public static void setUserProperty(AnalyticsTracker2 analyticsTracker2, ScreenTrackingData property) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
            RuntimeChecks.checkParameter(property, "property");
        }

        public static void trackEvent(AnalyticsTracker2 analyticsTracker2, Analytics.Event event) {
            RuntimeChecks.checkParameter(analyticsTracker2, "this");
            RuntimeChecks.checkParameter(event, "event");
        }
    }

    void logMessage(String message, Analytics.EventKind type);

    void onActivityStarted(Activity activity);

    void setAbFlags(Map<String, String> abFlags);

    void setScreenName(String screenName);

    void setUser(User user);

    void setUserProperty(ScreenTrackingData property);

    void trackEvent(Analytics.Event event);

    void trackSessionEnd();

    void startSession();
}
