/*
 * Draws the heading marker for a BearingAnnotation and keeps it in step with the map. loadIcon
 * paints a bitmap off the main thread and hands it to the ImageConverter. createMarkerOptions then
 * places that icon at the annotation's position with its rotation. Later annotations reach
 * updatePayload, which changes on the existing marker only what differs. The fixed label keeps a
 * single marker, and the accuracy in the snippet decides which icon it wears.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.vallato.map.MapFeature;
import com.vallato.map.bearing.Accuracy;
import com.vallato.ui.R;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Map renderer for the user's heading (BearingAnnotation, set by BearingTracker): a dot with a
 * pointer, drawn flat and turned to the bearing. The less the bearing can be trusted, the fainter
 * the pointer.
 */
public final class DirectionIconDelegate implements MapIconDelegate<BearingAnnotation> {
    private final Context context;

    public DirectionIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof BearingAnnotation;
    }

    @Override
    @WorkerThread
    public Object loadIcon(BearingAnnotation annotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // The bitmap is a 40 dp square with the dot centred: at density 2.0 that is 80 px, with
        // centre 40, dot radius 16 and border 4.
        int sizePx = DimensionUtils.dpToPx(context, 40);
        float center = sizePx / 2f;
        float dotRadius = DimensionUtils.dpToPx(context, 8);
        float borderPx = DimensionUtils.dpToPx(context, 2);
        int color = ContextCompat.getColor(context, R.color.primary2);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The pointer: a wedge above the dot, pointing north before the marker is rotated.
        paint.setColor(color);
        paint.setAlpha(pointerAlpha(annotation.getAccuracy()));
        Path pointer = new Path();
        // The tip sits on the top edge and the base half a radius above centre. At density 2.0 the
        // points are (40,0), (56,32) and (24,32), so the base lies inside the dot drawn next and
        // is hidden by it.
        pointer.moveTo(center, 0f);
        pointer.lineTo(center + dotRadius, center - dotRadius / 2f);
        pointer.lineTo(center - dotRadius, center - dotRadius / 2f);
        pointer.close();
        canvas.drawPath(pointer, paint);
        // Back to full opacity so the ring and the dot are not drawn with the pointer's alpha.
        paint.setAlpha(255);
        paint.setColor(Color.WHITE);
        // The white disc is borderPx larger than the dot and is drawn after the pointer, covering
        // the wedge's base. It leaves a white ring once the coloured dot goes on top.
        canvas.drawCircle(center, center, dotRadius + borderPx, paint);
        paint.setColor(color);
        canvas.drawCircle(center, center, dotRadius, paint);
        return iconFactory.convertBitmap(bitmap);
    }

    /**
     * HIGH gives 255, MEDIUM 170 and LOW 85, in steps of a third. Any other accuracy gives 0, a
     * fully transparent pointer. A null accuracy makes the switch throw NullPointerException.
     */
    private static int pointerAlpha(Accuracy accuracy) {
        switch (accuracy) {
            case HIGH:
                return 255;
            case MEDIUM:
                return 170;
            case LOW:
                return 85;
            default:
                return 0;
        }
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(BearingAnnotation annotation, Object icon) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // Without an icon there are no options and so no marker. The annotation's rotation goes to
        // the marker, so one bitmap serves every bearing.
        return icon == null ? null : new MarkerModel(annotation.getPosition(), icon, true, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f, annotation.getRotation(), 0.0f, null, null, 3824, null);
    }

    /**
     * One icon for each accuracy; the rotation is the marker's, not the icon's.
     */
    @Override
    public String getSnippet(BearingAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        return Intrinsics.stringPlus("bearing_", annotation.getAccuracy());
    }

    /**
     * There is one heading on the map, so every annotation shares one id and moves one marker.
     */
    @Override
    public String getLabel(BearingAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        return "bearing";
    }

    /**
     * isSelectable and the overrides below keep the interface's default behaviour by calling its
     * DefaultImpls.
     */
    @Override
    public boolean isSelectable(BearingAnnotation annotation) {
        return DefaultImpls.isSelectable(this, annotation);
    }

    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, BearingAnnotation oldModel, BearingAnnotation newModel, Object icon) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // A null icon keeps the marker's current one. Position and rotation are set only when they
        // changed, so an unchanged annotation leaves the marker as it is.
        if (icon != null) {
            markerHolder.setIcon(icon);
        }
        if (!Intrinsics.areEqual(oldModel.getPosition(), newModel.getPosition())) {
            markerHolder.setPosition(newModel.getPosition());
        }
        if (oldModel.getRotation() != newModel.getRotation()) {
            markerHolder.setRotation(newModel.getRotation());
        }
    }

    @Override
    public String getClusterTitle(List<? extends BearingAnnotation> items) {
        return DefaultImpls.getClusterTitle(this, items);
    }

    @Override
    @WorkerThread
    public Pair<Object, Pair<Float, Float>> createIcons(List<? extends BearingAnnotation> items, ImageConverter iconFactory) {
        return DefaultImpls.createIcons(this, items, iconFactory);
    }

    @Override
    public View createInfoView(BearingAnnotation annotation, ViewGroup viewGroup, boolean attachToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        return DefaultImpls.createInfoView(this, annotation, viewGroup, attachToParent, loadImage);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, BearingAnnotation oldModel, BearingAnnotation newModel) {
        DefaultImpls.onMarkerChanged(this, polylineRenderer, oldModel, newModel);
    }

    @Override
    public void updateMarker(MarkerContext<?> markerContext, BearingAnnotation oldModel, BearingAnnotation newModel) {
        DefaultImpls.updateMarker(this, markerContext, oldModel, newModel);
    }
}
