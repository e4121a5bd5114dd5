/*
 * A single-constant enum whose only value is ACTIVATING_TICKET, with no behavior.
 */
package com.vallato.tickets.activate;

public enum ActivateTicketState {
    ACTIVATING_TICKET
}
