/*
 * Completion handler that disposes its DisposableHandle when invoked, whatever the cause.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

final class DisposeOnCancel extends BaseState {
   private final DisposableHandle handle;

   public DisposeOnCancel(DisposableHandle handle) {
      this.handle = handle;
   }

   @Override
   public void disposeHandle(Throwable cause) {
      // The cause is unused, so disposal happens for any cause, including null.
      this.handle.dispose();
   }

   @Override
   public Object invoke(Object cause) {
      disposeHandle((Throwable) cause);
      return Unit.INSTANCE;
   }

   @Override
   public String toString() {
      return "DisposeOnCancel[" + this.handle + "]";
   }
}
