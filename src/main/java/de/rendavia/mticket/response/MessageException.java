/*
 * Checked exception that carries only a message string, with no cause or any other state.
 */
package de.rendavia.mticket.response;

public final class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }
}
