/*
 * A single-constant enum whose only value is PURCHASING_TICKET, with no behavior.
 */
package com.vallato.tickets.buy;

public enum PurchaseTicketState {
    PURCHASING_TICKET
}
