/*
 * Dagger factory that builds a ReloginLifecycleObserver from a ReloginHandler and a
 * ReloginInterceptor. get() takes both dependencies from their providers on every call and passes
 * them to provideInstance, so each call yields a new observer. The static create and
 * provideInstance methods let wiring code build the factory or the observer directly.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.ondemand.account.relogin.ReloginInterceptor;
import dagger.internal.Factory;

public final class AccountReloginFactory implements Factory<ReloginLifecycleObserver> {
    private final Provider<ReloginHandler> sessionProvider;
    private final Provider<ReloginInterceptor> reloginProvider;

    public AccountReloginFactory(Provider<ReloginHandler> sessionProvider,
                                     Provider<ReloginInterceptor> reloginProvider) {
        this.sessionProvider = sessionProvider;
        this.reloginProvider = reloginProvider;
    }

    @Override
    public ReloginLifecycleObserver get() {
        // Providers are queried here rather than in the constructor, so both dependencies are
        // fetched only when an observer is requested.
        return provideInstance(sessionProvider.get(), reloginProvider.get());
    }

    public static AccountReloginFactory create(Provider<ReloginHandler> sessionProvider,
                                                   Provider<ReloginInterceptor> reloginProvider) {
        return new AccountReloginFactory(sessionProvider, reloginProvider);
    }

    public static ReloginLifecycleObserver provideInstance(ReloginHandler sessionProvider, ReloginInterceptor reloginProvider) {
        return new ReloginLifecycleObserver(sessionProvider, reloginProvider);
    }
}
