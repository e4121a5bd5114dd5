/*
 * Loads input streams for string models by passing them to the registry's Uri-to-InputStream
 * loader; the factory's release has nothing to free.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader extends StringDataLoader<InputStream> {

    public UriStreamLoader(DataLoader<Uri, InputStream> uriDataFetcher) {
        super(uriDataFetcher);
    }

    public static class UriStreamLoaderFactory implements DataLoaderFactory<String, InputStream> {

        @Override
        public DataLoader<String, InputStream> build(Context context, DataLoaderRegistry factories) {
            return new UriStreamLoader(factories.buildModelLoader(Uri.class, InputStream.class));

        }

        @Override
        public void release() {

        }
    }
}
