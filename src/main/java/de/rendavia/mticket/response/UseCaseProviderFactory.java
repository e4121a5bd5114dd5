/*
 * Supplies an ApiClient by passing the Retrofit instance from its provider to
 * ClientModule.INSTANCE.provideClient on each get() call; a null result from the module raises a
 * NullPointerException through checkNotNullFromProvides.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class UseCaseProviderFactory implements TrackableResult<ApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public UseCaseProviderFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    return provide(retrofitProvider.get());
  }

  public static UseCaseProviderFactory create(Provider<Retrofit> retrofitProvider) {
    return new UseCaseProviderFactory(retrofitProvider);
  }

  public static ApiClient provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ClientModule.INSTANCE.provideClient(retrofit));
  }
}
