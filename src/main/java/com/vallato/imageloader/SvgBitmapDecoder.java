/*
 * Turns an ImageResult2 into a Glide Bitmap resource. Bitmap results are wrapped as they are. SVG
 * results are drawn at their document size onto a bitmap from the shared BitmapPool, or onto a new
 * one when the pool returns null, optionally tinted, and then wrapped with the same pool.
 */
package com.vallato.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.caverock.androidsvg.SVG;

import de.rendavia.mticket.response.ColorUtils;
import de.rendavia.mticket.response.ImageResult2;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import java.io.IOException;

import kotlin.text.StringsKt;

/**
 * Loads SVG into an android bitmap
 *
 * It uses external library for SVG parsing
 *
 * The optional _color_ is drawn over the rendered SVG (SRC_ATOP), tinting its visible pixels.
 */
public final class SvgBitmapDecoder implements ResourceDecoder<ImageResult2, Bitmap> {
    /**
     * Supplies bitmaps for SVG drawing and is also handed to each BitmapResource, so released
     * bitmaps can return to it.
     */
    private final BitmapPool bitmapPool;

    public SvgBitmapDecoder(BitmapPool bitmapPool) {
        Intrinsics.f(bitmapPool, "bitmapPool");
        this.bitmapPool = bitmapPool;
    }

    private final BitmapResource decodeSvg(ImageResult2.SvgResult svgResult) {
        SVG svg = svgResult.getSvg();
        String svgId = svgResult.getSvgId();
        // Document sizes are truncated to int, so a 24.7 by 24.2 document gets a 24 by 24 bitmap,
        // and the SVG is drawn into exactly that rectangle.
        int svgWidth = (int)svg.getDocumentWidth();
        int svgHeight = (int)svg.getDocumentHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bmp = this.bitmapPool.get(svgWidth, svgHeight, config);
        // Creating a bitmap is the fallback for when the pool has none of this size and config.
        if (bmp == null) {
            bmp = Bitmap.createBitmap(svgWidth, svgHeight, config);
            Intrinsics.e(bmp, "createBitmap(svgWidth, svgHeight, config)");
        }
        Canvas canvas = new Canvas(bmp);
        svg.renderToCanvas(canvas, new RectF(0.0f, 0.0f, (float)svgWidth, (float)svgHeight));
        // Tinting is skipped when svgId is null or blank; otherwise svgId is parsed as a color
        // with a fallback value, and SRC_ATOP keeps the drawn alpha, so only pixels the SVG
        // painted take the color.
        if (svgId != null && !StringsKt.isBlank(svgId)) {
            canvas.drawColor(ColorUtils.parseColor(svgId, -16777216), PorterDuff.Mode.SRC_ATOP);
        }
        return BitmapResource.obtain(bmp, this.bitmapPool);
    }

    @Override
    public Resource<Bitmap> decode(ImageResult2 source, int iconWidth, int iconHeight) throws IOException {
        Intrinsics.f(source, "source");
        BitmapResource result;
        // Only the two ImageResult2 subtypes are handled, and any other subtype throws
        // NoWhenBranchMatchedException; iconWidth and iconHeight are never read, so the output
        // size comes from the SVG or the original bitmap.
        if (source instanceof ImageResult2.SvgResult) {
            result = this.decodeSvg((ImageResult2.SvgResult) source);
        } else if (source instanceof ImageResult2.BitmapResult) {
            result = BitmapResource.obtain(((ImageResult2.BitmapResult) source).getBitmap(), this.bitmapPool);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @Override
    public String getId() {
        return "";
    }
}
