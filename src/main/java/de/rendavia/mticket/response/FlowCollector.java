/*
 * Base for collectors that take values one at a time or from an iterator. emitAll adapts a Kotlin
 * Sequence by taking its iterator and delegating to emitIterator, and returns Unit once emission
 * finishes without suspending.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;

public abstract class FlowCollector<T> {
    public abstract Object emit(T value, Continuation<? super Unit> continuation);

    public abstract Object emitIterator(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);

    public final Object emitAll(Sequence<? extends T> sequence, Continuation<? super Unit> continuation) {
        Object emitIterator = emitIterator(sequence.iterator(), continuation);
        // Pass the suspension marker through unchanged
        if (emitIterator == CoroutineUtilsKt.getSuspended()) {
            return emitIterator;
        }
        return Unit.INSTANCE;
    }
}
