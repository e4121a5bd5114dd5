/*
 * Singleton whose one method builds a new TripHistoryIntentHandler from router, navigator and app
 * info on each call. It returns the handler as a DeepLinkHandler2, and a null argument fails the
 * Intrinsics checks first.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;

/**
 * Provider method for the deep link handler that opens the trip history.
 */
public final class DeepLinkHandlerModule {
    public static final DeepLinkHandlerModule INSTANCE = new DeepLinkHandlerModule();

    private DeepLinkHandlerModule() {
    }

    public final DeepLinkHandler2 provideDeepLinkHandler(ActionRegistry router, CompositeNavigator navigator, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new TripHistoryIntentHandler(router, navigator, appInfo);
    }
}
