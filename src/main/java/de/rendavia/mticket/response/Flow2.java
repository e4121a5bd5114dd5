/*
 * Declares collect, which takes an Emitter and a Continuation, as Kotlin suspend functions do.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow2<T> {
    Object collect(Emitter<? super T> collector, Continuation<? super Unit> continuation);
}
