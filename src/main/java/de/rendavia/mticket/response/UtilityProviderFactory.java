/*
 * Dagger-style factory that produces a HeaderInterceptor from seven injected dependencies. get
 * resolves each provider in declaration order, passes the values to provideUtil, and that method
 * delegates to AppModule.provideHeaderInterceptor. The static provideUtil lets the interceptor be
 * built from plain values without going through providers.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.AppInfo;
import com.vallato.whitelabel.util.HeaderInterceptor;
import dagger.internal.Preconditions;

public final class UtilityProviderFactory implements TrackableResult<HeaderInterceptor> {
    private final Provider<String> stringProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<InstallStore> contextHolderProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<AbFlagProvider> abFlagProvider;
    private final Provider<CityManager> cityManagerProvider;

    public UtilityProviderFactory(Provider<String> stringProvider, Provider<AppSettings> appSettingsProvider, Provider<AppInfo> appInfoProvider, Provider<InstallStore> contextHolderProvider, Provider<UserSession> userSessionProvider, Provider<AbFlagProvider> abFlagProvider, Provider<CityManager> cityManagerProvider) {
        this.stringProvider = stringProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appInfoProvider = appInfoProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.userSessionProvider = userSessionProvider;
        this.abFlagProvider = abFlagProvider;
        this.cityManagerProvider = cityManagerProvider;
    }

    public static UtilityProviderFactory create(Provider<String> stringProvider, Provider<AppSettings> appSettingsProvider, Provider<AppInfo> appInfoProvider, Provider<InstallStore> contextHolderProvider, Provider<UserSession> userSessionProvider, Provider<AbFlagProvider> abFlagProvider, Provider<CityManager> cityManagerProvider) {
        return new UtilityProviderFactory(stringProvider, appSettingsProvider, appInfoProvider, contextHolderProvider, userSessionProvider, abFlagProvider, cityManagerProvider);
    }

    public static HeaderInterceptor provideUtil(String stringObj, AppSettings appSettings, AppInfo appInfoObj, InstallStore contextHolder, UserSession userSession, AbFlagProvider abFlags, CityManager cityManager) {
        // A null from provideHeaderInterceptor is turned into a NullPointerException by
        // checkNotNullFromProvides rather than being returned.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeaderInterceptor(stringObj, appSettings, appInfoObj, contextHolder, userSession, abFlags, cityManager));
    }

    @Override
    public HeaderInterceptor get() {
        // Every call queries all seven providers afresh; whether they return shared or new objects
        // depends on how each provider is scoped, and the arguments keep the constructor's order,
        // String first and CityManager last.
        return provideUtil(stringProvider.get(), appSettingsProvider.get(), appInfoProvider.get(), contextHolderProvider.get(), userSessionProvider.get(), abFlagProvider.get(), cityManagerProvider.get());
    }
}
