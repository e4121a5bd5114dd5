package de.rendavia.mticket.response

/** A URL split into its base and its query (without the "?"); UrlFormatter joins them again. */
data class UrlParts(val base: String, val query: String? = null)
