/*
 * Singleton module whose methods build location-search dependencies: a PlaceShortcutHandler, two
 * Moshi-backed stores, a Retrofit-generated ConfigSource and a fixed map-pin callback. Each method
 * first passes its arguments through Intrinsics.checkParameterNotNull. Each method then builds a
 * new object per call, except provideDefaultCallback, which returns the same
 * MapPinRenderer.INSTANCE every time.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;
import retrofit2.Retrofit;

public final class LocationSearchModule {
    public static final LocationSearchModule INSTANCE = new LocationSearchModule();

    private LocationSearchModule() {
    }

    public final DeepLinkHandler2 provideRouterNavigator(ActionRegistry actionRegistry, CompositeNavigator compositeNavigator) {
        Intrinsics.checkParameterNotNull(actionRegistry, "router");
        Intrinsics.checkParameterNotNull(compositeNavigator, "navigator");
        return new PlaceShortcutHandler(actionRegistry, compositeNavigator);
    }

    public final LocalStore provideLocalStore(Context context, Moshi moshi) {
        Intrinsics.checkParameterNotNull(context, "context");
        Intrinsics.checkParameterNotNull(moshi, "moshi");
        return new LocalStore(context, moshi);
    }

    public final LocationFilterStore provideRemoteStore(Context context, Moshi moshi) {
        Intrinsics.checkParameterNotNull(context, "context");
        Intrinsics.checkParameterNotNull(moshi, "moshi");
        return new LocationFilterStore(context, moshi);
    }

    public final ConfigSource provideReverseGeocodeService(Retrofit retrofit) {
        Intrinsics.checkParameterNotNull(retrofit, "retrofit");
        // retrofit.create generates an implementation of the ConfigSource interface; the result is
        // checked through Intrinsics before the cast.
        Object service = retrofit.create(ConfigSource.class);
        Intrinsics.checkExpressionNotNull(service, "retrofit.create(ReverseGeocodeService::class.java)");
        return (ConfigSource) service;
    }

    public final MapIconDelegate<?> provideDefaultCallback() {
        return MapPinRenderer.INSTANCE;
    }
}
