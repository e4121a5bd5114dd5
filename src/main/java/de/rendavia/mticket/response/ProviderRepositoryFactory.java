/*
 * Supplies MParticleAnalytics through dagger. get reads the five dependencies from their providers
 * and passes them to newInstance, which calls the constructor directly. of wraps five providers in
 * a new factory, while newInstance builds one tracker from ready values.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.core.model.AppInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the mParticle tracker of the analytics set from the app context, the app info, the user
 * session, the config store and the diagnose consumer that keeps the latest events.
 */
public final class ProviderRepositoryFactory implements Factory<MParticleAnalytics> {
    /**
     * Providers, not values, are held, so each dependency is fetched only when get runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<TermsConfigStore> configStoreProvider;
    private final Provider<DiagnoseConsumer> diagnoseConsumerProvider;

    public ProviderRepositoryFactory(Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider, Provider<UserSession> userSessionProvider, Provider<TermsConfigStore> configStoreProvider, Provider<DiagnoseConsumer> diagnoseConsumerProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
        this.userSessionProvider = userSessionProvider;
        this.configStoreProvider = configStoreProvider;
        this.diagnoseConsumerProvider = diagnoseConsumerProvider;
    }

    public static ProviderRepositoryFactory of(Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider, Provider<UserSession> userSessionProvider, Provider<TermsConfigStore> configStoreProvider, Provider<DiagnoseConsumer> diagnoseConsumerProvider) {
        return new ProviderRepositoryFactory(contextProvider, appInfoProvider, userSessionProvider, configStoreProvider, diagnoseConsumerProvider);
    }

    public static MParticleAnalytics newInstance(Context context, AppInfo appInfo, UserSession userSession, TermsConfigStore configStore, DiagnoseConsumer diagnoseConsumer) {
        return new MParticleAnalytics(context, appInfo, userSession, configStore, diagnoseConsumer);
    }

    @Override
    public MParticleAnalytics get() {
        // Each call constructs a new MParticleAnalytics from freshly fetched dependencies. They
        // are passed in the constructor's order: context, app info, session, config store,
        // diagnose consumer.
        return newInstance(contextProvider.get(), appInfoProvider.get(), userSessionProvider.get(), configStoreProvider.get(), diagnoseConsumerProvider.get());
    }
}
