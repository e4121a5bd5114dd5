/*
 * Unchecked exception carrying a message and the Throwable that caused it.
 */
package de.rendavia.mticket.response;

public class WrappedException extends RuntimeException
{
    public WrappedException(String message, Throwable result)
    {
        super(message, result);
    }
}
