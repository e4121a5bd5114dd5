/*
 * Checked exception whose only payload is a public integer error code.
 */
package de.rendavia.mticket.response;

public final class ErrorCodeException extends Exception {

    public final int code;

    public ErrorCodeException(int errorCode) {
        this.code = errorCode;
    }
}
