/*
 * Unchecked Error carrying a message and a cause; because it is an Error, it passes through catch
 * blocks that catch only Exception.
 */
package de.rendavia.mticket.response;

public final class ProcessingException extends Error {

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
