/*
 * Unchecked exception that takes both a message and a cause.
 */
package de.rendavia.mticket.response;

public final class WrappedResponseException extends RuntimeException {
    public WrappedResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
