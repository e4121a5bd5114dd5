/*
 * Dagger-style factory for DeepLinkHandler2. get() pulls a CompositeNavigator and an AppInfo from
 * the two providers and hands them to NavigationModule3's provideAppNavigator. create is only a
 * static way to build the factory.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class NavigationFactory2 implements TrackableResult<DeepLinkHandler2> {

  private final Provider<CompositeNavigator> paProvider;
  private final Provider<AppInfo> appInfoProvider;

  public NavigationFactory2(Provider<CompositeNavigator> paProvider, Provider<AppInfo> appInfoProvider) {
    this.paProvider = paProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static NavigationFactory2 create(Provider<CompositeNavigator> paProvider, Provider<AppInfo> appInfoProvider) {
    return new NavigationFactory2(paProvider, appInfoProvider);
  }

  public static DeepLinkHandler2 provide(CompositeNavigator compositeNavigator, AppInfo appInfo) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null handler.
    return Preconditions.checkNotNullFromProvides(NavigationModule3.INSTANCE.provideAppNavigator(compositeNavigator, appInfo));
  }

  @Override
  public DeepLinkHandler2 get() {
    // Both providers are queried on every call, and this class keeps no cached instance.
    return provide(paProvider.get(), appInfoProvider.get());
  }
}
