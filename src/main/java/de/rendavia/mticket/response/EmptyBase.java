/*
 * Package-private subclass of TicketResponseBase that adds nothing but a no-argument constructor.
 */
package de.rendavia.mticket.response;

class EmptyBase extends TicketResponseBase {
    EmptyBase() {
    }
}
