/*
 * Accepts a callback that handles values of the given type.
 */
package de.rendavia.mticket.response;

public interface HandlerRegistry {
    <T> void registerHandler(Class<T> type, ResultCallback2<? super T> handler);
}
