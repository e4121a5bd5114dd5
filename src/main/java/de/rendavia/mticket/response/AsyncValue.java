/*
 * A Job that also carries a result of type T, read directly or awaited.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface AsyncValue<T> extends Job {
    Object awaitValue(Continuation<? super T> continuation);

    T getValue();
}
