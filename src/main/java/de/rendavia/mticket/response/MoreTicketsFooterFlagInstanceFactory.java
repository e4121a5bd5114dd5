/*
 * A Dagger factory that has no dependencies. create always returns the one instance held by
 * InstanceHolder, and get hands each call to provideFeatureFlag.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the FeatureFlag that FeatureFlags.createMoreTicketsFooterFlag provides; each get()
 * asks the module again.
 */
public final class MoreTicketsFooterFlagInstanceFactory implements Factory<FeatureFlag<MoreTicketsFooter>> {
    /**
     * The JVM initialises this holder class on the first call to create, so the shared instance is
     * built lazily and only once.
     */
    private static final class InstanceHolder {
        private static final MoreTicketsFooterFlagInstanceFactory INSTANCE = new MoreTicketsFooterFlagInstanceFactory();
    }

    public static MoreTicketsFooterFlagInstanceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public FeatureFlag<MoreTicketsFooter> get() {
        return provideFeatureFlag();
    }

    public static FeatureFlag<MoreTicketsFooter> provideFeatureFlag() {
        // If createMoreTicketsFooterFlag returns null, checkNotNullFromProvides throws here
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.createMoreTicketsFooterFlag());
    }
}
