/*
 * Draws MapMarker models on the map. canHandle sends only MapMarker instances here, and loadIcon
 * turns the marker's drawable into an icon off the main thread. createMarkerOptions then places
 * that icon at the coordinate, while getSnippet and getLabel build string keys from the drawable
 * and coordinate. createInfoView builds the tooltip, and updatePayload swaps the icon on a marker
 * that already exists. Cluster titles, cluster icons and the other change hooks use the
 * interface's default bodies.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;
import com.vallato.mapannotation.model.MapMarker;
import com.vallato.ui.molecule.Tooltip;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Marker renderer for the ride-hailing pins (MapMarker): the pin's drawable at its coordinate, and
 * a marker with a title gets a tooltip as its info window (title, title icon, in the marker's
 * colour scheme). Only clickable markers can be selected.
 */
public final class MapMarkerRenderer implements MapIconDelegate<MapMarker> {
    /**
     * The class holds no state, so one shared instance serves every map.
     */
    public static final MapMarkerRenderer INSTANCE = new MapMarkerRenderer();

    private MapMarkerRenderer() {
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // Returning false lets the delegating renderer offer the model to another delegate.
        return any instanceof MapMarker;
    }

    @Override
    @WorkerThread
    public Object loadIcon(MapMarker marker, ImageConverter imageConverter) {
        Intrinsics.checkNotNullParameter(marker, "<this>");
        Intrinsics.checkNotNullParameter(imageConverter, "iconFactory");
        // Runs off the main thread, so the resource is decoded here and createMarkerOptions only
        // wraps the result.
        return imageConverter.createImageFromResource(marker.getDrawableRes());
    }

    /**
     * A null icon gives null options instead of a marker with no image.
     */
    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(MapMarker marker, Object icon) {
        Intrinsics.checkNotNullParameter(marker, "<this>");
        // The pin's tip (bottom centre) stands on the coordinate.
        return icon == null ? null : new MarkerModel(marker.getCoordinate(), icon, false, 4.0f, 0.5f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4032, null);
    }

    /** Markers with the same drawable share one icon. */
    @Override
    public String getSnippet(MapMarker marker) {
        Intrinsics.checkNotNullParameter(marker, "<this>");
        // Example: drawable resource 7 gives the key map_marker_7.
        return Intrinsics.stringPlus("map_marker_", marker.getDrawableRes());
    }

    @Override
    public String getLabel(MapMarker marker) {
        Intrinsics.checkNotNullParameter(marker, "<this>");
        // The coordinate is added, so two markers with drawable 7 at different places share one
        // icon key but get different labels.
        return "map_marker_" + marker.getDrawableRes() + "_" + marker.getCoordinate();
    }

    @Override
    public boolean isSelectable(MapMarker marker) {
        return marker.getClickable();
    }

    @Override
    public View createInfoView(MapMarker marker, ViewGroup viewGroup, boolean attachToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        if (marker.getTitle() == null) {
            return null;
        }
        // A marker with no style of its own falls back to the light scheme.
        Tooltip.ColorScheme colorScheme = marker.getStyle() == null ? Tooltip.ColorScheme.LIGHT : marker.getStyle();
        Tooltip tooltip = new Tooltip(viewGroup.getContext(), null, 0, Tooltip.Style.COMPACT, colorScheme, false);
        tooltip.getTitle().setText(marker.getTitle());
        ImageView icon = tooltip.getIcon();
        // The tooltip may have no icon view, so the title icon is only applied when that view
        // exists.
        if (icon != null) {
            if (marker.getTitleIcon() != null) {
                icon.setImageResource(marker.getTitleIcon());
            }
            // The icon's visibility follows whether a title icon is set.
            ViewExtensionsKt2.setVisibleOr$default(icon, marker.getTitleIcon() != null, null, 2, null);
        }
        return tooltip;
    }

    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, MapMarker oldMarker, MapMarker newMarker, Object icon) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        // A null icon keeps the marker's current icon instead of clearing it.
        if (icon != null) {
            markerHolder.setIcon(icon);
        }
    }

    @Override
    public String getClusterTitle(List<? extends MapMarker> items) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, items);
    }

    /**
     * Cluster icons are also built off the main thread, through the default body.
     */
    @Override
    @WorkerThread
    public Pair<Object, Pair<Float, Float>> createIcons(List<? extends MapMarker> items, ImageConverter iconFactory) {
        return MapIconDelegate.DefaultImpls.createIcons(this, items, iconFactory);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, MapMarker oldMarker, MapMarker newMarker) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, oldMarker, newMarker);
    }

    @Override
    public void updateMarker(MarkerContext<?> markerContext, MapMarker oldMarker, MapMarker newMarker) {
        MapIconDelegate.DefaultImpls.updateMarker(this, markerContext, oldMarker, newMarker);
    }
}
