/*
 * Async iterator: hasNext takes a Continuation, the Kotlin suspend-function calling form.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;

public interface SuspendingIterator<E> {
  E next();

  Object hasNext(Continuation<? super Boolean> continuation);
}
