/*
 * Opens a packaged asset as a ParcelFileDescriptor and closes it again, by overriding the open and
 * close hooks of AssetLoader, which receives the asset manager and path from the constructor.
 */
package de.rendavia.mticket.response;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetParcelLoader extends AssetLoader<ParcelFileDescriptor> {
    public AssetParcelLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected ParcelFileDescriptor open(AssetManager assetManager, String assetPath) throws IOException {
        // AssetManager.openFd only works for assets stored uncompressed in the package and throws
        // otherwise, so this loader suits only such assets.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor assetData) throws IOException {
        assetData.close();
    }
}
