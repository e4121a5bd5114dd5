/*
 * Supplies analytics objects through three factory methods: provideConsumers gives an empty set of
 * AnalyticsTracker2, createAnalyticsDispatcher turns a consumer set into a list for a new
 * AnalyticsDispatcher, and provideAnalyticsTracker builds a SessionTracker around that dispatcher.
 * The dispatcher has to exist before the SessionTracker, because the SessionTracker takes it as an
 * argument.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;

import java.util.Set;

@StabilityInferred(parameters = 0)
public final class AnalyticsModule {

    /**
     * This is the single shared instance, and the private constructor keeps callers from making
     * others.
     */
    public static final AnalyticsModule INSTANCE = new AnalyticsModule();

    private AnalyticsModule() {
    }

    public final AnalyticsDispatcher createAnalyticsDispatcher(Context context,
                                                         Set<AnalyticsTracker2> consumers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(consumers, "consumers");
        // The set is converted with CollectionsKt.toList, so the dispatcher gets a List. With the
        // empty set from provideConsumers, it gets an empty list.
        return new AnalyticsDispatcher(context, CollectionsKt.toList(consumers));
    }

    public final Set<AnalyticsTracker2> provideConsumers() {
        return SetsKt.emptySet();
    }

    public final SessionTracker provideAnalyticsTracker(Context context, AnalyticsDispatcher analyticsDispatcher,
                                                        ActivityVisibilityTracker lifecycleManager, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsDispatcher, "analyticsDispatcher");
        Intrinsics.checkNotNullParameter(lifecycleManager, "lifecycleManager");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new SessionTracker(context, analyticsDispatcher, lifecycleManager, appInfo);
    }
}
