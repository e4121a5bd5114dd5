/*
 * Provider singleton for dependency wiring. Each method null-checks its arguments and returns one
 * object, and no state is shared between calls. Several methods return only an interface type
 * (MapIconDelegate, DeepLinkHandler2, ScreenContent, StationStore), so callers see only that
 * interface.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import retrofit2.Retrofit;

public final class OnDemandModule {
    /**
     * The single shared instance; the private constructor allows no other.
     */
    final public static OnDemandModule INSTANCE = new OnDemandModule();
    private OnDemandModule() {
    }

    public final BounceAnimationStore provideOnDemandViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new BounceAnimationStore(context);
    }

    public final SharingApi provideOnDemandService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit generates the implementation of the SharingApi interface from its declared
        // endpoints.
        SharingApi service = retrofit.create(SharingApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(OnDemandService::class.java)");
        return service;
    }

    public final MapIconDelegate<?> provideStopImageAdapter(Context context, AppImageLoader appImageLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        // Builds a new renderer on every call.
        return new VehicleAnnotationRenderer(context, appImageLoader);
    }

    public final MapIconDelegate<?> provideStopMapIconAdapter(Context context, TypeIconRenderer stopMapIconArtist) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
        // The context is checked but not used; only the icon renderer is passed on.
        return new RentalStationAnnotationRenderer(stopMapIconArtist);
    }

    public final DeepLinkHandler2 provideRouter(ActionRegistry router, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        return new IntentRouter(router, navigator);
    }

    public final MapIconDelegate<?> provideEmptyAdapter() {
        // Returns the same shared renderer instance on every call.
        return WaypointRenderer.INSTANCE;
    }

    public final ScreenContent<?> provideRentalViewModel(SharingBookingController manager, StatusRepository store, AppImageLoader appImageLoader, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // All four dependencies go straight into a new screen content object.
        return new RentalScreenContent(manager, store, appImageLoader, navigator);
    }

    public final DeepLinkHandler2 provideAppInfoRouter(CompositeNavigator navigator, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new RideHailingDeepLinkHandler(navigator, appInfo);
    }

    public final StationStore provideCityPickerRouter(CompositeNavigator navigator, CityManager cityManager) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(cityManager, "cityManager");
        // The registrar is returned typed as StationStore.
        return new VehicleRouteRegistrar(navigator, cityManager);
    }
}
