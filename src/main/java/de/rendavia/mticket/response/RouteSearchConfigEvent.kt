package de.rendavia.mticket.response

/** The events of the route search configuration (RouteSearchConfigState). */
sealed class RouteSearchConfigEvent {

    /** The accessible-routes switch was toggled. */
    object ToggleAccessibility : RouteSearchConfigEvent()

    /** A tab event, applied to the default and the accessible tabs alike. */
    data class TabsEvent(val event: de.rendavia.mticket.response.TabsEvent) : RouteSearchConfigEvent()
}
