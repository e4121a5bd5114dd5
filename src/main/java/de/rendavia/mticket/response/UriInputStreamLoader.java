/*
 * Produces InputStream loading tasks for URIs in two ways: loadFromPath reads an asset through the
 * application's AssetManager, and loadFromUri reads through a content stream loader. The nested
 * factory builds the loader with a StreamModel-to-InputStream loader taken from the registry.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriInputStreamLoader extends BaseUriLoader<InputStream> {

    public UriInputStreamLoader(Context context, ResourceLoader<StreamModel, InputStream> inputStreamLoader) {
        super(context, inputStreamLoader);
    }

    @Override
    protected BackgroundTask<InputStream> loadFromPath(Context context, String path) {
        // Only the application context's AssetManager is handed on, not the context that was
        // passed in.
        return new AssetInputStreamLoader(context.getApplicationContext().getAssets(), path);
    }

    @Override
    protected BackgroundTask<InputStream> loadFromUri(Context context, Uri uri) {
        return new ContentStreamLoader(context, uri);
    }

    public static class UriInputStreamLoaderFactory implements ResourceLoaderFactory<Uri, InputStream> {

        @Override
        public ResourceLoader<Uri, InputStream> build(Context context, LoaderRegistry loaderRegistry) {
            // Each build call asks the registry for a fresh StreamModel-to-InputStream loader to
            // wrap.
            return new UriInputStreamLoader(context, loaderRegistry.buildLoader(StreamModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
            //do nothing
        }

    }
}
