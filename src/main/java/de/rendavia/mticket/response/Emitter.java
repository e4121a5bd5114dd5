/*
 * Declares a sink that accepts values through emit, shaped like a Kotlin suspend function that
 * takes a continuation.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Emitter<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
