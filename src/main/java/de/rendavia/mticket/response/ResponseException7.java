/*
 * Unchecked exception with a message and, optionally, an underlying cause.
 */
package de.rendavia.mticket.response;

public final class ResponseException7 extends RuntimeException {

    public ResponseException7(String message) {
        super(message);
    }

    public ResponseException7(String message, Throwable cause) {
        super(message, cause);
    }
}
