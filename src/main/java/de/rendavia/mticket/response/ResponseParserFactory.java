package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;

/**
 * Provider that builds a new UserSession on every get(). Nothing is cached.
 */
public final class ResponseParserFactory implements TrackableResult<UserSession> {
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<Moshi> moshiProvider;
    private final DependencyProvider<SessionStorage> storageProvider;

    /**
     * The constructor takes dependencies in the order context, moshi, storage, matching
     * newInstance.
     */
    public ResponseParserFactory(DependencyProvider<Context> provider3, DependencyProvider<Moshi> provider2, DependencyProvider<SessionStorage> provider) {
        this.contextProvider = provider3;
        this.moshiProvider = provider2;
        this.storageProvider = provider;
    }

    public static ResponseParserFactory create(DependencyProvider<Context> provider3, DependencyProvider<Moshi> provider2, DependencyProvider<SessionStorage> provider) {
        return new ResponseParserFactory(provider3, provider2, provider);
    }

    public static UserSession newInstance(Context context, Moshi moshi, SessionStorage authStore) {
        return new UserSession(context, moshi, authStore);
    }

    @Override
    public UserSession get() {
        // All three dependencies are resolved on each call, not at construction.
        return newInstance(this.contextProvider.get(), this.moshiProvider.get(), this.storageProvider.get());
    }
}
