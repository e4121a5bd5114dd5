/*
 * Provider of the set of AnalyticsTracker2 consumers from AnalyticsModule.provideConsumers;
 * getInstance returns one lazily created shared instance, and every get() calls the module again.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Preconditions;

public final class OptionSetProvider implements TrackableResult<Set<AnalyticsTracker2>> {

    private static final class Holder {
        private static final OptionSetProvider INSTANCE = new OptionSetProvider();
    }

    public static Set<AnalyticsTracker2> createOptionSet() {
        // A null set from the module fails Dagger's null check with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideConsumers());
    }

    public static OptionSetProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Set<AnalyticsTracker2> get() {
        return createOptionSet();
    }
}
