package de.rendavia.mticket.response

/**
 * Host of the ticket property onboarding ([com.vallato.tickets.property.TicketProductPropertyHeadlessFragment]).
 */
interface TicketProductPropertyListener {
    fun onDefaultTicketPropertiesChanged(defaults: Map<String, String>)
}
