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

public final class WaypointRenderer implements Holder2 {
    public static final WaypointRenderer INSTANCE = new WaypointRenderer();

    private WaypointRenderer() {
    }

    public MapFeature.MapFeatureOptions toMapMarker(TripResponse.Place place, Object markerIcon) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        // Without an icon no marker options are produced, so the caller gets null.
        if (markerIcon == null) {
            return null;
        }
        // The place position is used as is; the trailing mask tells which of the preceding
        // arguments take their default values.
        return new MarkerModel(place.getPosition(), markerIcon, false, 4.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4048, null);
    }

    @WorkerThread
    public Object createMarkerIcon(TripResponse.Place place, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // The place is not read here, so every waypoint gets the same drawable.
        return iconFactory.createImageFromResource(R.drawable.general_map_from);
    }

    public View createMarkerView(TripResponse.Place item, ViewGroup container, boolean isTablet, Function3<? super String, ? super Integer, ? super ImageView, Unit> cachedImage) {
        return Holder2.DefaultImpls.createMarkerView(this, item, container, isTablet, cachedImage);
    }

    public boolean isWaypoint(TripResponse.Place place) {
        return Holder2.DefaultImpls.isWaypoint(this, place);
    }

    @Override
    public boolean accepts(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof TripResponse.Place;
    }

    public String waypointTag(TripResponse.Place place) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        // The tag is built from the position alone, so two places at the same position share one
        // tag.
        return Intrinsics.stringPlus("trip_waypoint_", place.getPosition());
    }

    /**
     * Bridge methods cast to TripResponse.Place and throw ClassCastException for other types;
     * accepts tells callers which items qualify.
     */
    @Override
    public String getItemType(Object obj) {
        return getItemType((TripResponse.Place) obj);
    }

    public void updateMarker(MarkerHolder<?> markerHolder, TripResponse.Place newItem, TripResponse.Place oldItem, Object cachedIcon) {
        Holder2.DefaultImpls.updateMarker(this, markerHolder, newItem, oldItem, cachedIcon);
    }

    public void updateMarkerWithDiff(PolylineRenderer<?> polylineRenderer, TripResponse.Place newItem, TripResponse.Place oldItem) {
        Holder2.DefaultImpls.updateMarkerWithDiff(this, polylineRenderer, newItem, oldItem);
    }

    public void animateMarker(MarkerContext<?> markerHolder, TripResponse.Place newItem, TripResponse.Place oldItem) {
        Holder2.DefaultImpls.animateMarker(this, markerHolder, newItem, oldItem);
    }

    public String getItemType(TripResponse.Place place) {
        Intrinsics.checkNotNullParameter(place, "<this>");
        // The same type string is returned for every place.
        return "trip_waypoint";
    }

    @Override
    public void animateMarker(MarkerContext markerContext, Object obj, Object obj2) {
        animateMarker(markerContext, (TripResponse.Place) obj, (TripResponse.Place) obj2);
    }

    @Override
    public String waypointTag(Object obj) {
        return waypointTag((TripResponse.Place) obj);
    }

    @Override
    public boolean isWaypoint(Object obj) {
        return isWaypoint((TripResponse.Place) obj);
    }

    @Override
    public String getListKey(List list) {
        return Holder2.DefaultImpls.getListKey(this, list);
    }

    @Override
    public void updateMarkerWithDiff(PolylineRenderer polylineRenderer, Object obj, Object obj2) {
        updateMarkerWithDiff(polylineRenderer, (TripResponse.Place) obj, (TripResponse.Place) obj2);
    }

    @Override
    public MapFeature.MapFeatureOptions toMapMarker(Object obj, Object obj2) {
        return toMapMarker((TripResponse.Place) obj, obj2);
    }

    @Override
    public Object createMarkerIcon(Object obj, ImageConverter iconFactory) {
        return createMarkerIcon((TripResponse.Place) obj, iconFactory);
    }

    @Override
    public View createMarkerView(Object obj, ViewGroup container, boolean isTablet, Function3 cachedImage) {
        return createMarkerView((TripResponse.Place) obj, container, isTablet, cachedImage);
    }

    @Override
    public void updateMarker(MarkerHolder markerHolder, Object obj, Object obj2, Object obj3) {
        updateMarker(markerHolder, (TripResponse.Place) obj, (TripResponse.Place) obj2, obj3);
    }

    @Override
    @WorkerThread
    public ValuePair createMarkerIcons(List list, ImageConverter iconFactory) {
        return Holder2.DefaultImpls.createMarkerIcons(this, list, iconFactory);
    }
}
