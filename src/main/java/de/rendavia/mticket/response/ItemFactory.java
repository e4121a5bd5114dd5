/*
 * Singleton factory whose create returns a new BugsnagAnalyticsTracker, typed as AnalyticsTracker,
 * on each call.
 */
package de.rendavia.mticket.response;

public final class ItemFactory {

    public static final ItemFactory INSTANCE = new ItemFactory();

    private ItemFactory() {
    }

    public AnalyticsTracker create() {
        return new BugsnagAnalyticsTracker();
    }
}
