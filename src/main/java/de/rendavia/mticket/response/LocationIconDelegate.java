/*
 * Draws each walking label into a bitmap on a worker thread, converts it to a map icon through the
 * given ImageConverter and wraps it in a MarkerModel at the annotation's location. getLabel is
 * keyed by location, so labels with the same duration in different places stay apart. Selection,
 * clustering, info views and marker changes are left to the interface's DefaultImpls;
 * updatePayload only swaps the icon.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.vallato.map.MapFeature;
import com.vallato.ui.R;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Map renderer for the walking-duration labels placed on a walk's line (WalkingAnnotation): a
 * rounded white label with the walking icon and the duration text, centred on its location.
 */
public final class LocationIconDelegate implements MapIconDelegate<WalkingAnnotation> {
    private final Context context;

    public LocationIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // Any model other than a WalkingAnnotation returns false.
        return any instanceof WalkingAnnotation;
    }

    @Override
    @WorkerThread
    public Object loadIcon(WalkingAnnotation annotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // Sizes are given in dp and converted to pixels for the context's density: 4 for padding,
        // 16 for the icon, 12 for the text size.
        int paddingPx = DimensionUtils.dpToPx(context, 4);
        int iconSizePx = DimensionUtils.dpToPx(context, 16);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.dark1));
        textPaint.setTextSize(DimensionUtils.dpToPx(context, 12));
        String text = annotation.getDurationText();
        // Rounding up keeps the bitmap from being narrower than the measured text.
        int textWidthPx = (int) Math.ceil(textPaint.measureText(text));
        // Padding, icon, padding, text, padding. For example, at density 2 with text 60 px wide: 8
        // + 32 + 8 + 60 + 8 = 116 px wide, and 32 + 16 = 48 px high.
        int width = paddingPx + iconSizePx + paddingPx + textWidthPx + paddingPx;
        int height = iconSizePx + 2 * paddingPx;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
        // A radius of half the height rounds both ends fully, giving a pill shape.
        float cornerRadius = height / 2f;
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), cornerRadius, cornerRadius, backgroundPaint);
        Drawable icon = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.route_search_walking_s);
        // The icon fills the square after the left padding and is vertically centred, since the
        // height is the icon plus two paddings.
        icon.setBounds(paddingPx, paddingPx, paddingPx + iconSizePx, paddingPx + iconSizePx);
        icon.draw(canvas);
        // The text's baseline is placed so that its height is centred in the label.
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // The text starts after the left padding, the icon and one more padding, matching the
        // width sum.
        canvas.drawText(text, 2 * paddingPx + iconSizePx, baseline, textPaint);
        return iconFactory.convertBitmap(bitmap);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(WalkingAnnotation annotation, Object icon) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // Without a loaded icon no marker options are built, so the caller gets null.
        return icon == null ? null : new MarkerModel(annotation.getLocation(), icon, false, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4080, null);
    }

    /**
     * Labels with the same duration text share one icon.
     */
    @Override
    public String getSnippet(WalkingAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        return Intrinsics.stringPlus("walking_", annotation.getDurationText());
    }

    @Override
    public String getLabel(WalkingAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // Labels for annotations at the same location share this value.
        return Intrinsics.stringPlus("walking_", annotation.getLocation());
    }

    @Override
    public boolean isSelectable(WalkingAnnotation annotation) {
        // Selectability comes from the interface's DefaultImpls.
        return DefaultImpls.isSelectable(this, annotation);
    }

    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, WalkingAnnotation oldModel, WalkingAnnotation newModel, Object icon) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // A null icon leaves the marker's current icon in place; the old and new models are not
        // compared.
        if (icon != null) {
            markerHolder.setIcon(icon);
        }
    }

    @Override
    public String getClusterTitle(List<? extends WalkingAnnotation> items) {
        return DefaultImpls.getClusterTitle(this, items);
    }

    @Override
    @WorkerThread
    public Pair<Object, Pair<Float, Float>> createIcons(List<? extends WalkingAnnotation> items, ImageConverter iconFactory) {
        // Cluster icons come from the interface's DefaultImpls, not from loadIcon's label drawing.
        return DefaultImpls.createIcons(this, items, iconFactory);
    }

    @Override
    public View createInfoView(WalkingAnnotation annotation, ViewGroup viewGroup, boolean attachToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        return DefaultImpls.createInfoView(this, annotation, viewGroup, attachToParent, loadImage);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, WalkingAnnotation oldModel, WalkingAnnotation newModel) {
        DefaultImpls.onMarkerChanged(this, polylineRenderer, oldModel, newModel);
    }

    @Override
    public void updateMarker(MarkerContext<?> markerContext, WalkingAnnotation oldModel, WalkingAnnotation newModel) {
        // Marker updates beyond the icon are left to the interface's DefaultImpls.
        DefaultImpls.updateMarker(this, markerContext, oldModel, newModel);
    }
}
