package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface AnalyticsSource {
    Analytics.Info analyticsInfo();

    Analytics.Event trackingData();

    String screenName();

    List<Analytics.Attribute> attributes();

    final class AnalyticsDefaults {
        public static List<Analytics.Attribute> defaultAttributes(AnalyticsSource source) {
            Intrinsics.checkNotNullParameter(source, "this");
            return null;
        }

        public static Analytics.Info createInfo(AnalyticsSource source) {
            Intrinsics.checkNotNullParameter(source, "this");
            return new Analytics.Info(source.screenName(), source.attributes());
        }

        public static Analytics.Event defaultTrackingData(AnalyticsSource source) {
            Intrinsics.checkNotNullParameter(source, "this");
            return null;
        }
    }
}
