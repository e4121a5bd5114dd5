package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.whitelabel.util.HeaderInterceptor;
import dagger.internal.Preconditions;

public final class UtilityProviderFactory implements TrackableResult<HeaderInterceptor> {
    private final Provider3<String> stringProvider;
    private final Provider3<AppSettings> appSettingsProvider;
    private final Provider3<AppInfo> appInfoProvider;
    private final Provider3<ApplicationContextHolder2> contextHolderProvider;
    private final Provider3<UserSession> userSessionProvider;
    private final Provider3<AbFlagProvider> abFlagProvider;
    private final Provider3<CityManager> cityManagerProvider;

    public UtilityProviderFactory(Provider3<String> stringProvider, Provider3<AppSettings> appSettingsProvider, Provider3<AppInfo> appInfoProvider, Provider3<ApplicationContextHolder2> contextHolderProvider, Provider3<UserSession> userSessionProvider, Provider3<AbFlagProvider> abFlagProvider, Provider3<CityManager> cityManagerProvider) {
        this.stringProvider = stringProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appInfoProvider = appInfoProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.userSessionProvider = userSessionProvider;
        this.abFlagProvider = abFlagProvider;
        this.cityManagerProvider = cityManagerProvider;
    }

    /**
     * The argument order must match the constructor, and later provideUtil, or values land in the
     * wrong parameters.
     */
    public static UtilityProviderFactory create(Provider3<String> stringProvider, Provider3<AppSettings> appSettingsProvider, Provider3<AppInfo> appInfoProvider, Provider3<ApplicationContextHolder2> contextHolderProvider, Provider3<UserSession> userSessionProvider, Provider3<AbFlagProvider> abFlagProvider, Provider3<CityManager> cityManagerProvider) {
        return new UtilityProviderFactory(stringProvider, appSettingsProvider, appInfoProvider, contextHolderProvider, userSessionProvider, abFlagProvider, cityManagerProvider);
    }

    public static HeaderInterceptor provideUtil(String stringObj, AppSettings appSettings, AppInfo appInfoObj, ApplicationContextHolder2 contextHolder, UserSession userSession, AbFlagProvider abFlags, CityManager cityManager) {
        // The arguments go to provideHeaderInterceptor in this exact order. The result passes
        // through checkNotNullProvided.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeaderInterceptor(stringObj, appSettings, appInfoObj, contextHolder, userSession, abFlags, cityManager));
    }

    @Override
    public HeaderInterceptor get() {
        // All seven providers are queried on every call; no instance is cached here.
        return provideUtil(stringProvider.get(), appSettingsProvider.get(), appInfoProvider.get(), contextHolderProvider.get(), userSessionProvider.get(), abFlagProvider.get(), cityManagerProvider.get());
    }
}
