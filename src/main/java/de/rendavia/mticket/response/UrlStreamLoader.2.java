/*
 * Creates input-stream fetchers for ImageUrl models. Each model is first swapped for an equal one
 * already held in a shared cache, so equal URLs reuse a single ImageUrl instance.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import java.io.InputStream;

public class UrlStreamLoader implements ResourceLoader {
    private final KeyedLruCache<ImageUrl, ImageUrl> modelCache;

    public UrlStreamLoader(KeyedLruCache<ImageUrl, ImageUrl> keyedLruCache) {
        this.modelCache = keyedLruCache;
    }

    @Override
    public ResourceFetcher createFetcher(Object obj, int i, int i2) {
        return createStreamFetcher((ImageUrl) obj, i, i2);
    }

    public ResourceFetcher<InputStream> createStreamFetcher(ImageUrl model, int i, int i2) {
        KeyedLruCache<ImageUrl, ImageUrl> keyedLruCache = this.modelCache;
        if (keyedLruCache != null) {
            // The cache key ignores size and always uses 0 by 0. On a miss the model is stored as
            // its own value; on a hit the cached copy replaces it.
            ImageUrl cachedModel = keyedLruCache.get(model, 0, 0);
            if (cachedModel == null) {
                this.modelCache.put(model, 0, 0, model);
            } else {
                model = cachedModel;
            }
        }
        return new UrlStreamFetcher(model);
    }

    public static class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {
        /**
         * One cache, built with 500, is shared by every loader this factory builds.
         */
        private final KeyedLruCache<ImageUrl, ImageUrl> cache = new KeyedLruCache<>(500);

        @Override
        public ResourceLoader<ImageUrl, InputStream> build(Context context, LoaderRegistry loaderRegistry) {
            return new UrlStreamLoader(this.cache);
        }

        @Override
        public void teardown() {
        }
    }
}
