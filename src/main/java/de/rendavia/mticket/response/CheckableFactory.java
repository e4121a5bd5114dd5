/*
 * Supplies a Checkable to the injection graph. It takes an ActivityVisibilityTracker from the
 * provider and passes it to AppModule.bindLifecycleManager. This factory keeps no cached result,
 * so each get asks the provider and the module again.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the Checkable that AppModule.bindLifecycleManager provides; each get() asks the
 * module again.
 */
public final class CheckableFactory implements Factory<Checkable> {
    private final Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider;

    public CheckableFactory(Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider) {
        this.activityVisibilityTrackerProvider = activityVisibilityTrackerProvider;
    }

    @Override
    public Checkable get() {
        return provideCheckable(activityVisibilityTrackerProvider.get());
    }

    public static CheckableFactory create(Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider) {
        return new CheckableFactory(activityVisibilityTrackerProvider);
    }

    public static Checkable provideCheckable(ActivityVisibilityTracker activityVisibilityTracker) {
        // checkNotNullFromProvides throws when the module returns null, so a null never reaches
        // the graph.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindLifecycleManager(activityVisibilityTracker));
    }
}
