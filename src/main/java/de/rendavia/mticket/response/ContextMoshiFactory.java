/*
 * Dagger factory for JsonStorage. Each get pulls a Context and a Moshi from its two providers,
 * passes them to StorageModule.provideJsonStorage, and fails on a null result.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextMoshiFactory implements Factory<JsonStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public ContextMoshiFactory(Provider<Context> provider2, Provider<com.squareup.moshi.Moshi> provider22) {
        this.contextProvider = provider2;
        this.moshiProvider = provider22;
    }

    public static ContextMoshiFactory create(Provider<Context> provider2, Provider<com.squareup.moshi.Moshi> provider22) {
        return new ContextMoshiFactory(provider2, provider22);
    }

    public static JsonStorage provideInstance(Context context, com.squareup.moshi.Moshi kVar) {
        return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideJsonStorage(context, kVar));
    }

    @Override
    public JsonStorage get() {
        // Both providers and the module method are called again on every get, with nothing kept in
        // this factory.
        return provideInstance(this.contextProvider.get(), this.moshiProvider.get());
    }
}
