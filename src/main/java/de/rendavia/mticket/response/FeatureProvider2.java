package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FeatureProvider2 implements Factory<AnalyticsTracker> {

    /**
     * The holder class creates the instance once, on the first call.
     */
    public static FeatureProvider2 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public AnalyticsTracker get() {
        return provideFeature();
    }

    public static AnalyticsTracker provideFeature() {
        // Calls createTracker on every get and fails at once if it returns null.
        return Preconditions.checkNotNullFromProvides(AnalyticsTrackerFactory.INSTANCE.createTracker());
    }


    private static final class Holder {
        private static final FeatureProvider2 INSTANCE = new FeatureProvider2();
    }
}
