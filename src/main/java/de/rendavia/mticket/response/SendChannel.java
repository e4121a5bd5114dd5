/*
 * Send side of a channel: close with an optional cause, a suspending send and a non-suspending
 * trySend. Defaults.close$default fills in the default argument for close.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SendChannel<E> {
  boolean close(Throwable throwable);
  Object send(E element, Continuation<? super Unit> continuation);
  Object trySend(E element);

  final class Defaults {

    public static boolean close$default(SendChannel sendChannel, Throwable th, int i, Object obj) {
      // A non-null last argument marks a super call, which this bridge refuses.
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
      }
      // Bit 0 of the mask marks an omitted cause, so mask 1 closes with null whatever th holds.
      if ((i & 1) != 0) {
        th = null;
      }
      return sendChannel.close(th);
    }
  }
}
