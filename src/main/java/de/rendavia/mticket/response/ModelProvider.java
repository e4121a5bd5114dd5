/*
 * Dagger provider that builds an OnDemandCameraService from an injected ApiClient, running
 * CameraServiceFactory on every get call.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModelProvider implements TrackableResult<OnDemandCameraService> {
    private final Provider<ApiClient> provider;

    public ModelProvider(Provider<ApiClient> provider) {
        this.provider = provider;
    }

    public static ModelProvider create(Provider<ApiClient> provider) {
        return new ModelProvider(provider);
    }

    public static OnDemandCameraService provideModel(ApiClient apiClient) {
        // Dagger's checkNotNullFromProvides throws if the factory returns null, because provided
        // values must be non-null.
        return Preconditions.checkNotNullFromProvides(CameraServiceFactory.INSTANCE.createOnDemandCameraService(apiClient));
    }

    @Override
    public OnDemandCameraService get() {
        return provideModel(this.provider.get());
    }
}
