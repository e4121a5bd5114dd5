/*
 * Dagger-style factory that builds a UserSession from a Context, a Moshi instance and an
 * AuthStore. The factory holds providers for all three and resolves them only when get is called.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.squareup.moshi.Moshi;

public final class ResponseParserFactory implements TrackableResult<UserSession> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<AuthStore> storageProvider;

    /**
     * Parameter order is context, Moshi, then store, matching newInstance.
     */
    public ResponseParserFactory(Provider<Context> provider3, Provider<Moshi> provider2, Provider<AuthStore> provider) {
        this.contextProvider = provider3;
        this.moshiProvider = provider2;
        this.storageProvider = provider;
    }

    public static ResponseParserFactory create(Provider<Context> provider3, Provider<Moshi> provider2, Provider<AuthStore> provider) {
        return new ResponseParserFactory(provider3, provider2, provider);
    }

    public static UserSession newInstance(Context context, Moshi moshi, AuthStore authStore) {
        return new UserSession(context, moshi, authStore);
    }

    @Override
    public UserSession get() {
        // Each call resolves the providers again and builds a new UserSession; nothing is cached
        // here.
        return newInstance(this.contextProvider.get(), this.moshiProvider.get(), this.storageProvider.get());
    }
}
