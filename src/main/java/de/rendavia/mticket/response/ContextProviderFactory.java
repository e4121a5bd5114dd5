/*
 * Dagger factory for InstallStore. The constructor and create only store the Context provider, so
 * no Context is requested until get runs. get then passes that Context to the static provide
 * method, which callers can also use directly with a Context they already hold.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an InstallStore from a Context through AppModule.provideInstallStore.
 */
public final class ContextProviderFactory implements Factory<InstallStore> {
    private final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> provider2) {
        this.contextProvider = provider2;
    }

    public static ContextProviderFactory create(Provider<Context> provider2) {
        return new ContextProviderFactory(provider2);
    }

    public static InstallStore provide(Context context) {
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInstallStore(context));
    }

    @Override // de.rendavia.mticket.response.Factory
    public InstallStore get() {
        // Nothing is cached here. Each call asks the provider for a Context and builds through
        // provide again.
        return provide(this.contextProvider.get());
    }
}
