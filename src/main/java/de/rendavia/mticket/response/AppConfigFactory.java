/*
 * Dagger-style factory for a DeepLinkHandler2. get pulls a CompositeNavigator and an AppInfo from
 * their providers and passes them to provide, which asks TicketRepositoryImpl.INSTANCE to build
 * the handler. Nothing is cached, so every get repeats both provider lookups and the build.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements TrackableResult<DeepLinkHandler2> {
   private final Provider<CompositeNavigator> navigatorProvider;
   private final Provider<AppInfo> appInfoProvider;

   public AppConfigFactory(Provider<CompositeNavigator> navigatorProvider, Provider<AppInfo> appInfoProvider) {
      this.navigatorProvider = navigatorProvider;
      this.appInfoProvider = appInfoProvider;
   }

   public static AppConfigFactory create(Provider<CompositeNavigator> navigator, Provider<AppInfo> appInfo) {
      return new AppConfigFactory(navigator, appInfo);
   }

   public static DeepLinkHandler2 provide(CompositeNavigator navigator, AppInfo appInfo) {
	   // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
	   // so null never reaches the graph.
	   return Preconditions.checkNotNullFromProvides(TicketRepositoryImpl.INSTANCE.provideDeepLinkHandler(navigator, appInfo));
   }

   @Override
   public DeepLinkHandler2 get() {
      return provide(navigatorProvider.get(), appInfoProvider.get());
   }
}
