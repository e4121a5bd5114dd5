/*
 * State holder bound to a coroutine scope at construction. It exposes the current value, treats
 * each tested value as a compare-and-set update, and delegates collection to collectState.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

final class StateFlowImpl<T> extends AbstractStateHolder implements FilterPredicate<T> {
    @Override
    public boolean isAllowed() {
        return true;
    }

    public StateFlowImpl(CoroutineScope coroutineScope) {
        super(true);
        bindScope(coroutineScope);
    }

    @Override
    public T getValue() {
        return (T) currentValue();
    }

    /**
     * The result comes from compareAndSetValue, so calling test also attempts to store t.
     */
    @Override
    public boolean test(T t) {
        return compareAndSetValue(t);
    }

    @Override
    public Object collect(Continuation<? super T> continuation) {
        return collectState(continuation);
    }
}
