package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Provider factory for JsonStorage built from a Context and a Moshi instance.
 */
public final class ContextMoshiFactory implements Factory<JsonStorage> {
    private final Provider2<Context> contextProvider;
    private final Provider2<com.squareup.moshi.k> moshiProvider;

    public ContextMoshiFactory(Provider2<Context> provider2, Provider2<com.squareup.moshi.k> provider22) {
        this.contextProvider = provider2;
        this.moshiProvider = provider22;
    }

    public static ContextMoshiFactory create(Provider2<Context> provider2, Provider2<com.squareup.moshi.k> provider22) {
        return new ContextMoshiFactory(provider2, provider22);
    }

    /**
     * Rejects a null result from the module method, so callers of get never receive null.
     */
    public static JsonStorage provideInstance(Context context, com.squareup.moshi.k kVar) {
        return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideJsonStorage(context, kVar));
    }

    @Override
    public JsonStorage get() {
        // Resolves both providers on every call; whether instances are shared depends on the
        // providers' scoping.
        return provideInstance(this.contextProvider.get(), this.moshiProvider.get());
    }
}
