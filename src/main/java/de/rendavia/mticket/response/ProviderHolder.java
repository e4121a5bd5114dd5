package de.rendavia.mticket.response;

/**
 * A static class that holds a {@link Logger} implementation
 */
public final class ProviderHolder {

  /**
   * Default logger built once; the holder starts with it.
   */
  private static final Logger defaultInstance = new NoOpLogger(null);
  /**
   * Volatile so a replaced logger becomes visible to all threads without locking.
   */
  private static volatile Logger instance = defaultInstance;

  /**
   * Returns the currently set {@link Logger}, by default a {@link NoOpLogger}.
   */
  public static Logger getInstance() {
    return instance;
  }
}
