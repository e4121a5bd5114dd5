/*
 * A disk cache factory that puts cached images in a folder under the app's cache directory, with a
 * size cap passed to the base factory. The folder is resolved only when the base factory asks the
 * provider for it.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.io.File;

public final class ImageDiskCache extends DirectoryDiskCacheFactory {

    public ImageDiskCache(final Context context) {
        // 262144000 bytes is 250 × 1024 × 1024, a 250 MiB cap.
        this(context, "image_manager_disk_cache", 262144000);
    }

    public ImageDiskCache(final Context context, final String cacheName, int maxSize) {
        super(
                new DirectoryDiskCacheFactory.CacheDirectoryProvider() {
                    @Override
                    public File getCacheDirectory() {
                        final java.io.File cacheDir = context.getCacheDir();
                        // With no cache directory the provider returns null, and the base factory
                        // receives no folder.
                        if (cacheDir == null) {
                            return null;
                        }
                        // A null cacheName means the cache directory itself is used rather than a
                        // subfolder.
                        if (cacheName != null) {
                            return new java.io.File(cacheDir, cacheName);
                        }
                        return cacheDir;
                    }
                },
                maxSize);
    }
}
