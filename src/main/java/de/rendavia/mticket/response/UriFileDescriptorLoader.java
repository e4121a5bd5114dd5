/*
 * Serves ParcelFileDescriptor data for String models by wrapping the Uri-to-ParcelFileDescriptor
 * loader in StringModelDataLoader. Factory.build asks LoaderFactoryRegistry for that Uri loader on
 * every call, and teardown has nothing to release.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriFileDescriptorLoader extends StringModelDataLoader<ParcelFileDescriptor> {
    public static class Factory implements ModelDataLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public ModelDataLoader<String, ParcelFileDescriptor> build(Context context, LoaderFactoryRegistry loaderFactories) {
            return new UriFileDescriptorLoader(loaderFactories.buildLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public UriFileDescriptorLoader(ModelDataLoader<Uri, ParcelFileDescriptor> modelLoader) {
        super(modelLoader);
    }
}
