package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds an OnDemandViewModel from a Context that is read from the provider on each get().
 */
public final class StoreModuleFactory implements TrackableResult<OnDemandViewModel> {
    private final Provider3<Context> contextProvider;

    public StoreModuleFactory(Provider3<Context> provider) {
        this.contextProvider = provider;
    }

    public static StoreModuleFactory create(Provider3<Context> provider) {
        return new StoreModuleFactory(provider);
    }

    /**
     * The module's result goes through Preconditions2.checkNotNullProvided before it is returned.
     */
    public static OnDemandViewModel provide(Context context) {
        return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideOnDemandViewModel(context));
    }

    @Override
    public OnDemandViewModel get() {
        // Nothing is cached here, so every get() calls provide again.
        return provide(this.contextProvider.get());
    }
}
