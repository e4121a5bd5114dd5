/*
 * Loads URL models as input streams by delegating to the registry's RemoteUrl-to-InputStream
 * loader; the nested factory builds that loader from the registry and has nothing to tear down.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

public class UrlStreamLoader extends UrlModelLoader<InputStream> {
    public UrlStreamLoader(ResourceLoader<RemoteUrl, InputStream> resourceLoader) {
        super(resourceLoader);
    }

    public static class UrlStreamLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ResourceLoader<URL, InputStream> build(Context context, LoaderFactoryRegistry factories) {
            return new UrlStreamLoader(factories.buildModelLoader(RemoteUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
