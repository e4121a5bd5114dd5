package de.rendavia.mticket.response;

import retrofit2.Retrofit;

/**
 * Provides ability to create {@link OnDemandCameraService}.
 */
public final class CameraServiceFactory {

    public static final CameraServiceFactory INSTANCE = new CameraServiceFactory();

    private CameraServiceFactory() {}

    /**
     * Creates a {@link OnDemandCameraService} from the given {@link Retrofit} instance.
     *
     * @param retrofit {@link Retrofit} client.
     * @return the created camera service
     */
    public final OnDemandCameraService createOnDemandCameraService(Retrofit retrofit) {
        // The null check and the result check keep Kotlin's non-null contract. Retrofit builds the
        // proxy from the interface annotations.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        Object obj2 = retrofit.create(OnDemandCameraService.class);

        Intrinsics.checkNotNullExpressionValue(obj2, "retrofit.create(OnDemandCameraService::class.java)");
        return (OnDemandCameraService) obj2;
    }
}
