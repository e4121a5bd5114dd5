/*
 * Works out how an activity was launched from its intent and sends the result through the
 * dispatcher as a LaunchSource screen-tracking event. track() reads the intent and hands it to
 * launchSource(), which picks the label.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports how the app was launched: from a link, from a push message, or by the launcher.
 */
public final class AppLaunchTracker {
    private AppLaunchTracker() {
    }

    public static void track(AnalyticsDispatcher analyticsDispatcher, Activity activity) {
        Intrinsics.checkNotNullParameter(analyticsDispatcher, "analyticsDispatcher");
        Intrinsics.checkNotNullParameter(activity, "activity");
        analyticsDispatcher.track(new ScreenTrackingData.LaunchSource(launchSource(activity.getIntent())));
    }

    private static String launchSource(Intent intent) {
        if (intent == null) {
            return "organic";
        }
        // Order matters here: an intent with both data and extras counts as a deeplink, because
        // the data check runs first.
        if (intent.getData() != null) {
            return "deeplink";
        }
        // An empty extras bundle falls through to organic.
        if (intent.getExtras() != null && !intent.getExtras().isEmpty()) {
            return "push";
        }
        return "organic";
    }
}
