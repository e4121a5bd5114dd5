package de.rendavia.mticket.response;

public interface ErrorHandler2 extends Disposable2 {
  /**
   * Decides from the given failure whether another attempt should be made.
   */
  boolean shouldRetry(Throwable failure);

  ScopeHandle getScope();
}
