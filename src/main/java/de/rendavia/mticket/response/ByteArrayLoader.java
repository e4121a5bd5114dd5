/*
 * Turns an in-memory byte array into a background task that yields an InputStream, and provides a
 * factory that creates a new loader for each build request. Each load creates a fresh
 * ByteArrayStreamTask that carries the model and this loader's prefix. The requested width and
 * height play no part in the result.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.io.InputStream;

/**
 * A {@link ResourceLoader} that serves byte arrays as {@link InputStream}s.
 */
public class ByteArrayLoader implements ResourceLoader<byte[], InputStream> {
    /**
     * Passed unchanged to every ByteArrayStreamTask; the no-argument constructor delegates with an
     * empty prefix.
     */
    private final String prefix;

    public ByteArrayLoader() {
        this("");
    }

    @Deprecated
    public ByteArrayLoader(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public BackgroundTask<InputStream> buildLoadData(byte[] model, int width, int height) {
        return createDataFetcher(model, width, height);
    }

    public BackgroundTask<InputStream> createDataFetcher(byte[] model, int width, int height) {
        return new ByteArrayStreamTask(model, prefix);
    }

    /** Factory for {@link ByteArrayLoader}s. */
    public static class ByteArrayLoaderFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ResourceLoader<byte[], InputStream> build(Context context,
                LoaderFactoryRegistry registry) {
            return new ByteArrayLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
