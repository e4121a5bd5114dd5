/*
 * A Glide bitmap transformation that copies each image into an ARGB_8888 bitmap of the same size.
 * It draws the source through a shader as one rounded rectangle, and getId keys cached results by
 * radius.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Draws the image with its corners rounded by the given radius in pixels.
 */
public final class RoundedCorners extends BitmapTransformation {
    private final int radius;

    public RoundedCorners(int radius, BitmapPool bitmapPool) {
        super(bitmapPool);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size; outWidth and outHeight are ignored, so no scaling
        // happens here.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap of that size is reused when the pool has one; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle matches the bitmap exactly, so the CLAMP tiling never repeats edge pixels.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0f, 0f, width, height), this.radius, this.radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Instances with different radii give different images, so the radius is part of the id.
        return "RoundedCorners(radius=" + this.radius + ')';
    }
}
