/*
 * A single-argument function whose apply may throw a declared exception type.
 */
package de.rendavia.mticket.response;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {

    TResult apply(TInput arg) throws TException;
}
