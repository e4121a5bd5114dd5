package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

/**
 * create and provide are static, so they can be used without an instance.
 */
public final class AppConfigFactory implements TrackableResult<DeepLinkHandler2> {
   private final Provider3<CompositeNavigator> navigatorProvider;
   private final Provider3<AppInfo> appInfoProvider;

   public AppConfigFactory(Provider3<CompositeNavigator> navigatorProvider, Provider3<AppInfo> appInfoProvider) {
      this.navigatorProvider = navigatorProvider;
      this.appInfoProvider = appInfoProvider;
   }

   public static AppConfigFactory create(Provider3<CompositeNavigator> navigator, Provider3<AppInfo> appInfo) {
      return new AppConfigFactory(navigator, appInfo);
   }

   public static DeepLinkHandler2 provide(CompositeNavigator navigator, AppInfo appInfo) {
	   return Preconditions.checkNotNullFromProvides(TicketRepositoryImpl.INSTANCE.provideDeepLinkHandler(navigator, appInfo));
   }

   @Override
   public DeepLinkHandler2 get() {
      return provide(navigatorProvider.get(), appInfoProvider.get());
   }
}
