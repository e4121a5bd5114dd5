package de.rendavia.mticket.response

import com.vallato.analytics.Analytics

/**
 * A screen that names the analytics event describing what it shows.
 */
interface WithTrackingData {
    val trackingData: Analytics.Event
}
