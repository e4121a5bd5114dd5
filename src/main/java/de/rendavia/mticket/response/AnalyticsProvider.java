/*
 * Lets a type supply an analytics event; the defaults helper returns null, meaning no event, for
 * implementations that use it.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;

public interface AnalyticsProvider {
    final class AnalyticsDefaults {
        public static Analytics.Event getAnalyticsDefault(AnalyticsProvider analyticsProvider) {
            Intrinsics.checkNotNullParameter(analyticsProvider, "this");
            return null;
        }
    }

    Analytics.Event getAnalytics();
}
