package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds a BounceAnimationStore from a Context that is read from the provider on each get().
 */
public final class StoreModuleFactory implements TrackableResult<BounceAnimationStore> {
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
    public static BounceAnimationStore provide(Context context) {
        return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideOnDemandViewModel(context));
    }

    @Override
    public BounceAnimationStore get() {
        // Nothing is cached here, so every get() calls provide again.
        return provide(this.contextProvider.get());
    }
}
