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

/**
 * Stateless singleton for TripPointAnnotation markers. The Object overloads cast and forward, so
 * any other item type fails with ClassCastException.
 */
public final class TripPointAnnotationDelegate implements Holder2 {
    public static final TripPointAnnotationDelegate INSTANCE = new TripPointAnnotationDelegate();

    private TripPointAnnotationDelegate() {
    }

    @Override
    public void updateRoute(MarkerContext markerContext, Object first, Object second) {
        updateRoute(markerContext, (TripPointAnnotation) first, (TripPointAnnotation) second);
    }

    @Override
    public String getAnnotationId(Object item) {
        return getAnnotationId((TripPointAnnotation) item);
    }

    @Override
    public boolean supportsItem(Object item) {
        return supportsItem((TripPointAnnotation) item);
    }

    @Override
    public String getClusterTitle(List clusterAnnotations) {
        return Holder2.Defaults.getClusterTitle(this, clusterAnnotations);
    }

    @Override
    public void updateMarker(PolylineRenderer renderer, Object first, Object second) {
        updateMarker(renderer, (TripPointAnnotation) first, (TripPointAnnotation) second);
    }

    @Override
    public MapFeature.MapFeatureOptions createAnnotation(Object item, Object icon) {
        return createAnnotation((TripPointAnnotation) item, icon);
    }

    @Override
    public Object createIcon(Object item, ImageConverter iconFactory) {
        return createIcon((TripPointAnnotation) item, iconFactory);
    }

    @WorkerThread
    public Object createIcon(TripPointAnnotation annotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // Only START and END have icons. Any other type throws ResponseException6.
        switch (annotation.getType()) {
            case START:
                return iconFactory.createImageFromResource(R.drawable.general_map_from);
            case END:
                return iconFactory.createImageFromResource(R.drawable.general_map_to);
            default:
                throw new ResponseException6();
        }
    }

    @Override
    public boolean isItemType(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // A null argument is rejected before the type test.
        return any instanceof TripPointAnnotation;
    }

    @Override
    public View createView(Object item, ViewGroup parent, boolean flag, Function3 callback) {
        return createView((TripPointAnnotation) item, parent, flag, callback);
    }

    @Override
    public void updateOverlay(MarkerHolder holder, Object first, Object second, Object extra) {
        updateOverlay(holder, (TripPointAnnotation) first, (TripPointAnnotation) second, extra);
    }

    @Override
    @WorkerThread
    public IconResult createIcons(List annotations, ImageConverter iconFactory) {
        return Holder2.Defaults.createIcons(this, annotations, iconFactory);
    }

    @Override
    public String getIconKey(Object item) {
        return getIconKey((TripPointAnnotation) item);
    }

    public MapFeature.MapFeatureOptions createAnnotation(TripPointAnnotation annotation, Object icon) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        MarkerOptions2 options;
        // Without an icon no marker options are produced, and the caller gets null.
        if (icon == null) {
            options = null;
        } else {
            TripPointType type = annotation.getType();
            boolean startPoint = true;
            float anchor;
            // START and END differ only in the anchor value (0 vs 1) and the boolean passed to
            // MarkerOptions2. Other types throw.
            switch (type) {
                case START:
                    anchor = 0.0f;
                    break;
                case END:
                    anchor = 1.0f;
                    startPoint = false;
                    break;
                default:
                    throw new ResponseException6();
            }
            options = new MarkerOptions2(annotation.getLocation(), icon, startPoint, 4.0f, 0.0f, anchor, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4048, null);
        }
        return options;
    }

    public boolean supportsItem(TripPointAnnotation annotation) {
        return Holder2.Defaults.isClusterable(this, annotation);
    }

    public String getIconKey(TripPointAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // The key depends on the type alone, so all annotations of one type share one icon key.
        return Intrinsics.stringPlus("trip_point_", annotation.getType());
    }

    public View createView(TripPointAnnotation annotation, ViewGroup parent, boolean flag, Function3<? super String, ? super Integer, ? super ImageView, Unit> callback) {
        return Holder2.Defaults.createView(this, annotation, parent, flag, callback);
    }

    public String getAnnotationId(TripPointAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // The id comes from the location, so two trip points at the same location get the same id.
        return Intrinsics.stringPlus("trip_point_", annotation.getLocation());
    }

    public void updateOverlay(MarkerHolder<?> holder, TripPointAnnotation first, TripPointAnnotation second, Object extra) {
        Holder2.Defaults.updateLabel(this, holder, first, second, extra);
    }

    public void updateMarker(PolylineRenderer<?> renderer, TripPointAnnotation first, TripPointAnnotation second) {
        Holder2.Defaults.updateMarker(this, renderer, first, second);
    }

    public void updateRoute(MarkerContext<?> markerContext, TripPointAnnotation first, TripPointAnnotation second) {
        Holder2.Defaults.updateIcon(this, markerContext, first, second);
    }
}
