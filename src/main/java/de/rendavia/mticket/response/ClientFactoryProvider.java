/*
 * Factory that builds a MapIconDelegate from a Context, an AppImageLoader and an ApiConfig by
 * delegating to ClientModule.Instance.provideClient. get() resolves the three providers and passes
 * their values to the static provideClient, which can also be called directly with ready
 * instances.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ClientFactoryProvider implements TrackableResult<MapIconDelegate<?>> {
  private final Provider<Context> contextProvider;

  private final Provider<AppImageLoader> settingsProvider;

  private final Provider<ApiConfig> adConfigProvider;

  public ClientFactoryProvider(Provider<Context> contextProvider,
      Provider<AppImageLoader> settingsProvider, Provider<ApiConfig> adConfigProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public MapIconDelegate<?> get() {
    // Nothing is cached here: every call resolves all three providers afresh and asks the module
    // again.
    return provideClient(contextProvider.get(), settingsProvider.get(), adConfigProvider.get());
  }

  public static ClientFactoryProvider create(Provider<Context> contextProvider,
      Provider<AppImageLoader> settingsProvider, Provider<ApiConfig> adConfigProvider) {
    return new ClientFactoryProvider(contextProvider, settingsProvider, adConfigProvider);
  }

  public static MapIconDelegate<?> provideClient(Context context, AppImageLoader settings,
      ApiConfig adConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method does not hand out null.
    return Preconditions.checkNotNullFromProvides(ClientModule.Instance.provideClient(context, settings, adConfig));
  }
}
