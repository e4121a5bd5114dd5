/*
 * Hands out analytics trackers from one shared factory instance. Each call to createTracker builds
 * a new DefaultTracker, whose track method forwards to the default behaviour that the
 * AnalyticsTracker interface supplies through its DefaultImpls class.
 */
package de.rendavia.mticket.response;

import java.util.Map;

public final class AnalyticsTrackerFactory {
  /**
   * The private constructor makes this the only factory instance.
   */
  public static final AnalyticsTrackerFactory INSTANCE = new AnalyticsTrackerFactory();
  
  private AnalyticsTrackerFactory() {

  }

  /**
   * Returns a new tracker on every call rather than caching one.
   */
  public final AnalyticsTracker createTracker() {
    return new DefaultTracker();
  }
  /**
   * Implementation that only uses the interface's default behaviour
   */
  public static final class DefaultTracker implements AnalyticsTracker {
    DefaultTracker() {

    }

    @Override
    public void track(String event, Map<String, String> params) {
      // Passes this tracker as the receiver so the interface's default body can run for it.
      AnalyticsTracker.DefaultImpls.track(this, event, params);
    }
  }
}
