/*
 * Builds the route search feature's dependencies from a single shared INSTANCE. Each provide
 * method takes its collaborators and hands each one to Intrinsics with its parameter name. It then
 * either constructs a wrapper around them or asks Retrofit for an implementation of a service
 * interface and casts it. Some providers consume types that others here produce: an
 * ActiveTripStore is passed to both the snackbar provider and TripUpdater, and Retrofit backs the
 * three service providers.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import retrofit2.Retrofit;

public final class RouteSearchModule {
    /**
     * INSTANCE is the only instance, because the constructor is private.
     */
    public static final RouteSearchModule INSTANCE = new RouteSearchModule();

    private RouteSearchModule() {
    }

    /**
     * Wraps the navigator in a new NavigationRouterBinder on each call and returns it typed as
     * StationStore.
     */
    public final StationStore provideRouteNavigation(CompositeNavigator navigator) {
        Intrinsics.f(navigator, "navigator");
        return new NavigationRouterBinder(navigator);
    }

    /**
     * Takes an ActiveTripStore, the type that provideActiveTripStore returns, and builds a new
     * ActiveTripSnackbarProvider from it together with the context and navigator.
     */
    public final RecyclerDataSource provideActiveTripPresenter(
            Context context,
            CompositeNavigator navigator,
            ActiveTripStore activeTripStore
    ) {
        Intrinsics.f(context, "context");
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(activeTripStore, "activeTripStore");
        return new ActiveTripSnackbarProvider(context, navigator, activeTripStore);
    }

    public final ActiveTripStore provideActiveTripStore(
            Context context,
            com.squareup.moshi.Moshi moshi
    ) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        return new ActiveTripStore(context, moshi);
    }

    public final ActivityCallbacks provideTripUpdater(
            NetworkMonitor networkStateReceiver,
            ActiveTripService service,
            ActiveTripStore store,
            LocationSource locationProvider
    ) {
        Intrinsics.f(networkStateReceiver, "networkStateReceiver");
        Intrinsics.f(service, "service");
        Intrinsics.f(store, "store");
        Intrinsics.f(locationProvider, "locationProvider");
        return new TripUpdater(networkStateReceiver, service, store, locationProvider);
    }

    public final ActiveTripService provideActiveTripService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        // Retrofit builds a proxy for the service interface; each call creates a new instance.
        Object okHttpClient = retrofit.create(ActiveTripService.class);
        Intrinsics.e(okHttpClient, "retrofit.create(ActiveTripService::class.java)");
        return (ActiveTripService) okHttpClient;
    }

    /**
     * The label passed with the result names RouteSearchService, the typealias for TransitApi, so
     * both names refer to this one proxy type.
     */
    public final TransitApi provideRouteSearchService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object okHttpClient = retrofit.create(TransitApi.class);
        Intrinsics.e(okHttpClient, "retrofit.create(RouteSearchService::class.java)");
        return (TransitApi) okHttpClient;
    }

    /**
     * Always returns the same shared instance.
     */
    public final MapIconDelegate<?> provideNoopAdapter() {
        return PlatformGateRenderer.INSTANCE;
    }

    /**
     * Combines the action registry and navigator into a new RouteNavigator, exposed as
     * DeepLinkHandler2.
     */
    public final DeepLinkHandler2 provideRouteNavigator(
            ActionRegistry router,
            CompositeNavigator navigator
    ) {
        Intrinsics.f(router, "router");
        Intrinsics.f(navigator, "navigator");
        return new RouteNavigator(router, navigator);
    }

    public final FeedbackService provideRouteFeedbackService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object okHttpClient = retrofit.create(FeedbackService.class);
        Intrinsics.e(okHttpClient, "retrofit.create(RouteFeedbackService::class.java)");
        return (FeedbackService) okHttpClient;
    }
}
