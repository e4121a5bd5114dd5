/*
 * Draws trip waypoints on a map as a stateless singleton delegate for TripResponse.Place items.
 * canHandle accepts only Place objects. The Object-typed overrides cast their arguments to Place
 * and forward to the typed methods, so an item of any other type fails with ClassCastException.
 * loadIcon supplies the icon, always from the same drawable resource, and createMarkerOptions
 * turns a place plus that icon into a MarkerModel at the place's position. Info views, selection,
 * payload and marker updates, cluster titles and icon batches go to the
 * MapIconDelegate.DefaultImpls implementations.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;
import com.vallato.ondemand.sharing.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public final class WaypointRenderer implements MapIconDelegate {
    /**
     * The single shared instance; the private constructor prevents others.
     */
    public static final WaypointRenderer INSTANCE = new WaypointRenderer();

    private WaypointRenderer() {
    }

    public MapFeature.MapFeatureOptions createMarkerOptions(TripResponse.Place place, Object markerIcon) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        // Without a loaded icon no marker options are built, and the method returns null.
        if (markerIcon == null) {
            return null;
        }
        // The marker takes the place's position and the icon; every other argument is a fixed
        // constant, identical for all waypoints.
        return new MarkerModel(place.getPosition(), markerIcon, false, 4.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4048, null);
    }

    @WorkerThread
    public Object loadIcon(TripResponse.Place place, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // Ignores the place, so every waypoint shares one icon image; it is marked for worker
        // threads, where the image is created from the resource.
        return iconFactory.createImageFromResource(R.drawable.general_map_from);
    }

    public View createInfoView(TripResponse.Place item, ViewGroup container, boolean isTablet, Function3<? super String, ? super Integer, ? super ImageView, Unit> cachedImage) {
        return MapIconDelegate.DefaultImpls.createInfoView(this, item, container, isTablet, cachedImage);
    }

    public boolean isSelectable(TripResponse.Place place) {
        return MapIconDelegate.DefaultImpls.isSelectable(this, place);
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof TripResponse.Place;
    }

    public String getLabel(TripResponse.Place place) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        // Appends the string form of the position to trip_waypoint_, so waypoints whose positions
        // print differently get different labels.
        return Intrinsics.stringPlus("trip_waypoint_", place.getPosition());
    }

    @Override
    public String getSnippet(Object obj) {
        // Casts to Place before delegating; a non-Place argument throws ClassCastException.
        return getSnippet((TripResponse.Place) obj);
    }

    public void updatePayload(MarkerHolder<?> markerHolder, TripResponse.Place newItem, TripResponse.Place oldItem, Object cachedIcon) {
        MapIconDelegate.DefaultImpls.updatePayload(this, markerHolder, newItem, oldItem, cachedIcon);
    }

    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, TripResponse.Place newItem, TripResponse.Place oldItem) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, newItem, oldItem);
    }

    public void updateMarker(MarkerContext<?> markerHolder, TripResponse.Place newItem, TripResponse.Place oldItem) {
        MapIconDelegate.DefaultImpls.updateMarker(this, markerHolder, newItem, oldItem);
    }

    public String getSnippet(TripResponse.Place place) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        // Every waypoint returns this same constant snippet, unlike the position-based label.
        return "trip_waypoint";
    }

    @Override
    public void updateMarker(MarkerContext markerContext, Object obj, Object obj2) {
        updateMarker(markerContext, (TripResponse.Place) obj, (TripResponse.Place) obj2);
    }

    @Override
    public String getLabel(Object obj) {
        return getLabel((TripResponse.Place) obj);
    }

    @Override
    public boolean isSelectable(Object obj) {
        return isSelectable((TripResponse.Place) obj);
    }

    @Override
    public String getClusterTitle(List list) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, list);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer polylineRenderer, Object obj, Object obj2) {
        onMarkerChanged(polylineRenderer, (TripResponse.Place) obj, (TripResponse.Place) obj2);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(Object obj, Object obj2) {
        return createMarkerOptions((TripResponse.Place) obj, obj2);
    }

    @Override
    public Object loadIcon(Object obj, ImageConverter iconFactory) {
        return loadIcon((TripResponse.Place) obj, iconFactory);
    }

    @Override
    public View createInfoView(Object obj, ViewGroup container, boolean isTablet, Function3 cachedImage) {
        return createInfoView((TripResponse.Place) obj, container, isTablet, cachedImage);
    }

    @Override
    public void updatePayload(MarkerHolder markerHolder, Object obj, Object obj2, Object obj3) {
        updatePayload(markerHolder, (TripResponse.Place) obj, (TripResponse.Place) obj2, obj3);
    }

    @Override
    @WorkerThread
    public Pair createIcons(List list, ImageConverter iconFactory) {
        // Batch icon creation goes entirely to the interface's default implementation.
        return MapIconDelegate.DefaultImpls.createIcons(this, list, iconFactory);
    }
}
