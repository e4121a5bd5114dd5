/*
 * Turns station indicators into map bitmaps. renderType sizes one indicator with widthOf and
 * heightOf and draws it from the left edge. renderStack adds up the widths of several indicators,
 * less their overlap, and draws each at its offset. draw chooses the shape by the indicator's
 * subtype and hands each disc to drawDisc, which asks bitmapLoader for the icon. All sizes pass
 * from dp through px.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

/**
 * Draws the map icons of stops from their station indicators: a coloured disc with the transport
 * icon, a plain dot, or two discs side by side. A stop with several indicators gets them drawn in
 * a row. Every icon is anchored at its centre. Icons are loaded through the bitmap loader, so
 * drawing runs off the main thread.
 */
public final class TypeIconRenderer {
    /**
     * At a density of 2 these give a 48 px disc, 64 px when selected, a 16 px dot and a 4 px ring.
     */
    private static final float DISC_DP = 24f;
    private static final float SELECTED_DISC_DP = 32f;
    private static final float DOT_DP = 8f;
    private static final float RING_DP = 2f;
    /** Indicators drawn in a row overlap by this part of a disc. */
    private static final float STACK_OVERLAP = 1f / 3f;

    private final Context context;
    /**
     * Takes an icon name and the wanted width and height in pixels; a null result leaves the disc
     * without an icon.
     */
    private final Function3<String, Integer, Integer, Bitmap> bitmapLoader;

    public TypeIconRenderer(Context context, Function3<String, Integer, Integer, Bitmap> bitmapLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmapLoader, "bitmapLoader");
        this.context = context;
        this.bitmapLoader = bitmapLoader;
    }

    public Bitmap renderType(StationIndicator indicator) {
        Intrinsics.checkNotNullParameter(indicator, "indicator");
        int width = widthOf(indicator);
        int height = heightOf(indicator);
        // The bitmap is sized to the indicator, so shapes drawn from its top-left corner fill it.
        // An indicator of an unlisted subtype leaves it blank.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap), indicator, 0f);
        return bitmap;
    }

    public Pair<Float, Float> measureType(StationIndicator indicator) {
        Intrinsics.checkNotNullParameter(indicator, "indicator");
        // The anchor is the bitmap's centre for every indicator, and measureTypes does the same
        // for a stack.
        return new Pair<>(0.5f, 0.5f);
    }

    public Pair<Float, Float> measureTypes(List<? extends StationIndicator> indicators) {
        Intrinsics.checkNotNullParameter(indicators, "indicators");
        return new Pair<>(0.5f, 0.5f);
    }

    /** The indicators in a row, each overlapping the one before; null for no indicators. */
    public Bitmap renderStack(List<? extends StationIndicator> indicators) {
        Intrinsics.checkNotNullParameter(indicators, "indicators");
        if (indicators.isEmpty()) {
            return null;
        }
        float width = 0f;
        int height = 0;
        for (int i = 0; i < indicators.size(); i++) {
            int indicatorWidth = widthOf(indicators.get(i));
            // Each indicator but the last adds two thirds of its width. Two unselected Singles at
            // density 2 give 32 + 48 = 80 px; a Dot then a Single give 10.67 + 48, which rounds up
            // to 59 px.
            width += i == indicators.size() - 1 ? indicatorWidth : indicatorWidth * (1f - STACK_OVERLAP);
            height = Math.max(height, heightOf(indicators.get(i)));
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float left = 0f;
        for (StationIndicator indicator : indicators) {
            canvas.save();
            // Centres a shorter indicator vertically, so a 16 px dot in a 48 px row moves down 16
            // px. save and restore keep these shifts from adding up.
            canvas.translate(0f, (height - heightOf(indicator)) / 2f);
            draw(canvas, indicator, left);
            canvas.restore();
            // Advances by the same overlapped width the first loop summed, so the last indicator
            // ends at the right edge, give or take the rounding up.
            left += widthOf(indicator) * (1f - STACK_OVERLAP);
        }
        return bitmap;
    }

    /**
     * Operator indicators get a white fill, so only their icon stands out inside the ring.
     */
    private void draw(Canvas canvas, StationIndicator indicator, float left) {
        if (indicator instanceof StationIndicator.Dot) {
            drawDisc(canvas, left, px(DOT_DP), ((StationIndicator.Dot) indicator).getColor(), null);
        } else if (indicator instanceof StationIndicator.Single) {
            StationIndicator.Single single = (StationIndicator.Single) indicator;
            drawDisc(canvas, left, discSize(single.isSelected()), single.getColor(), single.getIcon());
        } else if (indicator instanceof StationIndicator.StationOperatorIndicator) {
            StationIndicator.StationOperatorIndicator operator = (StationIndicator.StationOperatorIndicator) indicator;
            drawDisc(canvas, left, discSize(operator.isSelected()), Color.WHITE, operator.getIcon());
        } else if (indicator instanceof StationIndicator.Double) {
            StationIndicator.Double pair = (StationIndicator.Double) indicator;
            float size = px(DISC_DP);
            drawDisc(canvas, left, size, pair.getColor1(), pair.getIcon1());
            // The second disc starts two thirds of a disc further right, so the pair spans 5/3 of
            // a disc, the width that widthOf reserves.
            drawDisc(canvas, left + size * (1f - STACK_OVERLAP), size, pair.getColor2(), pair.getIcon2());
        }
    }

    /** A disc of the given colour with a white ring, and the icon, if any, in its middle. */
    private void drawDisc(Canvas canvas, float left, float size, int color, String icon) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = size / 2f;
        paint.setColor(Color.WHITE);
        // The white circle is drawn first and the coloured one, smaller by the ring width, over
        // it, which leaves a white ring.
        canvas.drawCircle(left + radius, radius, radius, paint);
        paint.setColor(color);
        canvas.drawCircle(left + radius, radius, radius - px(RING_DP), paint);
        if (icon == null || icon.isEmpty()) {
            return;
        }
        // A 48 px disc gets a 28 px icon (28.8 truncated), inset 10 px on each side.
        int iconSize = (int) (size * 0.6f);
        Bitmap iconBitmap = bitmapLoader.invoke(icon, iconSize, iconSize);
        if (iconBitmap != null) {
            float inset = (size - iconSize) / 2f;
            canvas.drawBitmap(iconBitmap, null, new RectF(left + inset, inset, left + inset + iconSize, inset + iconSize), paint);
        }
    }

    private int widthOf(StationIndicator indicator) {
        if (indicator instanceof StationIndicator.Double) {
            // Two discs overlapping by a third: ceil(48 × 5/3) = 80 px at density 2.
            return (int) Math.ceil(px(DISC_DP) * (2f - STACK_OVERLAP));
        }
        return heightOf(indicator);
    }

    private int heightOf(StationIndicator indicator) {
        if (indicator instanceof StationIndicator.Dot) {
            return (int) Math.ceil(px(DOT_DP));
        }
        if (indicator instanceof StationIndicator.Single) {
            return (int) Math.ceil(discSize(((StationIndicator.Single) indicator).isSelected()));
        }
        if (indicator instanceof StationIndicator.StationOperatorIndicator) {
            return (int) Math.ceil(discSize(((StationIndicator.StationOperatorIndicator) indicator).isSelected()));
        }
        // Double and any unlisted subtype use the unselected disc size.
        return (int) Math.ceil(px(DISC_DP));
    }

    private float discSize(boolean selected) {
        return px(selected ? SELECTED_DISC_DP : DISC_DP);
    }

    private float px(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
