package de.rendavia.mticket.response

import com.vallato.analytics.Analytics

/**
 * A screen that gives its screen event as a property and is told when it stops being shown.
 */
interface AnalyticsScreen {

    /** Tracked each time the screen is shown. */
    val analyticsEvent: Analytics.Event?

    /** Called each time the screen stops being shown. */
    fun onScreenStop()
}
