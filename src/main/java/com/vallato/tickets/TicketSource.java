/*
 * Declares three constants, BasedOnUser, Products and Tickets, with no behavior.
 */
package com.vallato.tickets;

public enum TicketSource {
    BasedOnUser, Products, Tickets
}
