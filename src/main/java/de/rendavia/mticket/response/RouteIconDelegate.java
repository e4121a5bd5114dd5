/*
 * Renders walking-path annotations as map lines. The map first calls canHandle to choose this
 * delegate for a model, then loadIcon, then passes that icon to createMarkerOptions. When a model
 * changes, updateMarker only recolours the existing line. Both snippet and label come from the
 * encoded shape, so a path's identity is its shape string. The remaining overrides forward to
 * DefaultImpls with this delegate.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Map renderer for the lines of a route's walks (WalkingPathAnnotation): a polyline along the
 * decoded shape, 4dp wide, in the annotation's colour. Lines have no icon.
 */
public final class RouteIconDelegate implements MapIconDelegate<WalkingPathAnnotation> {
    /**
     * Used only to turn the 4dp line width into pixels.
     */
    private final Context context;

    public RouteIconDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // Any other model type returns false, so this delegate does not render it.
        return any instanceof WalkingPathAnnotation;
    }

    @Override
    @WorkerThread
    public Object loadIcon(WalkingPathAnnotation annotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // Returns null, so the icon that createMarkerOptions later receives is null and is not
        // read.
        return null;
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(WalkingPathAnnotation annotation, Object icon) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // The shape is decoded on every call. The width is 4dp in pixels for this context, for
        // example 8px at a density of 2.
        return new PolylineMapItem(PolylineKt.decodePolyline(annotation.getShape()), DimensionUtils.dpToPx(context, 4), new Background.Solid(true), annotation.getColor(), 1.0f);
    }

    @Override
    public String getSnippet(WalkingPathAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // Snippet and label are the same string: shape "abc" gives "walking_path_abc", so two
        // paths with the same shape share it.
        return Intrinsics.stringPlus("walking_path_", annotation.getShape());
    }

    @Override
    public String getLabel(WalkingPathAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        return Intrinsics.stringPlus("walking_path_", annotation.getShape());
    }

    @Override
    public boolean isSelectable(WalkingPathAnnotation annotation) {
        return DefaultImpls.isSelectable(this, annotation);
    }

    /**
     * An existing line takes the new colour; its points stay, since the id is the shape.
     */
    @Override
    public void updateMarker(MarkerContext<?> markerContext, WalkingPathAnnotation oldModel, WalkingPathAnnotation newModel) {
        Intrinsics.checkNotNullParameter(markerContext, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // Only a colour change touches the marker. When both colours are equal, nothing is called.
        if (oldModel.getColor() != newModel.getColor()) {
            markerContext.setColor(newModel.getColor());
        }
    }

    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, WalkingPathAnnotation oldModel, WalkingPathAnnotation newModel, Object icon) {
        // This and the overrides below keep the interface's default behaviour by forwarding to
        // DefaultImpls.
        DefaultImpls.updatePayload(this, markerHolder, oldModel, newModel, icon);
    }

    @Override
    public String getClusterTitle(List<? extends WalkingPathAnnotation> items) {
        return DefaultImpls.getClusterTitle(this, items);
    }

    @Override
    @WorkerThread
    public Pair<Object, Pair<Float, Float>> createIcons(List<? extends WalkingPathAnnotation> items, ImageConverter iconFactory) {
        return DefaultImpls.createIcons(this, items, iconFactory);
    }

    @Override
    public View createInfoView(WalkingPathAnnotation annotation, ViewGroup viewGroup, boolean attachToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        return DefaultImpls.createInfoView(this, annotation, viewGroup, attachToParent, loadImage);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, WalkingPathAnnotation oldModel, WalkingPathAnnotation newModel) {
        DefaultImpls.onMarkerChanged(this, polylineRenderer, oldModel, newModel);
    }
}
