package de.rendavia.mticket.response

import com.vallato.core.model.RouteSearchResponse

/** The events of one route search tab state (TabsState). */
sealed class TabsEvent {

    /** The response of the search made for one criteria tag. */
    data class TabResponseEvent(val criteriaTag: String, val result: Result<RouteSearchResponse>) : TabsEvent()

    /** A tab was picked. */
    data class TabSelectedEvent(val tabId: String) : TabsEvent()

    /** A new search starts: every response is loading again. */
    object ResetEvent : TabsEvent()
}
