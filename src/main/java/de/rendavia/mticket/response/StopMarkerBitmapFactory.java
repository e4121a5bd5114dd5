/*
 * Draws a stop marker bitmap for a single-colour or double-colour image resource. The marker is a
 * fill shape plus a tinted outline, sized from the icon: one dp wider and two dp taller than the
 * icon. The icon bitmap comes from the loader function, and if the loader returns null the marker
 * is drawn without an icon. The double-colour path layers two outlines in different colours,
 * offset by one stroke width.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.WorkerThread;

import com.vallato.ui.R;
import kotlin.jvm.functions.Function3;

/**
 * Draws stop markers for single- and double-colour icons. Any other ImageResource throws
 * kotlin.NoWhenBranchMatchedException.
 */
public final class StopMarkerBitmapFactory {
    private final Context context;
    private final Function3<String, Integer, Integer, Bitmap> bitmapLoader;

    public StopMarkerBitmapFactory(Context context, Function3<? super String, ? super Integer, ? super Integer, Bitmap> loadBitmap) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadBitmap, "loadBitmap");
        this.context = context;
        // The loader is stored with narrowed generic types; its arguments are the icon name, a
        // colour and the size in pixels.
        bitmapLoader = (Function3<String, Integer, Integer, Bitmap>) loadBitmap;
    }

    @WorkerThread
    public final Bitmap createMarkerBitmap(ImageResource type, Integer iconSize) {
        Intrinsics.checkNotNullParameter(type, "type");
        Bitmap bitmap;
        if (type instanceof ImageResource.SingleColorIcon) {
            int imageSizePx = iconSize == null ? DimensionUtils.dpToPx(context, 9) : iconSize;
            // Example: if 9 dp is 18 px and 1 dp is 2 px, the icon is 18 px, the marker 20 px wide
            // and 22 px tall.
            int markerSizePx = imageSizePx + DimensionUtils.dpToPx(context, 1);

            /**
             * The marker is one dp taller than it is wide.
             */
            int markerVerticalSizePx = markerSizePx + DimensionUtils.dpToPx(context, 1);
            bitmap = Bitmap.createBitmap(markerSizePx, markerVerticalSizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The fill is drawn first, so the tinted outline drawn next lies on top of it.
            Drawable modeInfoCircle = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.marker_stop_large_fill);
            modeInfoCircle.setBounds(0, 0, markerSizePx, markerVerticalSizePx);
            modeInfoCircle.draw(canvas);

            Drawable modeCircle = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.marker_stop_large_outline);
            modeCircle.setBounds(0, 0, markerSizePx, markerVerticalSizePx);
            // SRC_ATOP replaces the outline's colour with the icon colour but keeps the drawable's
            // shape and alpha.
            modeCircle.setColorFilter(new PorterDuffColorFilter(((ImageResource.SingleColorIcon) type).getColor(), PorterDuff.Mode.SRC_ATOP));
            modeCircle.draw(canvas);
            // The icon is loaded in the same colour and at the icon size, not the marker size.
            Bitmap bitmap2 = bitmapLoader.invoke(((ImageResource.SingleColorIcon) type).getIcon(), ((ImageResource.SingleColorIcon) type).getColor(), imageSizePx);
            if (bitmap2 != null) {
                float halfImageSizePx = imageSizePx / 2f;

                /**
                 * The icon is centred horizontally and at 85% of the marker height vertically.
                 */
                float yCenterCorrection = markerVerticalSizePx * 0.85f;
                float icon_top = yCenterCorrection / 2f;
                // With the sizes above, yCenterCorrection is 22 * 0.85 = 18.7 and icon_top is
                // 9.35, so the 18 px icon is drawn at x 10 - 9 = 1 and y 0.35.
                canvas.drawBitmap(bitmap2, markerSizePx / 2f - halfImageSizePx, icon_top - halfImageSizePx, null);
            }
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n            val imageS\u2026         bitmap\n        }");
        } else {
            if (!(type instanceof ImageResource.DoubleColorIcon)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Same sizing as the single-colour path.
            int imageSizePx = iconSize == null ? DimensionUtils.dpToPx(context, 9) : iconSize;
            int markerSizePx = imageSizePx + DimensionUtils.dpToPx(context, 1);

            /**
             * The marker is one dp taller than it is wide.
             */
            int markerVerticalSizePx = markerSizePx + DimensionUtils.dpToPx(context, 1);

            /**
             * Draw outline (frame) as a background first
             */
            bitmap = Bitmap.createBitmap(markerSizePx, markerVerticalSizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int strokeWidthPx = DimensionUtils.dpToPx(context, 1);
            Drawable modeCircle1 = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.marker_stop_large_outline);
            // The first outline is shifted right by one stroke and ends one stroke short of the
            // bottom; with a 2 px stroke its bounds are 2, 0, 20, 20.
            modeCircle1.setBounds(strokeWidthPx, 0, markerSizePx, markerVerticalSizePx - strokeWidthPx);
            modeCircle1.setColorFilter(new PorterDuffColorFilter(((ImageResource.DoubleColorIcon) type).getColor2(), PorterDuff.Mode.SRC_ATOP));
            modeCircle1.draw(canvas);

            /**
             * Draw the filling over the frame, shifted by the stroke width
             */
            Drawable modeInfoCircle = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.marker_stop_large_fill);
            // With a 2 px stroke the fill's bounds are 0, 2, 18, 22, so the colour 2 outline still
            // shows along the top and right edges.
            modeInfoCircle.setBounds(0, strokeWidthPx, markerSizePx - strokeWidthPx, markerVerticalSizePx);
            modeInfoCircle.draw(canvas);

            /**
             * Draw the second color inside the frame
             */
            Drawable modeCircle2 = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.marker_stop_large_outline);
            // Uses the same bounds as the fill, so the colour 1 outline sits exactly on it.
            modeCircle2.setBounds(0, strokeWidthPx, markerSizePx - strokeWidthPx, markerVerticalSizePx);
            modeCircle2.setColorFilter(new PorterDuffColorFilter(((ImageResource.DoubleColorIcon) type).getColor1(), PorterDuff.Mode.SRC_ATOP));
            modeCircle2.draw(canvas);
            Bitmap icon1Bitmap = bitmapLoader.invoke(((ImageResource.DoubleColorIcon) type).getIcon1(), ((ImageResource.DoubleColorIcon) type).getColor1(), imageSizePx);
            if (icon1Bitmap != null) {
                // The icon is drawn at the left edge, 0.7 dp from the top, not centred; a null
                // bitmap from the loader skips it.
                float iconTopPx = DimensionUtils.dpToPxFloat(context, 0.7f);
                canvas.drawBitmap(icon1Bitmap, 0f, iconTopPx, null);
            }
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n            val imageS\u2026         bitmap\n        }");
        }
        return bitmap;
    }

}
