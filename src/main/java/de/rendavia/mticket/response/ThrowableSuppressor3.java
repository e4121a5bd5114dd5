/*
 * Records a suppressed exception by calling Throwable.addSuppressed directly.
 */
package de.rendavia.mticket.response;

final class ThrowableSuppressor3 extends SuppressedAdder {
   @Override
   public final void addSuppressed(Throwable throwable, Throwable suppressed) {
      throwable.addSuppressed(suppressed);
   }
}
