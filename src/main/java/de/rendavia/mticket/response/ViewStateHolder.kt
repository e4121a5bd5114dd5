package de.rendavia.mticket.response

/**
 * The results part of [TicketsByRouteState]; compared by value, so the screen redraws the results
 * only when they changed.
 */
data class ViewStateHolder(val viewState: ViewState)
