/*
 * Injection factory for a Migration. On each call, get reads a Context and a UserSession from
 * their providers and passes them to the static provideAdapter, which builds the object through
 * ControllerFactory.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class AdapterProviderFactory implements TrackableResult<Migration> {
    private final Provider<UserSession> dataProvider;
    private final Provider<Context> contextProvider;

    public AdapterProviderFactory(Provider<Context> provider3, Provider<UserSession> provider32) {
        this.contextProvider = provider3;
        this.dataProvider = provider32;
    }

    public static AdapterProviderFactory create(Provider<Context> provider3, Provider<UserSession> provider32) {
        return new AdapterProviderFactory(provider3, provider32);
    }

    public static Migration provideAdapter(Context context, UserSession userSession) {
        // checkNotNullFromProvides throws instead of letting a null result from the controller
        // factory into the object graph.
        return Preconditions.checkNotNullFromProvides(ControllerFactory.instance.createWithContext(context, userSession));
    }

    @Override
    public Migration get() {
        // The providers are queried on every get, and nothing is cached here.
        return provideAdapter(this.contextProvider.get(), this.dataProvider.get());
    }
}
