/*
 * Supplies analytics data for a screen. Implementers must give only screenName, and the default
 * methods delegate to AnalyticsDefaults, where createInfo pairs that name with attributes() to
 * build an Analytics.Info.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface AnalyticsSource {
    default Analytics.Info analyticsInfo() { return AnalyticsDefaults.createInfo(this); }

    default Analytics.Event trackingData() { return AnalyticsDefaults.defaultTrackingData(this); }

    String screenName();

    default List<Analytics.Attribute> attributes() { return AnalyticsDefaults.defaultAttributes(this); }

    final class AnalyticsDefaults {
        /**
         * Returns null, so an implementer that keeps the default attributes() passes null as the
         * attribute list into createInfo.
         */
        public static List<Analytics.Attribute> defaultAttributes(AnalyticsSource source) {
            Intrinsics.checkNotNullParameter(source, "this");
            return null;
        }

        public static Analytics.Info createInfo(AnalyticsSource source) {
            Intrinsics.checkNotNullParameter(source, "this");
            return new Analytics.Info(source.screenName(), source.attributes());
        }

        /**
         * Returns null, so trackingData() yields no event unless an implementer overrides it.
         */
        public static Analytics.Event defaultTrackingData(AnalyticsSource source) {
            Intrinsics.checkNotNullParameter(source, "this");
            return null;
        }
    }
}
