/*
 * Supplies the two ParcelFileDescriptor tasks the base loader asks for: an asset task on the
 * application's AssetManager and a content task for a Uri. The nested factory gets a UrlModel
 * loader from the multi-model factory and hands it, with the context, to the base class.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorLoader extends BaseFileLoader<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoader(Context context, ResourceLoader<UrlModel, ParcelFileDescriptor> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    protected BackgroundTask<ParcelFileDescriptor> buildAssetLoader(Context context, String uri) {
        Context applicationContext = context.getApplicationContext();
        AssetManager assets = applicationContext.getAssets();
        return new AssetParcelLoader(assets, uri);
    }

    @Override
    protected BackgroundTask<ParcelFileDescriptor> buildUriLoader(Context context, Uri model) {
        return new ContentParcelLoader(context, model);
    }

    public static class ParcelFileDescriptorLoaderFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {

        @Override
        public ResourceLoader<Uri, ParcelFileDescriptor> build(Context context, MultiModelLoaderFactory multiFactory) {
            ResourceLoader<UrlModel, ParcelFileDescriptor> urlLoader = multiFactory.build(UrlModel.class, ParcelFileDescriptor.class);
            return new ParcelFileDescriptorLoader(context, urlLoader);
        }

        @Override
        public void teardown() {

        }
    }
}
