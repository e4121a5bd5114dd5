/*
 * Adapts RouteWaypoint values to MapIconDelegate's marker contract. canHandle selects waypoints by
 * type, loadIcon turns a waypoint's icon resource into an image through the supplied
 * ImageConverter, and createMarkerOptions builds a MarkerModel at the waypoint's position from
 * such an icon. getSnippet and getLabel build strings prefixed with "route_waypoint_" from the
 * icon resource and the position respectively.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

/**
 * Stateless singleton marker renderer for RouteWaypoint items. Methods not overridden here fall
 * back to the MapIconDelegate defaults.
 */
public final class RouteWaypointRenderer implements MapIconDelegate<RouteWaypoint> {
    public static final RouteWaypointRenderer INSTANCE = new RouteWaypointRenderer();

    private RouteWaypointRenderer() {
    }

    @Override
    public String getClusterTitle(List list) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, list);
    }

    @Override
    public boolean canHandle(Object any) {
        // Rejects null but accepts any other object, returning true only for RouteWaypoint
        // instances.
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof RouteWaypoint;
    }

    @Override
    @WorkerThread
    public Object loadIcon(RouteWaypoint routeWaypoint, ImageConverter imageConverter) {
        Intrinsics.checkNotNullParameter(routeWaypoint, "<this>");
        Intrinsics.checkNotNullParameter(imageConverter, "iconFactory");
        // Annotated for a worker thread, so the image conversion is kept off the main thread.
        return imageConverter.createImageFromResource(routeWaypoint.getIconRes());
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(RouteWaypoint routeWaypoint, Object icon) {
        Intrinsics.checkNotNullParameter(routeWaypoint, "<this>");
        // A null icon yields null options rather than a marker without an image.
        if (icon == null) {
            return null;
        }
        // Only the position and icon vary per waypoint; every other argument is a fixed constant.
        return new MarkerModel(routeWaypoint.getPosition(), icon, false, 4.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4048, null);
    }

    @Override
    public boolean isSelectable(RouteWaypoint routeWaypoint) {
        return MapIconDelegate.DefaultImpls.isSelectable(this, routeWaypoint);
    }

    @Override
    @WorkerThread
    public Pair createIcons(List list, ImageConverter iconFactory) {
        return MapIconDelegate.DefaultImpls.createIcons(this, list, iconFactory);
    }

    @Override
    public String getSnippet(RouteWaypoint routeWaypoint) {
        Intrinsics.checkNotNullParameter(routeWaypoint, "<this>");
        // The snippet depends only on the icon resource, so waypoints that share an icon share a
        // snippet.
        return Intrinsics.stringPlus("route_waypoint_", routeWaypoint.getIconRes());
    }

    @Override
    public View createInfoView(RouteWaypoint routeWaypoint, ViewGroup viewGroup, boolean attachToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        return MapIconDelegate.DefaultImpls.createInfoView(this, routeWaypoint, viewGroup, attachToParent, composableFunction3);
    }

    @Override
    public String getLabel(RouteWaypoint routeWaypoint) {
        Intrinsics.checkNotNullParameter(routeWaypoint, "<this>");
        // Unlike the snippet, the label comes from the position's string form, so it tells apart
        // waypoints that share an icon but sit at different positions.
        return Intrinsics.stringPlus("route_waypoint_", routeWaypoint.getPosition());
    }

    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, RouteWaypoint routeWaypoint, RouteWaypoint otherWaypoint, Object extra) {
        MapIconDelegate.DefaultImpls.updatePayload(this, markerHolder, routeWaypoint, otherWaypoint, extra);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, RouteWaypoint routeWaypoint, RouteWaypoint otherWaypoint) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, routeWaypoint, otherWaypoint);
    }

    @Override
    public void updateMarker(MarkerContext<?> markerContext, RouteWaypoint routeWaypoint, RouteWaypoint otherWaypoint) {
        MapIconDelegate.DefaultImpls.updateMarker(this, markerContext, routeWaypoint, otherWaypoint);
    }
}
