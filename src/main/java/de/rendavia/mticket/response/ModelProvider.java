package de.rendavia.mticket.response;

/**
 * Each get() builds a new OnDemandCameraService from the ApiClient the provider supplies at that
 * moment. Nothing is cached here.
 */
public final class ModelProvider implements TrackableResult<OnDemandCameraService> {
    private final Provider3<ApiClient> provider;

    public ModelProvider(Provider3<ApiClient> provider) {
        this.provider = provider;
    }

    public static ModelProvider create(Provider3<ApiClient> provider) {
        return new ModelProvider(provider);
    }

    public static OnDemandCameraService provideModel(ApiClient apiClient) {
        return ProvisionChecks.checkNotNullProvided(CameraServiceFactory.INSTANCE.createOnDemandCameraService(apiClient));
    }

    @Override
    public OnDemandCameraService get() {
        return provideModel(this.provider.get());
    }
}
