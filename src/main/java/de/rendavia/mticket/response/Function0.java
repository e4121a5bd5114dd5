package de.rendavia.mticket.response;

/**
 * A function that takes no arguments and returns a value of type T.
 *
 * @param <T> The return type of the function.
 */
public interface Function0<T> extends kotlin.Function<T> {

    /**
     * Invokes the function.
     *
     * @return The result of the function.
     */
    T invoke();
}
