/*
 * Map icon delegate for the start and end points of a trip. Each untyped interface method casts
 * its arguments to TripPointAnnotation and forwards to a typed overload, and most typed overloads
 * hand off to MapIconDelegate.DefaultImpls. Only icon loading, marker options, the label and the
 * snippet have logic of their own, and the first two accept only START and END types. The casts
 * throw ClassCastException for any item that canHandle would reject.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;
import com.vallato.mapannotation.R;
import com.vallato.mapannotation.model.TripPointType;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

public final class TripPointAnnotationDelegate implements MapIconDelegate {
    /**
     * Stateless singleton with no per-instance data.
     */
    public static final TripPointAnnotationDelegate INSTANCE = new TripPointAnnotationDelegate();

    private TripPointAnnotationDelegate() {
    }

    @Override
    public void updateMarker(MarkerContext markerContext, Object first, Object second) {
        // Both first and second are cast, so either one being of another type throws.
        updateMarker(markerContext, (TripPointAnnotation) first, (TripPointAnnotation) second);
    }

    @Override
    public String getLabel(Object item) {
        return getLabel((TripPointAnnotation) item);
    }

    @Override
    public boolean isSelectable(Object item) {
        return isSelectable((TripPointAnnotation) item);
    }

    @Override
    public String getClusterTitle(List clusterAnnotations) {
        // Cluster titles come entirely from the interface default.
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, clusterAnnotations);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer renderer, Object first, Object second) {
        onMarkerChanged(renderer, (TripPointAnnotation) first, (TripPointAnnotation) second);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(Object item, Object icon) {
        return createMarkerOptions((TripPointAnnotation) item, icon);
    }

    @Override
    public Object loadIcon(Object item, ImageConverter iconFactory) {
        return loadIcon((TripPointAnnotation) item, iconFactory);
    }

    @WorkerThread
    public Object loadIcon(TripPointAnnotation annotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // Only START and END have icons. Any other type throws NoWhenBranchMatchedException.
        switch (annotation.getType()) {
            case START:
                // START uses the general_map_from drawable and END uses general_map_to, both from
                // the map annotation resources.
                return iconFactory.createImageFromResource(R.drawable.general_map_from);
            case END:
                return iconFactory.createImageFromResource(R.drawable.general_map_to);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // Accepts only TripPointAnnotation instances, which are exactly the items the untyped
        // overloads can cast without failing.
        return any instanceof TripPointAnnotation;
    }

    @Override
    public View createInfoView(Object item, ViewGroup parent, boolean flag, Function3 callback) {
        return createInfoView((TripPointAnnotation) item, parent, flag, callback);
    }

    @Override
    public void updatePayload(MarkerHolder holder, Object first, Object second, Object extra) {
        updatePayload(holder, (TripPointAnnotation) first, (TripPointAnnotation) second, extra);
    }

    @Override
    @WorkerThread
    public Pair createIcons(List annotations, ImageConverter iconFactory) {
        // Marked for worker-thread use, like loadIcon. Icon creation for the whole list is left to
        // the interface default.
        return MapIconDelegate.DefaultImpls.createIcons(this, annotations, iconFactory);
    }

    @Override
    public String getSnippet(Object item) {
        return getSnippet((TripPointAnnotation) item);
    }

    public MapFeature.MapFeatureOptions createMarkerOptions(TripPointAnnotation annotation, Object icon) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        MarkerModel options;
        // A null icon yields null options before the type is examined, so an unsupported type with
        // no icon does not throw.
        if (icon == null) {
            options = null;
        } else {
            TripPointType type = annotation.getType();
            // startPoint starts as true and is cleared only for END.
            boolean startPoint = true;
            float anchor;
            // START and END differ only in the anchor value (0 vs 1) and the boolean passed to
            // MarkerModel. Other types throw.
            switch (type) {
                case START:
                    anchor = 0.0f;
                    break;
                case END:
                    anchor = 1.0f;
                    startPoint = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Only the location, icon, startPoint flag and anchor vary per point; the other
            // arguments are the same for both types. For example, an END point gets startPoint
            // false and anchor 1.0f.
            options = new MarkerModel(annotation.getLocation(), icon, startPoint, 4.0f, 0.0f, anchor, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4048, null);
        }
        return options;
    }

    public boolean isSelectable(TripPointAnnotation annotation) {
        // Selection rules come from the interface default.
        return MapIconDelegate.DefaultImpls.isSelectable(this, annotation);
    }

    public String getSnippet(TripPointAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // The snippet is trip_point_ followed by the type's string form. Points of different types
        // get different snippets, while points of the same type share one.
        return Intrinsics.stringPlus("trip_point_", annotation.getType());
    }

    public View createInfoView(TripPointAnnotation annotation, ViewGroup parent, boolean flag, Function3<? super String, ? super Integer, ? super ImageView, Unit> callback) {
        return MapIconDelegate.DefaultImpls.createInfoView(this, annotation, parent, flag, callback);
    }

    public String getLabel(TripPointAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // The label uses the location's string form rather than the type, so two points at the
        // same location get the same label.
        return Intrinsics.stringPlus("trip_point_", annotation.getLocation());
    }

    /**
     * Payload, marker-change and marker-update handling are all left to the interface defaults.
     */
    public void updatePayload(MarkerHolder<?> holder, TripPointAnnotation first, TripPointAnnotation second, Object extra) {
        MapIconDelegate.DefaultImpls.updatePayload(this, holder, first, second, extra);
    }

    public void onMarkerChanged(PolylineRenderer<?> renderer, TripPointAnnotation first, TripPointAnnotation second) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, renderer, first, second);
    }

    public void updateMarker(MarkerContext<?> markerContext, TripPointAnnotation first, TripPointAnnotation second) {
        MapIconDelegate.DefaultImpls.updateMarker(this, markerContext, first, second);
    }
}
