/*
 * Unchecked exception carrying a message and an optional cause, so methods that throw it need not
 * declare it.
 */
package de.rendavia.mticket.response;

public class ResponseException extends RuntimeException {
    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
