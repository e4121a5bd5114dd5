/*
 * Contract for sending analytics events and user properties and for reporting the current screen's
 * name and id.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;

public interface AnalyticsDelegate {
    void trackEvent(Analytics.Event event);
    String getScreenName();
    String getScreenId();
    void setUserProperty(Analytics.UiEvent event);
}
