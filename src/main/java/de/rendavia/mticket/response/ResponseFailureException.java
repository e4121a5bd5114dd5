/*
 * Checked exception with no message or cause, so only its type signals the failure.
 */
package de.rendavia.mticket.response;

public class ResponseFailureException extends Exception {
    public ResponseFailureException() {
        super();
    }
}
