/*
 * Dagger Factory for AnalyticsTracker with one shared provider instance; get and provideFeature
 * both ask AnalyticsTrackerFactory.INSTANCE for a tracker, and checkNotNullFromProvides makes a
 * null tracker fail at provision.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AnalyticsTrackerProvider implements Factory<AnalyticsTracker> {

    public static AnalyticsTrackerProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public AnalyticsTracker get() {
        return provideFeature();
    }

    public static AnalyticsTracker provideFeature() {
        return Preconditions.checkNotNullFromProvides(AnalyticsTrackerFactory.INSTANCE.createTracker());
    }


    /**
     * Holder is loaded only when getInstance first reads INSTANCE, so the singleton is created
     * lazily.
     */
    private static final class Holder {
        private static final AnalyticsTrackerProvider INSTANCE = new AnalyticsTrackerProvider();
    }
}
