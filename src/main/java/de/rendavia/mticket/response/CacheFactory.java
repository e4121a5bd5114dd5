/*
 * Builds a CacheConfig for a context by asking the shared CacheLocator for the cache directory and
 * then for a size derived from that directory.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.io.File;

public final class CacheFactory {

    static {
        new CacheFactory();
    }

    private CacheFactory() {
    }

    public static final CacheConfig createCacheConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        CacheLocator locator = CacheLocator.INSTANCE;
        File directory = locator.getCacheDirectory(context);
        // The size depends on the chosen directory, so the directory lookup has to happen first.
        long size = locator.getCacheSize(directory);

        return new CacheConfig(directory, size);
    }
}
