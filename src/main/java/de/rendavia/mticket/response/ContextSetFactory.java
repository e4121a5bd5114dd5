/*
 * Builds an AnalyticsDispatcher for dependency injection by handing a Context and a set of
 * AnalyticsTracker2 to AnalyticsModule.createAnalyticsDispatcher.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.util.Set;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSetFactory implements TrackableResult<AnalyticsDispatcher> {
    private final Provider<Context> contextProvider;
    private final Provider<Set<AnalyticsTracker2>> setProvider;

    public ContextSetFactory(Provider<Context> provider, Provider<Set<AnalyticsTracker2>> provider2) {
        this.contextProvider = provider;
        this.setProvider = provider2;
    }

    public static ContextSetFactory create(Provider<Context> provider, Provider<Set<AnalyticsTracker2>> provider2) {
        return new ContextSetFactory(provider, provider2);
    }

    public static AnalyticsDispatcher provideItems(Context context, Set<AnalyticsTracker2> set) {
        // checkNotNullFromProvides throws rather than let a null dispatcher from the module reach
        // the object graph.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.createAnalyticsDispatcher(context, set));
    }

    @Override
    public AnalyticsDispatcher get() {
        // Both providers are queried on each call, so every get() passes the current inputs to the
        // module.
        return provideItems(this.contextProvider.get(), this.setProvider.get());
    }
}
