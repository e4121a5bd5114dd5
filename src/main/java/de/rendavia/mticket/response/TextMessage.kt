package de.rendavia.mticket.response

/** A list row of one line of text in place of departures (EmptyDelegate). */
data class TextMessage(val text: String)
