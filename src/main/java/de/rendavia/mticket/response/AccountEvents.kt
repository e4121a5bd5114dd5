package de.rendavia.mticket.response

import com.vallato.analytics.Analytics

/**
 * Events of the account screens, built like those of [AnalyticsEventFactory]: named after the
 * function in snake case, sent to the business and the publish side alike.
 */
object AccountEvents {
    fun addressDetailsScreen(): Analytics.Event =
        AnalyticsEvent("address_details_screen", emptyMap()).let { Analytics.Event(it, it) }
}
