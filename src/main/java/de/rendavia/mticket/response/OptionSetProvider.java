package de.rendavia.mticket.response;

import java.util.Set;

public final class OptionSetProvider implements TrackableResult<Set<AnalyticsTracker2>> {

    private static final class Holder {
        private static final OptionSetProvider INSTANCE = new OptionSetProvider();
    }

    public static Set<AnalyticsTracker2> createOptionSet() {
        return Preconditions2.checkNotNullProvided(AnalyticsModule.INSTANCE.provideConsumers());
    }

    public static OptionSetProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Set<AnalyticsTracker2> get() {
        return createOptionSet();
    }
}
