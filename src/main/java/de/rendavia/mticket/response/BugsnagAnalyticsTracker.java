/*
 * Forwards app analytics calls to Bugsnag as breadcrumbs and report context. Only message logging
 * and screen names have their own behaviour here; every other tracker call hands this tracker to
 * AnalyticsTracker2.AnalyticsTrackerDefaults, so what those calls do is decided there.
 */
package de.rendavia.mticket.response;

import android.app.Activity;

import com.bugsnag.android.BreadcrumbType;
import com.vallato.analytics.Analytics.Event;
import com.vallato.analytics.Analytics.EventKind;
import com.vallato.core.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BugsnagAnalyticsTracker implements AnalyticsTracker {
    @Override
    public void setAbFlags(Map<String, String> map) {
        AnalyticsTracker2.AnalyticsTrackerDefaults.setAbFlags(this, map);
    }

    @Override
    public void startSession() {
        AnalyticsTracker2.AnalyticsTrackerDefaults.startSession(this);
    }

    @Override
    public void trackEvent(Event event) {
        AnalyticsTracker2.AnalyticsTrackerDefaults.trackEvent(this, event);
    }

    @Override
    public void setUserProperty(ScreenTrackingData trackingData) {
        AnalyticsTracker2.AnalyticsTrackerDefaults.setUserProperty(this, trackingData);
    }

    @Override
    public void setUser(User user) {
        AnalyticsTracker2.AnalyticsTrackerDefaults.setUser(this, user);
    }

    @Override
    public void endSession() {
        AnalyticsTracker2.AnalyticsTrackerDefaults.endSession(this);
    }

    @Override
    public void logMessage(String message, EventKind type) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(type, "type");
        // The message text becomes the breadcrumb name, with an empty metadata map, and
        // AnalyticsBreadcrumbs.toBreadcrumbType picks the Bugsnag breadcrumb category from the
        // event kind.
        com.bugsnag.android.Bugsnag.leaveBreadcrumb(message, new LinkedHashMap<String, Object>(), AnalyticsBreadcrumbs.toBreadcrumbType(type));
    }

    @Override
    public void setScreenName(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Each screen change is recorded as a navigation breadcrumb before the context is updated.
        com.bugsnag.android.Bugsnag.leaveBreadcrumb(screenName, new LinkedHashMap<String, Object>(), BreadcrumbType.NAVIGATION);
        // Bugsnag attaches the context to later error reports, so they carry the last screen name
        // until the next call replaces it.
        com.bugsnag.android.Bugsnag.setContext(screenName);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnalyticsTracker2.AnalyticsTrackerDefaults.onActivityStarted2(this, activity);
    }
}
