/*
 * Supplies a SuggestedLocationsStore built from a Context and a Moshi instance. Each get() call
 * reads both providers afresh and goes through provide, which delegates to
 * NetworkModule.INSTANCE.createRecentPlacesStore.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

public final class ContextMoshiProviderFactory implements TrackableResult<SuggestedLocationsStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public ContextMoshiProviderFactory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SuggestedLocationsStore get() {
    return provide(contextProvider.get(), moshiProvider.get());
  }

  public static ContextMoshiProviderFactory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new ContextMoshiProviderFactory(contextProvider, moshiProvider);
  }

  public static SuggestedLocationsStore provide(Context context, Moshi moshi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createRecentPlacesStore(context, moshi));
  }
}
