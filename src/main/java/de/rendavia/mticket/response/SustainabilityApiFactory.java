/*
 * Singleton that turns a Retrofit instance into a SustainabilityService implementation via
 * retrofit.create, throwing at once when retrofit is null.
 */
package de.rendavia.mticket.response;

import retrofit2.Retrofit;

public final class SustainabilityApiFactory {
    public static final SustainabilityApiFactory INSTANCE = new SustainabilityApiFactory();

    private SustainabilityApiFactory() {
    }

    public final SustainabilityService createSustainabilityService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a proxy whose methods map to the HTTP calls declared on the interface.
        Object service = retrofit.create(SustainabilityService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(SustainabilityService::class.java)");
        return (SustainabilityService) service;
    }
}
