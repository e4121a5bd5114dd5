package com.vallato.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.caverock.androidsvg.h;

import de.rendavia.mticket.response.ColorUtils;
import de.rendavia.mticket.response.ImageResult2;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ib3;
import de.rendavia.mticket.response.kb3;
import de.rendavia.mticket.response.ok;
import de.rendavia.mticket.response.vk;
import kotlin.NoWhenBranchMatchedException;

import java.io.IOException;

import kotlin.text.g;

/**
 * Loads SVG into an android bitmap
 *
 * It uses external library for SVG parsing
 *
 * The optional _color_ is drawn over the rendered SVG (SRC_ATOP), tinting its visible pixels.
 */
public final class SvgBitmapDecoder implements kb3<ImageResult2, Bitmap> {
    private final ok bitmapPool;

    public SvgBitmapDecoder(ok bitmapPool) {
        Intrinsics.f(bitmapPool, "bitmapPool");
        this.bitmapPool = bitmapPool;
    }

    /**
     * Renders the SVG at its own size, reusing a pooled ARGB_8888 bitmap when one is free.
     */
    private final vk decodeSvg(ImageResult2.SvgResult svgResult) {
        h svg = svgResult.getSvg();
        String svgId = svgResult.getSvgId();
        // The float size is truncated, so 24.9 wide gives 24 pixels.
        int svgWidth = (int)svg.g();
        int svgHeight = (int)svg.f();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bmp = this.bitmapPool.b(svgWidth, svgHeight, config);
        if (bmp == null) {
            bmp = Bitmap.createBitmap(svgWidth, svgHeight, config);
            Intrinsics.e(bmp, "createBitmap(svgWidth, svgHeight, config)");
        }
        Canvas canvas = new Canvas(bmp);
        svg.n(canvas, new RectF(0.0f, 0.0f, (float)svgWidth, (float)svgHeight));
        // A null or blank svgId means no tint; if it doesn't parse, opaque black is used.
        if (svgId != null && !g.u(svgId)) {
            canvas.drawColor(ColorUtils.parseColor(svgId, -16777216), PorterDuff.Mode.SRC_ATOP);
        }
        // The bitmap is wrapped with the pool so it can go back to the pool when released.
        return vk.b(bmp, this.bitmapPool);
    }

    @Override
    public ib3<Bitmap> b(ImageResult2 source, int iconWidth, int iconHeight) throws IOException {
        Intrinsics.f(source, "source");
        vk result;
        if (source instanceof ImageResult2.SvgResult) {
            result = this.decodeSvg((ImageResult2.SvgResult) source);
        } else if (source instanceof ImageResult2.BitmapResult) {
            result = vk.b(((ImageResult2.BitmapResult) source).getBitmap(), this.bitmapPool);
        } else {
            // Any other ImageResult2 subtype is rejected.
            throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @Override
    public String a() {
        // Empty id string returned to the loader.
        return "";
    }
}
