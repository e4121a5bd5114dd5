/*
 * Loader that turns Integer models into ParcelFileDescriptor data. Its factory gets a
 * Uri-to-ParcelFileDescriptor loader from the multi-model factory and hands it, together with the
 * context, to the ResourceIdLoader base.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorUriLoader extends ResourceIdLoader<ParcelFileDescriptor> {

    public static class ParcelFileDescriptorUriLoaderFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        @Override
        public ResourceLoader<Integer, ParcelFileDescriptor> build(Context context, MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ParcelFileDescriptorUriLoader(context, multiModelLoaderFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public ParcelFileDescriptorUriLoader(Context context, ResourceLoader<Uri, ParcelFileDescriptor> resourceLoader) {
        super(context, resourceLoader);
    }
}
