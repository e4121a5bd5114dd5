package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the dispatcher the delegate of {@link Analytics}, so events tracked anywhere reach the
 * trackers.
 */
public final class AnalyticsInitializer {
    private AnalyticsInitializer() {
    }

    public static void initialize(AnalyticsDispatcher analyticsDispatcher) {
        Intrinsics.checkNotNullParameter(analyticsDispatcher, "analyticsDispatcher");
        Analytics.INSTANCE.setDelegate(analyticsDispatcher);
    }
}
