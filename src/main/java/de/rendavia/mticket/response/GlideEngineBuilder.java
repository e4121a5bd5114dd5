/*
 * Assembles a LoaderFactory from image-loading parts and creates a default for every part still
 * null when build runs. The order inside build matters because the LoadEngine is built from the
 * executors and caches created before it. Only the decode format can be set from outside.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.util.concurrent.ExecutorService;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GlideEngineBuilder {
    private final Context context;

    private BitmapPool bitmapPool;
    private DiskStore.Factory diskCacheFactory;

    private ImageDecodeFormat decodeFormat;

    private ExecutorService diskCacheExecutor;

    private LoadEngine engine;

    private MemoryStore memoryCache;

    private ExecutorService sourceExecutor;

    public GlideEngineBuilder(Context context) {
        // Holding only the application context keeps the builder from retaining a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }

    LoaderFactory build() {
        if (this.sourceExecutor == null) {
            // One source thread per available processor, with at least one.
            this.sourceExecutor = new FifoPriorityThreadPoolExecutor(Math.max(1, Runtime.getRuntime().availableProcessors()));
        }
        if (this.diskCacheExecutor == null) {
            // The disk-cache pool has a single thread, so disk work runs one task at a time.
            this.diskCacheExecutor = new FifoPriorityThreadPoolExecutor(1);
        }
        CacheSizeCalculator sizeCalculator = new CacheSizeCalculator(this.context);
        if (this.bitmapPool == null) {
            // API levels below 11 get a stub pool instead of an LRU pool sized by the calculator.
            if (Build.VERSION.SDK_INT >= 11) {
                this.bitmapPool = new LruBitmapStore(sizeCalculator.getBitmapPoolSize());
            } else {
                this.bitmapPool = new BitmapStoreStub();
            }
        }
        if (this.memoryCache == null) {
            // The memory cache and the bitmap pool take their sizes from the same calculator built
            // from the context.
            this.memoryCache = new LruMemoryStore(sizeCalculator.getMemoryCacheSize());
        }
        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new InternalDiskCacheFactory(this.context);
        }
        // Every part is created only when it is null, so a second build reuses the same executors,
        // caches and engine.
        if (this.engine == null) {
            this.engine = new LoadEngine(this.memoryCache, this.diskCacheFactory, this.diskCacheExecutor, this.sourceExecutor);
        }
        if (this.decodeFormat == null) {
            // A null decode format, including one set through setDecodeFormat(null), falls back to
            // DEFAULT.
            this.decodeFormat = ImageDecodeFormat.DEFAULT;
        }
        return new LoaderFactory(this.engine, this.memoryCache, this.bitmapPool, this.context, this.decodeFormat);
    }

    public GlideEngineBuilder setDecodeFormat(ImageDecodeFormat imageDecodeFormat) {
        this.decodeFormat = imageDecodeFormat;
        return this;
    }
}
