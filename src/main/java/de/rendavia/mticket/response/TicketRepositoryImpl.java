package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;

/**
 * Provider methods for two deep link handlers of the activity: ride hailing links, and routes
 * opened from the nearby screen within the selected region.
 */
public final class TicketRepositoryImpl {
    public static final TicketRepositoryImpl INSTANCE = new TicketRepositoryImpl();

    private TicketRepositoryImpl() {
    }

    public final DeepLinkHandler2 provideDeepLinkHandler(CompositeNavigator navigator, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new RideHailingDeepLinkHandler(navigator, appInfo);
    }

    public final DeepLinkHandler2 createRouterNavigator(ActionRegistry router, Region region) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(region, "region");
        return new NearbyRouteIntentHandler(router, region);
    }
}
