/*
 * Dagger-style factory that builds a DeepLinkHandler2 from an ActionRegistry and a Region via
 * TicketRepositoryImpl.createRouterNavigator.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.Region;
import dagger.internal.Preconditions;

public final class RegionServiceFactory implements TrackableResult<DeepLinkHandler2> {
    private final Provider<ActionRegistry> actionRegistryProvider;
    private final Provider<Region> regionProvider;

    public RegionServiceFactory(Provider<ActionRegistry> actionRegistryProvider, Provider<Region> regionProvider) {
        this.actionRegistryProvider = actionRegistryProvider;
        this.regionProvider = regionProvider;
    }

    public static RegionServiceFactory create(Provider<ActionRegistry> actionRegistryProvider, Provider<Region> regionProvider) {
        return new RegionServiceFactory(actionRegistryProvider, regionProvider);
    }

    /**
     * Rejects a null result through Preconditions.checkNotNullFromProvides, which throws
     * NullPointerException.
     */
    public static DeepLinkHandler2 provideService(ActionRegistry actionRegistry, Region region) {
        return Preconditions.checkNotNullFromProvides(TicketRepositoryImpl.INSTANCE.createRouterNavigator(actionRegistry, region));
    }

    @Override
    public DeepLinkHandler2 get() {
        return provideService(actionRegistryProvider.get(), regionProvider.get());
    }
}
