/*
 * Dagger-style factory that produces a NotificationStore from a Context and a Moshi instance. Each
 * get() takes one value from each provider and passes both to provideService. provideService asks
 * NavigationModule3 to build the store and passes the result through
 * Preconditions.checkNotNullFromProvides. No store is kept in this class, so every get() call
 * leads to a new module call.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextMoshiProviderFactory2 implements TrackableResult<NotificationStore> {
    /**
     * Providers are held rather than resolved values, and are only read inside get(), so the
     * context and Moshi are fetched at each request.
     */
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public ContextMoshiProviderFactory2(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Same result as calling the constructor; the static form lets generated code build the
     * factory without naming the constructor.
     */
    public static ContextMoshiProviderFactory2 create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new ContextMoshiProviderFactory2(contextProvider, moshiProvider);
    }

    /**
     * Goes through Preconditions.checkNotNullFromProvides on the module's result, so the same construction path is used
     * whether called directly or through get().
     */
    public static NotificationStore provideService(Context context, com.squareup.moshi.Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(NavigationModule3.INSTANCE.provideStoreNotification(context, moshi));
    }

    @Override // de.rendavia.mticket.response.TrackableResult
    public NotificationStore get() {
        // The context provider is read before the Moshi provider, and both are read again on every
        // call.
        return provideService(this.contextProvider.get(), this.moshiProvider.get());
    }
}
