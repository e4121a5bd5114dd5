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

/**
 * Stateless singleton for MapPinModel markers. The Object overloads cast and forward to the typed
 * ones, so passing any other type throws ClassCastException.
 */
public final class MapPinRenderer implements Holder2 {
    public static final MapPinRenderer INSTANCE = new MapPinRenderer();

    private MapPinRenderer() {
    }

    @Override
    public void updateItem(MarkerContext markerContext, Object oldItem, Object newItem) {
        updateItem(markerContext, (MapPinModel) oldItem, (MapPinModel) newItem);
    }

    @Override
    public String getMarkerId(Object item) {
        return getMarkerId((MapPinModel) item);
    }

    @Override
    public boolean isCollapsible(Object item) {
        return isCollapsible((MapPinModel) item);
    }

    @Override
    public void updateClusterItem(PolylineRenderer polylineRenderer, Object oldItem, Object newItem) {
        updateClusterItem(polylineRenderer, (MapPinModel) oldItem, (MapPinModel) newItem);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(Object item, Object icon) {
        return createMarkerOptions((MapPinModel) item, icon);
    }

    @Override
    public Object createIcon(Object item, ImageConverter imageConverter) {
        return createIcon((MapPinModel) item, imageConverter);
    }

    @Override
    public boolean isSupported(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof MapPinModel;
    }

    @Override
    public View createView(Object item, ViewGroup viewGroup, boolean z, Function3 composableFunction3) {
        return createView((MapPinModel) item, viewGroup, z, composableFunction3);
    }

    @Override
    public void updateView(MarkerHolder markerHolder, Object oldItem, Object newItem, Object tag) {
        updateView(markerHolder, (MapPinModel) oldItem, (MapPinModel) newItem, tag);
    }

    @Override
    public String getMarkerType(Object item) {
        return getMarkerType((MapPinModel) item);
    }

    public String getMarkerType(MapPinModel pin) {
        // Every pin shares one marker type, whatever the pin's fields.
        Intrinsics.checkNotNullParameter(pin, "<this>");
        return "map_pin";
    }

    public String getMarkerId(MapPinModel pin) {
        Intrinsics.checkNotNullParameter(pin, "<this>");
        // The pin id gets a fixed prefix, e.g. id 42 gives "map_pin_42".
        return Intrinsics.stringPlus("map_pin_", pin.getId());
    }

    public void updateItem(MarkerContext<?> markerContext, MapPinModel oldItem, MapPinModel newItem) {
        Holder2.DefaultImpls.updateItem(this, markerContext, oldItem, newItem);
    }

    public void updateClusterItem(PolylineRenderer<?> polylineRenderer, MapPinModel oldItem, MapPinModel newItem) {
        Holder2.DefaultImpls.updateClusterItem(this, polylineRenderer, oldItem, newItem);
    }

    @WorkerThread
    public Object createIcon(MapPinModel pin, ImageConverter imageConverter) {
        Intrinsics.checkNotNullParameter(pin, "<this>");
        Intrinsics.checkNotNullParameter(imageConverter, "iconFactory");
        // Every pin uses the same drawable, whatever the pin's fields.
        return imageConverter.createImageFromResource(R.drawable.marker_jelbistation);
    }

    public MapFeature.MapFeatureOptions createMarkerOptions(MapPinModel pin, Object obj) {
        Intrinsics.checkNotNullParameter(pin, "<this>");
        // Without an icon there are no marker options. Position and rotation come from the pin,
        // and the other arguments are fixed.
        return obj == null ? null : new MarkerOptions2(pin.getLatLng(), obj, false, pin.getRotation(), 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4048, null);
    }

    public View createView(MapPinModel pin, ViewGroup viewGroup, boolean z, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        return Holder2.DefaultImpls.createView(this, pin, viewGroup, z, composableFunction3);
    }

    public void updateView(MarkerHolder<?> markerHolder, MapPinModel oldItem, MapPinModel newItem, Object tag) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A null tag leaves the existing tag in place.
        if (tag != null) {
            markerHolder.setTag(tag);
        }
        // Position is pushed only when the coordinates differ. Rotation and other changed fields
        // are not applied here.
        if (!Intrinsics.areEqual(oldItem.getLatLng(), newItem.getLatLng())) {
            markerHolder.setPosition(newItem.getLatLng());
        }
    }

    public boolean isCollapsible(MapPinModel pin) {
        return Holder2.DefaultImpls.isCollapsible(this, pin);
    }

    @Override
    @WorkerThread
    public ClusterIcon createClusterIcon(List list, ImageConverter imageConverter) {
        return Holder2.DefaultImpls.createClusterIcon(this, list, imageConverter);
    }

    @Override
    public String getClusterId(List list) {
        return Holder2.DefaultImpls.getClusterId(this, list);
    }
}
