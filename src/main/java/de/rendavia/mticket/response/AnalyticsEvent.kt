package de.rendavia.mticket.response

/**
 * One analytics event as the trackers send it: a name and its attributes as strings.
 */
data class AnalyticsEvent(val name: String, val attributes: Map<String, String>)
