/*
 * Singleton provider that hands out a fresh result of the module call on each get, rejecting null
 * results.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

/**
 * Provider wrapping the call to {@link AppModule#provideLifecycleManager()}.
 */
public final class SharedProvider implements TrackableResult<ActivityVisibilityTracker> {

    /**
     * The instance is created only when getInstance first touches Holder, because the JVM
     * initializes a nested class lazily.
     */
    private static final class Holder {

        private static final SharedProvider instance = new SharedProvider();
    }

    public static SharedProvider getInstance() {
        return Holder.instance;
    }

    /**
     * Throws if the module returns null.
     */
    public static ActivityVisibilityTracker provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLifecycleManager());
    }

    @Override
    public ActivityVisibilityTracker get() {
        return provide();
    }
}
