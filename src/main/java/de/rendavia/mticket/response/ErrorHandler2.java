/*
 * Declares a disposable handle that decides per failure whether to retry, and exposes its scope.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.DisposableHandle;

public interface ErrorHandler2 extends DisposableHandle {
  boolean shouldRetry(Throwable failure);

  ScopeHandle getScope();
}
