/*
 * Checked exception that passes a message, a cause, or both straight to Exception's constructors.
 */
package de.rendavia.mticket.response;

public final class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
