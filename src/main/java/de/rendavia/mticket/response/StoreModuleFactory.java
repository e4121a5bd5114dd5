package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds an OnDemandViewModel from a Context that is read from the provider on each get().
 */
public final class StoreModuleFactory implements TrackableResult<OnDemandViewModel> {
    private final Provider<Context> contextProvider;

    public StoreModuleFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static StoreModuleFactory create(Provider<Context> provider) {
        return new StoreModuleFactory(provider);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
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
