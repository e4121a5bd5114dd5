/*
 * Singleton MapIconDelegate for MapPinModel items on a map. The Object-typed interface methods
 * cast their arguments to MapPinModel and forward to typed overloads, so callers are expected to
 * check canHandle first, since any other item type fails the cast. Several overloads pass straight
 * to the interface's default implementations. The class supplies its own label, snippet, icon,
 * marker options and payload update. Every pin uses the same fixed drawable as its icon.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;
import com.vallato.mapannotation.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public final class MapPinRenderer implements MapIconDelegate {
    public static final MapPinRenderer INSTANCE = new MapPinRenderer();

    private MapPinRenderer() {
    }

    @Override
    public void updateMarker(MarkerContext markerContext, Object oldItem, Object newItem) {
        updateMarker(markerContext, (MapPinModel) oldItem, (MapPinModel) newItem);
    }

    @Override
    public String getLabel(Object item) {
        return getLabel((MapPinModel) item);
    }

    @Override
    public boolean isSelectable(Object item) {
        return isSelectable((MapPinModel) item);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer polylineRenderer, Object oldItem, Object newItem) {
        onMarkerChanged(polylineRenderer, (MapPinModel) oldItem, (MapPinModel) newItem);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(Object item, Object icon) {
        return createMarkerOptions((MapPinModel) item, icon);
    }

    @Override
    public Object loadIcon(Object item, ImageConverter imageConverter) {
        return loadIcon((MapPinModel) item, imageConverter);
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // A null argument throws from the parameter check instead of returning false.
        return any instanceof MapPinModel;
    }

    @Override
    public View createInfoView(Object item, ViewGroup viewGroup, boolean z, Function3 composableFunction3) {
        return createInfoView((MapPinModel) item, viewGroup, z, composableFunction3);
    }

    @Override
    public void updatePayload(MarkerHolder markerHolder, Object oldItem, Object newItem, Object tag) {
        updatePayload(markerHolder, (MapPinModel) oldItem, (MapPinModel) newItem, tag);
    }

    @Override
    public String getSnippet(Object item) {
        return getSnippet((MapPinModel) item);
    }

    public String getSnippet(MapPinModel pin) {
        Intrinsics.checkNotNullParameter(pin, "<this>");
        // Every pin shares this constant snippet.
        return "map_pin";
    }

    public String getLabel(MapPinModel pin) {
        Intrinsics.checkNotNullParameter(pin, "<this>");
        // The label is map_pin_ plus the pin id, e.g. id 42 gives map_pin_42, so labels stay
        // distinct as long as ids do.
        return Intrinsics.stringPlus("map_pin_", pin.getId());
    }

    public void updateMarker(MarkerContext<?> markerContext, MapPinModel oldItem, MapPinModel newItem) {
        // No pin-specific behaviour; the interface default decides how the marker is updated.
        MapIconDelegate.DefaultImpls.updateMarker(this, markerContext, oldItem, newItem);
    }

    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, MapPinModel oldItem, MapPinModel newItem) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, oldItem, newItem);
    }

    /**
     * Runs off the main thread. Every pin gets the same drawable, so the pin is used for nothing
     * beyond its null check.
     */
    @WorkerThread
    public Object loadIcon(MapPinModel pin, ImageConverter imageConverter) {
        Intrinsics.checkNotNullParameter(pin, "<this>");
        Intrinsics.checkNotNullParameter(imageConverter, "iconFactory");
        return imageConverter.createImageFromResource(R.drawable.marker_jelbistation);
    }

    public MapFeature.MapFeatureOptions createMarkerOptions(MapPinModel pin, Object obj) {
        Intrinsics.checkNotNullParameter(pin, "<this>");
        // Without an icon no options are built and null is returned; otherwise the marker takes
        // the pin's location, its elevation and the icon, with fixed values for the remaining
        // arguments.
        return obj == null ? null : new MarkerModel(pin.getLocation(), obj, false, pin.getElevation(), 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4048, null);
    }

    public View createInfoView(MapPinModel pin, ViewGroup viewGroup, boolean z, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        return MapIconDelegate.DefaultImpls.createInfoView(this, pin, viewGroup, z, composableFunction3);
    }

    public void updatePayload(MarkerHolder<?> markerHolder, MapPinModel oldItem, MapPinModel newItem, Object tag) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A null tag leaves the current icon in place; a non-null tag becomes the new icon.
        if (tag != null) {
            markerHolder.setIcon(tag);
        }
        // The position is rewritten only when the coordinates differ, which skips a redundant move
        // when only other fields changed.
        if (!Intrinsics.areEqual(oldItem.getLatLng(), newItem.getLatLng())) {
            markerHolder.setPosition(newItem.getLatLng());
        }
    }

    public boolean isSelectable(MapPinModel pin) {
        return MapIconDelegate.DefaultImpls.isSelectable(this, pin);
    }

    /**
     * Cluster icons and titles come from the interface defaults.
     */
    @Override
    @WorkerThread
    public Pair createIcons(List list, ImageConverter imageConverter) {
        return MapIconDelegate.DefaultImpls.createIcons(this, list, imageConverter);
    }

    @Override
    public String getClusterTitle(List list) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, list);
    }
}
