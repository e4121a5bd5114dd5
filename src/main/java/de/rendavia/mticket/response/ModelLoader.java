/*
 * The image loader calls getResourceFetcher once per request. That method picks a background task
 * by the model's runtime type and wraps it in TaskFetcher, which passes the loader's load,
 * cleanup, id and cancel calls on to the task. Every named-image task gets the same context, app
 * info and bitmap pool. Every stop task uses the one stop marker factory built in the constructor,
 * and loadBitmap reaches the loaded icons only through that factory.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.vallato.core.model.AppInfo;

import kotlin.jvm.functions.Function3;

/**
 * Finds the task that produces the image of a model: named images are drawn from the app's
 * drawables, stop markers by the stop marker factory, which loads the icons inside a marker
 * through loadBitmap.
 */
public final class ModelLoader implements com.bumptech.glide.load.model.ModelLoader<ImageModel, ImageResult2> {
    private final Context context;
    private final AppInfo appInfo;
    private final BitmapPool bitmapPool;
    private final StopMarkerBitmapFactory stopMarkerBitmapFactory;

    public ModelLoader(Context context, AppInfo appInfo, BitmapPool bitmapPool, Function3<? super String, ? super Integer, ? super Integer, Bitmap> loadBitmap) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(bitmapPool, "bitmapPool");
        Intrinsics.checkNotNullParameter(loadBitmap, "loadBitmap");
        this.context = context;
        this.appInfo = appInfo;
        this.bitmapPool = bitmapPool;
        // The factory is built once per loader, so every stop request made through this loader
        // shares it.
        this.stopMarkerBitmapFactory = new StopMarkerBitmapFactory(context, loadBitmap);
    }

    @Override
    public DataFetcher<ImageResult2> getResourceFetcher(ImageModel model, int width, int height) {
        Intrinsics.checkNotNullParameter(model, "model");
        BackgroundTask<ImageResult2> task;
        // Only these two model types are handled; any other ImageModel throws
        // IllegalArgumentException and never gets a fetcher.
        if (model instanceof NamedImageRequest) {
            task = new AppIconFetcher(this.context, this.appInfo, this.bitmapPool, (NamedImageRequest) model);
        } else if (model instanceof StopImageRequest) {
            task = new StopIconFetcher(this.stopMarkerBitmapFactory, (StopImageRequest) model);
        } else {
            throw new IllegalArgumentException("Unsupported image model: " + model);
        }
        return new TaskFetcher(task);
    }

    /**
     * Runs a background task as the image loader's fetcher.
     */
    private static final class TaskFetcher implements DataFetcher<ImageResult2> {
        private final BackgroundTask<ImageResult2> task;

        TaskFetcher(BackgroundTask<ImageResult2> task) {
            this.task = task;
        }

        @Override
        public ImageResult2 loadData(com.bumptech.glide.Priority priority) throws Exception {
            // The image loader's priority is mapped to the task's Priority by constant name.
            // Priority must have a constant for every name the loader can pass, or valueOf throws
            // IllegalArgumentException.
            return this.task.execute(Priority.valueOf(priority.name()));
        }

        @Override
        public void cleanup() {
            this.task.prepare();
        }

        @Override
        public String getId() {
            // The fetcher's id is the task's title, so two tasks with the same title report the
            // same id.
            return this.task.getTitle();
        }

        @Override
        public void cancel() {
            this.task.cancel();
        }
    }
}
