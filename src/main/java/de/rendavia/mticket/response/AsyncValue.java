package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;

/**
 * Task that also exposes its value, either suspended until ready or read directly.
 */
public interface AsyncValue<T> extends Task {
    Object awaitValue(Continuation<? super T> continuation);

    T getValue();
}
