/*
 * Turns a Retrofit that the caller supplies into the four transit API clients. Each provider
 * passes its interface to Retrofit.create, checks the result and casts it from Object to that
 * interface. The module keeps no state and caches nothing, so each result depends only on the
 * Retrofit passed in.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import retrofit2.Retrofit;

/**
 * The module of the public-transport services: each one is created from the given Retrofit, so it
 * shares that instance's base URL, client and converters.
 */
@StabilityInferred(parameters = 0)
public final class ClientModule {
    /**
     * The only instance, since the constructor is private.
     */
    public static final ClientModule INSTANCE = new ClientModule();

    private ClientModule() {
    }

    public final DeparturesService provideDeparturesService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create rejects a type that is not an interface; the result is held as Object,
        // so the cast below is what gives it the interface type.
        Object create = retrofit.create(DeparturesService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(DeparturesService::class.java)");
        return (DeparturesService) create;
    }

    public final GeocodeApi provideGeocodeApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(GeocodeApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(GeocodeApi::class.java)");
        return (GeocodeApi) create;
    }

    public final TransitTripApi provideTransitTripApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TransitTripApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(TransitTripApi::class.java)");
        return (TransitTripApi) create;
    }

    /**
     * The method name says vehicles service but it builds TransitVehicleApi, so search by the
     * type, not the name, when tracing its users.
     */
    public final TransitVehicleApi provideVehiclesService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TransitVehicleApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(TransitVehicleApi::class.java)");
        return (TransitVehicleApi) create;
    }
}
