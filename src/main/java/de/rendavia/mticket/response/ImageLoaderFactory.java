/*
 * Dagger factory for the new-integrations controller: it holds four providers and, on each get(),
 * takes one value from each and builds a new VehicleSharingManager, returned as
 * NewIntegrationsController. The static create does nothing beyond calling the constructor.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.value.NewIntegrations;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the new-integrations controller (VehicleSharingManager) from its preferences, the session
 * tracker, the remote config and the remote list of new integrations.
 */
public final class ImageLoaderFactory implements Factory<NewIntegrationsController> {
    /**
     * The providers are kept, not their values, so no dependency is resolved until get() runs.
     */
    private final Provider<IntegrationPreferences> storeProvider;
    private final Provider<SessionTracker> sessionTrackerProvider;
    private final Provider<AbFlagProvider> remoteConfigProvider;
    private final Provider<NewIntegrations> newIntegrationsProvider;

    public ImageLoaderFactory(Provider<IntegrationPreferences> storeProvider, Provider<SessionTracker> sessionTrackerProvider, Provider<AbFlagProvider> remoteConfigProvider, Provider<NewIntegrations> newIntegrationsProvider) {
        this.storeProvider = storeProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.newIntegrationsProvider = newIntegrationsProvider;
    }

    public static ImageLoaderFactory create(Provider<IntegrationPreferences> storeProvider, Provider<SessionTracker> sessionTrackerProvider, Provider<AbFlagProvider> remoteConfigProvider, Provider<NewIntegrations> newIntegrationsProvider) {
        return new ImageLoaderFactory(storeProvider, sessionTrackerProvider, remoteConfigProvider, newIntegrationsProvider);
    }

    @Override
    public NewIntegrationsController get() {
        // Each call builds a new controller; the arguments must stay in the order the
        // VehicleSharingManager constructor takes them.
        return new VehicleSharingManager(storeProvider.get(), sessionTrackerProvider.get(), remoteConfigProvider.get(), newIntegrationsProvider.get());
    }
}
