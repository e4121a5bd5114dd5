/*
 * Factory that yields an AuthorizationInterceptor, built by AccountModule from a provider of
 * AccessTokenProvider.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory2 implements TrackableResult<AuthorizationInterceptor> {
    private final Provider<AccessTokenProvider> provider;

    public ServiceProviderFactory2(Provider<AccessTokenProvider> provider) {
        this.provider = provider;
    }

    public static ServiceProviderFactory2 create(Provider<AccessTokenProvider> provider) {
        return new ServiceProviderFactory2(provider);
    }

    /**
     * Throws if AccountModule returns null. Since get wraps the provider again on each call, every
     * call builds a new interceptor, and the token provider is reused only within that one
     * interceptor.
     */
    public static AuthorizationInterceptor provideInstance(Supplier<AccessTokenProvider> supplier) {
        return Preconditions.checkNotNullFromProvides(AccountModule.instance.createDelegateRepository(supplier));
    }

    @Override
    public AuthorizationInterceptor get() {
        // Wrapping in DoubleCheck.asSingleton defers creating the token provider until first use
        // and then reuses it.
        return provideInstance(DoubleCheck.asSingleton(this.provider));
    }
}
