/*
 * Adapts MapItemModel items to map markers. canHandle accepts them, and loadIcon renders an item
 * and converts the image with the given ImageConverter. createMarkerOptions and updatePayload then
 * place markers at the anchor that the same TypeIconRenderer measures. Each item goes through
 * ItemMapperKt.toItemModel before rendering or measuring, so icon and anchor come from the same
 * converted model. Cluster titles, grouped icons, info views, selection and the marker change
 * hooks all forward to the interface's DefaultImpls.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature.MapFeatureOptions;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

/**
 * Renders map markers for MapItemModel items; icon bitmaps and anchors both come from the
 * injected TypeIconRenderer.
 */
public final class StopMarkerRenderer implements MapIconDelegate<MapItemModel> {
    private final TypeIconRenderer stopMapIconArtist;

    public StopMarkerRenderer(TypeIconRenderer stopMapIconArtist) {
        Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
        this.stopMapIconArtist = stopMapIconArtist;
    }

    @Override
    public boolean canHandle(Object obj) {
        // A null argument throws instead of returning false; any non-null object other than a
        // MapItemModel is declined.
        Intrinsics.checkNotNullParameter(obj, "any");
        return obj instanceof MapItemModel;
    }

    @Override
    public String getClusterTitle(List<? extends MapItemModel> items) {
        return DefaultImpls.getClusterTitle(this, items);
    }

    @WorkerThread
    public Object loadIcon(MapItemModel dotAnnotation, ImageConverter imageConverter) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        Intrinsics.checkNotNullParameter(imageConverter, "iconFactory");
        // The item is converted with toItemModel, drawn by renderType, and the image is handed to
        // the converter; whatever the converter returns is passed back as a plain Object.
        return imageConverter.convertBitmap(this.stopMapIconArtist.renderType(ItemMapperKt.toItemModel(dotAnnotation)));
    }

    @Override
    @WorkerThread
    public Pair<Object, Pair<Float, Float>> createIcons(List<? extends MapItemModel> list, ImageConverter imageConverter) {
        return DefaultImpls.createIcons(this, list, imageConverter);
    }

    public MapFeatureOptions createMarkerOptions(MapItemModel dotAnnotation, Object obj) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        // Without an icon no marker is built, so a null icon yields null options rather than a
        // marker with no image.
        if (obj == null) {
            return null;
        }
        Pair<Float, Float> anchor = this.stopMapIconArtist.measureType(ItemMapperKt.toItemModel(dotAnnotation));
        // Position and z-index come from the item, and the two anchor coordinates come from
        // measureType on the converted model; the other arguments are fixed values.
        return new MarkerModel(dotAnnotation.getLocation(), obj, false, dotAnnotation.getZIndex(), anchor.getFirst().floatValue(), anchor.getSecond().floatValue(), 0.0F, 0.0F, 0.0F, 0.0F, null, null, 4032, null);
    }

    public boolean isSelectable(MapItemModel dotAnnotation) {
        return DefaultImpls.isSelectable(this, dotAnnotation);
    }

    public String getSnippet(MapItemModel dotAnnotation) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        // The snippet is "dot_" followed by the item's color, so a color of 5 gives "dot_5".
        return Intrinsics.stringPlus("dot_", dotAnnotation.getColor());
    }

    @Override
    public View createInfoView(MapItemModel dotAnnotation, ViewGroup viewGroup, boolean z, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        return DefaultImpls.createInfoView(this, dotAnnotation, viewGroup, z, composableFunction3);
    }

    public String getLabel(MapItemModel dotAnnotation) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        // The label uses the location rather than the color, so two items at the same location
        // share a label even when their colors differ.
        return Intrinsics.stringPlus("dot_", dotAnnotation.getLocation());
    }

    public void updatePayload(MarkerHolder<?> markerHolder, MapItemModel oldModel, MapItemModel newModel, Object obj) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // The anchor is measured from the new model on every update, so it is reapplied even when
        // the icon and location are unchanged.
        Pair<Float, Float> measureType = this.stopMapIconArtist.measureType(ItemMapperKt.toItemModel(newModel));
        float floatValue = measureType.getFirst().floatValue();
        float floatValue2 = measureType.getSecond().floatValue();
        // A null icon keeps the marker's current icon while the anchor is still refreshed.
        if (obj != null) {
            markerHolder.setIcon(obj);
        }
        markerHolder.setAnchor(floatValue, floatValue2);
        // The position is written only when the location changed, so an update at the same place
        // never moves the marker.
        if (!Intrinsics.areEqual(oldModel.getLocation(), newModel.getLocation())) {
            markerHolder.setPosition(newModel.getLocation());
        }
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, MapItemModel dotAnnotation, MapItemModel dotAnnotation2) {
        DefaultImpls.onMarkerChanged(this, polylineRenderer, dotAnnotation, dotAnnotation2);
    }

    @Override
    public void updateMarker(MarkerContext<?> markerContext, MapItemModel dotAnnotation, MapItemModel dotAnnotation2) {
        DefaultImpls.updateMarker(this, markerContext, dotAnnotation, dotAnnotation2);
    }
}
