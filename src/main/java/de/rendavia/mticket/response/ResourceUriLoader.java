/*
 * Loads integer resource IDs as InputStreams by handing the work to a Uri-to-InputStream loader.
 * The factory looks that delegate up from the multi-model loader factory.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class ResourceUriLoader extends ResourceIdLoader<InputStream> {

    public static class Factory implements ModelLoaderFactory<Integer, InputStream> {
        @Override
        public ResourceLoader<Integer, InputStream> build(Context context, MultiModelLoaderFactory multiModelLoaderFactory) {
            // The Uri-to-InputStream delegate is resolved when the factory builds this loader.
            return new ResourceUriLoader(context, multiModelLoaderFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public ResourceUriLoader(Context context, ResourceLoader<Uri, InputStream> resourceLoader) {
        super(context, resourceLoader);
    }
}
