/*
 * Declares the location Api entry: a client key, a builder and a public Api object named
 * LocationServices.API that ties them together. A static block creates the fused location,
 * geofencing and settings implementations when the class loads. getFusedLocationProviderClient
 * returns a new client for the given context on each call.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.api.Api;

public class LocationServices {

    /**
     * The key that pairs the Api object below with its LocationClient instances.
     */
    private static final Api.ClientKey<LocationClient> API = new Api.ClientKey<>();

    private static final Api.ClientBuilder<LocationClient, Api.ApiOptions.NoOptions> clientBuilder = new LocationServicesBuilder();

    @RecentlyNonNull
    public static final Api<Api.ApiOptions.NoOptions> clientKey =
            new Api<>("LocationServices.API", clientBuilder, API);

    static {
        // These three objects are created once at class load and not kept in any field.
        new FusedLocationApiImpl();
        new GeofencingApiImpl();
        new SettingsApiImpl();
    }

    @RecentlyNonNull
    public static com.google.android.gms.location.FusedLocationProviderClient getFusedLocationProviderClient(@RecentlyNonNull
    Context context) {
        // A new client is built on every call; nothing is cached.
        return new com.google.android.gms.location.FusedLocationProviderClient(context);
    }

}
