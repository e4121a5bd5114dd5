/*
 * An abstract checked exception for ticket errors that carries only a message, so callers must
 * catch it or declare it.
 */
package de.rendavia.mticket.response;

public abstract class TicketException extends Exception {
    public TicketException(String message) {
        super(message);
    }
}
