package de.rendavia.mticket.response;

/**
 * A suspending sink that takes one value per emit call.
 */
public interface Emitter<T> {
    Object emit(T value, Continuation<? super UnitValue> continuation);
}
