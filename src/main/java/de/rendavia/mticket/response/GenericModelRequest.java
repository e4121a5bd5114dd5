/*
 * Request whose decoded resource is delivered unchanged: the constructor builds a load provider
 * from the loader, a decoder made by loaderFactory for the data and resource classes, and an
 * identity transcoder. It passes that provider to BaseRequest with the resource class as the
 * transcoded type, and also keeps the loader in a field.
 */
package de.rendavia.mticket.response;

import android.content.Context;

public class GenericModelRequest<ModelType, DataType, ResourceType> extends BaseRequest<ModelType, DataType, ResourceType, ResourceType> {

    private final ResourceLoader<ModelType, DataType> loader;

    GenericModelRequest(Context context, LoaderFactory loaderFactory, Class<ModelType> modelClass,
                        ResourceLoader<ModelType, DataType> loader, Class<DataType> dataClass,
                        Class<ResourceType> transcodedClass, RequestTracker requestTracker,
                        RequestOptions requestOptions, ImageRequestManager.RequestTargetTracker requestTargetTracker) {
        super(context, modelClass,
                buildRequest(loaderFactory, loader, dataClass, transcodedClass, IdentityTransformation.<ResourceType>identity()),
                transcodedClass, loaderFactory, requestTracker, requestOptions);

        this.loader = loader;
    }

    /**
     * Generic over model, data, resource and transcoded types; with the identity transcoder used
     * here, Z and R are the same type.
     */
    private static <A, T, Z, R> LoadProvider<A, T, Z, R> buildRequest(
            LoaderFactory loaderFactory,
            ResourceLoader<A, T> loader,
            Class<T> dataClass,
            Class<Z> resourceClass,
            Transformer<Z, R> transcoder) {

        ModelDecoder<T, Z> decoder = loaderFactory.createModelDecoder(dataClass, resourceClass);

        return new ResourceTransformer<A, T, Z, R>(loader, transcoder, decoder);
    }
}
