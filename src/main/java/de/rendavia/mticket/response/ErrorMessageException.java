/*
 * Checked exception that carries only a message string.
 */
package de.rendavia.mticket.response;

public final class ErrorMessageException extends Exception {
    public ErrorMessageException(String str) {
        super(str);
    }
}
