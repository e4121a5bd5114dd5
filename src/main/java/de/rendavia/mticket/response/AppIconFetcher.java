package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.vallato.core.model.AppInfo;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * <p>{@link AppIconFetcher} draws the drawable named by a {@link NamedImageRequest},
 * looked up for the given {@link AppInfo}, into a bitmap, tinted if the request has a color.</p>
 */
public final class AppIconFetcher implements BackgroundTask<ImageResult2> {
    private final AppInfo appInfo;
    private final Context context;
    private final BitmapPool bitmapPool;
    private final NamedImageRequest model;

    /**
     * Creates the fetcher.
     * @param context         the context used to resolve resources
     * @param appInfo         the app info used for the drawable lookup
     * @param bitmapPool      the pool bitmaps are taken from
     * @param model           the request naming the drawable
     * @throws NullPointerException if an argument is null
     */
    public AppIconFetcher(Context context, AppInfo appInfo, BitmapPool bitmapPool, NamedImageRequest model) {
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(appInfo, "appInfo");
        Objects.requireNonNull(bitmapPool, "bitmapPool");
        Objects.requireNonNull(model, "model");

        this.context = context;
        this.appInfo = appInfo;
        this.bitmapPool = bitmapPool;
        this.model = model;
    }

    @Override
    public String getTitle() {
        return model.toString();
    }

    @Override
    public ImageResult2 execute(Priority priority) {
        Objects.requireNonNull(priority, "priority");
        Resources resources = context.getResources();
        Objects.requireNonNull(resources, "context.resources");

        // The drawable is looked up by name for this app info; an unknown name fails the load
        // instead of drawing an empty bitmap.
        Integer drawableId = DrawableResources.findDrawableId(resources, appInfo, model.getName());
        if (drawableId == null) {
            String message = "Drawable R.drawable." + model.getName() + " not found";
            throw new IllegalArgumentException(message);
        }
        int drawableRes = drawableId;
        // mutate() keeps the color filter set below from changing other users of the same
        // drawable.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        // The same size value is applied to both width and height
        Integer widthSize = model.getSize();
        // Without a size the intrinsic width is used; the result is scaled and truncated, e.g.
        // size 24 at scale 1.5 gives 36.
        int width = (int) ((widthSize == null ? drawable.getIntrinsicWidth() : widthSize.intValue()) * model.getScale());
        Integer heightSize = model.getSize();
        int height = (int) ((heightSize == null ? drawable.getIntrinsicHeight() : heightSize.intValue()) * model.getScale());
        // A pooled bitmap of this size and config is reused when available; otherwise a new one is
        // created.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        String tintColor = model.getColorOverlay();
        // A blank tint leaves the drawable untinted; an unparseable one falls back to -16777216,
        // opaque black as ARGB. SRC_ATOP keeps the drawable's alpha and replaces its colors.
        if (tintColor != null && !StringsKt.isBlank(tintColor)) {
            int color = ColorUtils.parseColor(model.getColorOverlay(), -16777216);
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
        drawable.draw(canvas);
        return new ImageResult2.BitmapResult(bitmap);
    }

    /**
     * Nothing to prepare or cancel; all work happens in execute.
     */
    @Override
    public void prepare() {
    }

    @Override
    public void cancel() {
    }
}
