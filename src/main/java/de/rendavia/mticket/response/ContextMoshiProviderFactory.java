package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

/**
 * Provider that builds the suggested locations store from a Context and a Moshi instance taken
 * from its providers.
 */
public final class ContextMoshiProviderFactory implements TrackableResult<SuggestedLocationsStore> {
  private final Provider3<Context> contextProvider;

  private final Provider3<k> moshiProvider;

  public ContextMoshiProviderFactory(Provider3<Context> contextProvider,
      Provider3<k> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SuggestedLocationsStore get() {
    return provide(contextProvider.get(), moshiProvider.get());
  }

  public static ContextMoshiProviderFactory create(Provider3<Context> contextProvider,
      Provider3<k> moshiProvider) {
    return new ContextMoshiProviderFactory(contextProvider, moshiProvider);
  }

  public static SuggestedLocationsStore provide(Context context, k moshi) {
    // Fails if the module returns null, so callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStore(context, moshi));
  }
}
