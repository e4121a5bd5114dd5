/*
 * Unchecked exception carrying a message, optionally wrapping the cause that triggered it.
 */
package de.rendavia.mticket.response;

public class BaseException extends RuntimeException {

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
