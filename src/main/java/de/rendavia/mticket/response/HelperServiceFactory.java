/*
 * Dagger-style factory that yields an AccountService. On each get() it fetches a Retrofit instance
 * from its provider and hands it to AccountModule's creation method, and a null result from that
 * method is rejected.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class HelperServiceFactory implements TrackableResult<AccountService> {
  private final Provider<Retrofit> provider;

  public HelperServiceFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static HelperServiceFactory create(Provider<Retrofit> provider) {
    return new HelperServiceFactory(provider);
  }

  public static AccountService provideService(Retrofit client) {
    return Preconditions.checkNotNullFromProvides(AccountModule.instance.createAccountService(client));
  }

  @Override
  public AccountService get() {
    return provideService(provider.get());
  }
}
