/*
 * Singleton factory for transit dependencies. Most methods turn a Retrofit instance into an API
 * client by calling create with an interface class and casting the result; the rest wrap a given
 * collaborator in a new adapter object. Nothing is cached in this class, so every call yields a
 * new client or adapter, and the Retrofit passed in decides the base URL and converters for each
 * client.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import retrofit2.Retrofit;

public final class PublicTransportModule {

    /**
     * The single shared instance; the private constructor keeps any other instance from being
     * made.
     */
    public static final PublicTransportModule INSTANCE = new PublicTransportModule();

    private PublicTransportModule() {
    }

    public final TransitApi providePublicTransportService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        // The result is held as Object, so the cast to the requested interface is needed; Retrofit
        // rejects a class that is not an interface.
        Object create = retrofit.create(TransitApi.class);
        Intrinsics.e(create, "retrofit.create(PublicTr\u2026sportService::class.java)");
        return (TransitApi) create;
    }

    public final TransitApi2 provideTripService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(TransitApi2.class);
        Intrinsics.e(create, "retrofit.create(TripService::class.java)");
        return (TransitApi2) create;
    }

    public final OnThriftInterceptor provideDepartureService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(OnThriftInterceptor.class);
        Intrinsics.e(create, "retrofit.create(DeparturesService::class.java)");
        return (OnThriftInterceptor) create;
    }

    public final StopsApi provideNearbyStopsService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(StopsApi.class);
        Intrinsics.e(create, "retrofit.create(NearbyStopsService::class.java)");
        return (StopsApi) create;
    }

    /**
     * Wraps the navigator in a new NavigationRouterBinder on every call; nothing is cached.
     */
    public final StationStore provideNavigator(CompositeNavigator navigator) {
        Intrinsics.f(navigator, "navigator");
        return new NavigationRouterBinder(navigator);
    }

    /**
     * Builds a StopMarkerManager around the given icon renderer; this method and
     * provideImageLoaderAdapter both return MapIconDelegate<?>, so callers tell them apart by
     * method, not by type.
     */
    public final MapIconDelegate<?> provideStopMapIconAdapter(TypeIconRenderer stopMapIconArtist) {
        Intrinsics.f(stopMapIconArtist, "stopMapIconArtist");
        return new StopMarkerManager(stopMapIconArtist);
    }

    /**
     * Each call creates a new VehicleMarkerRenderer from the context, image loader and animator
     * passed in.
     */
    public final MapIconDelegate<?> provideImageLoaderAdapter(Context context, AppImageLoader appImageLoader, MarkerAnimator positionAnimator) {
        Intrinsics.f(context, "context");
        Intrinsics.f(appImageLoader, "appImageLoader");
        Intrinsics.f(positionAnimator, "positionAnimator");
        return new VehicleMarkerRenderer(context, appImageLoader, positionAnimator);
    }

    /**
     * Follows the same create-and-cast steps as providePublicTransportService, here for
     * HikeAndRideApi.
     */
    public final HikeAndRideApi provideVehiclesService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(HikeAndRideApi.class);
        Intrinsics.e(create, "retrofit.create(VehiclesService::class.java)");
        return (HikeAndRideApi) create;
    }

    public final Places provideSearchService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(Places.class);
        Intrinsics.e(create, "retrofit.create(SearchService::class.java)");
        return (Places) create;
    }

    public final Directions provideDirectionsService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(Directions.class);
        Intrinsics.e(create, "retrofit.create(DirectionsService::class.java)");
        return (Directions) create;
    }

    public final StopInformationService provideSchedulesService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(StopInformationService.class);
        Intrinsics.e(create, "retrofit.create(SchedulesService::class.java)");
        return (StopInformationService) create;
    }
}
