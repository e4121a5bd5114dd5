/*
 * Exception carrying only a message, which is passed on to BaseException.
 */
package de.rendavia.mticket.response;

public class MobileTicketException extends BaseException {

    public MobileTicketException(String message) {
        super(message);
    }
}
