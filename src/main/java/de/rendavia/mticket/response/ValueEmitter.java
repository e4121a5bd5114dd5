/*
 * Emitter that adds a non-suspending tryEmitValue returning a boolean, next to the suspending emit
 * declared with its Continuation parameter.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueEmitter<T> extends Loadable<T>, Emitter<T> {

    boolean tryEmitValue(T value);

    @Override
    Object emit(T value, Continuation<? super Unit> continuation);
}
