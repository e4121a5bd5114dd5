/*
 * Records suppressed exceptions per throwable in a map, rejecting self-suppression and a null
 * suppressed exception before anything is added.
 */
package de.rendavia.mticket.response;

import java.util.Objects;

final class ThrowableSuppressionStrategy extends SuppressStrategy {
   private final SuppressedExceptionMap suppressionMap = new SuppressedExceptionMap();

   @Override
   public final void addSuppressedException(Throwable fromThread, Throwable toThread) {
      // The self check runs before the null check, so passing null for both arguments throws
      // IllegalArgumentException rather than NullPointerException.
      if (toThread == fromThread) {
         throw new IllegalArgumentException("Self suppression is not allowed.", toThread);
      } else {
         Objects.requireNonNull(toThread, "The suppressed exception cannot be null.");
         this.suppressionMap.suppressedFor(fromThread).add(toThread);
      }
   }
}
