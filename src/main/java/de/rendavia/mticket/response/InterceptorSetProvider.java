/*
 * Singleton provider whose get() returns the set from EmptySetsProvider.emptyUiSet(). Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package de.rendavia.mticket.response;

import okhttp3.Interceptor;
import java.util.Set;
import dagger.internal.Preconditions;

public final class InterceptorSetProvider implements TrackableResult<Set<Interceptor>> {

    /**
     * Holder idiom: the instance is created on the first getInstance() call, and class
     * initialization makes that creation happen only once.
     */
    private static final class InstanceHolder {
        private static final InterceptorSetProvider instance = new InterceptorSetProvider();
    }

    public static InterceptorSetProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static Set<Interceptor> provide() {
        return Preconditions.checkNotNullFromProvides(EmptySetsProvider.INSTANCE.emptyUiSet());
    }

    @Override
    public Set<Interceptor> get() {
        return provide();
    }
}
