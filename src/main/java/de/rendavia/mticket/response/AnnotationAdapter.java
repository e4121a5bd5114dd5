/*
 * Adapts a marker renderer to MapIconDelegate<Object>. Each default method here calls a renamed
 * abstract member of this interface, passing its arguments unchanged and in the same order. An
 * implementer therefore writes the eleven renamed members, and callers reach them through the
 * MapIconDelegate names. The static DefaultImpls helpers for notifyChanged and animateAnnotation
 * only null-check their receivers, and implementers may call them as bodies.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;

import com.vallato.map.MapFeature;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;

/**
 * A map marker renderer (a {@link MapIconDelegate}) under the member names the vehicle renderer uses:
 * each MapIconDelegate member hands on to its counterpart here, so the renderer joins the map's delegate
 * set.
 */
public interface AnnotationAdapter extends MapIconDelegate<Object> {

    void animateAnnotation(MarkerContext markerContext, Object oldModel, Object newModel);

    String buildSharedVehicleKey(Object annotation);

    boolean isClickable(Object annotation);

    String buildClusterKey(List list);

    void notifyChanged(PolylineRenderer polyline, Object oldModel, Object newModel);

    Object createIcon(Object annotation, ImageConverter imageConverter);

    boolean isVehicleAnnotation(Object any);

    View createView(Object annotation, ViewGroup viewGroup, boolean selected, Function3 loadImage);

    void updateAnnotation(MarkerHolder markerHolder, Object oldModel, Object newModel, Object icon);

    Pair createClusterIcon(List sourceList, ImageConverter iconFactory);

    String buildIconCacheKey(Object annotation);

    @Override
    default boolean canHandle(Object any) {
        return isVehicleAnnotation(any);
    }

    @Override
    default View createInfoView(Object markerData, ViewGroup viewGroup, boolean attachToParent, Function3 loadImage) {
        // The attachToParent flag arrives in createView as its selected parameter, so an
        // implementation reads that flag under the name selected.
        return createView(markerData, viewGroup, attachToParent, loadImage);
    }

    @Override
    default Pair<Object, Pair<Float, Float>> createIcons(List items, ImageConverter iconFactory) {
        // createClusterIcon returns a raw Pair, which is handed back unchecked as Pair<Object,
        // Pair<Float, Float>>. A second element that is not a Pair of Floats fails only when a
        // caller reads it.
        return createClusterIcon(items, iconFactory);
    }

    @Override
    default String getClusterTitle(List items) {
        return buildClusterKey(items);
    }

    @Override
    default String getLabel(Object markerData) {
        // getLabel and getSnippet return the vehicle key and the icon cache key. Changing either
        // key format therefore also changes the marker's label or snippet text.
        return buildSharedVehicleKey(markerData);
    }

    @Override
    default String getSnippet(Object markerData) {
        return buildIconCacheKey(markerData);
    }

    @Override
    default boolean isSelectable(Object markerData) {
        return isClickable(markerData);
    }

    @Override
    default Object loadIcon(Object markerData, ImageConverter iconFactory) {
        return createIcon(markerData, iconFactory);
    }

    @Override
    default void onMarkerChanged(PolylineRenderer polylineRenderer, Object oldData, Object newData) {
        notifyChanged(polylineRenderer, oldData, newData);
    }

    @Override
    default void updateMarker(MarkerContext markerContext, Object oldData, Object newData) {
        animateAnnotation(markerContext, oldData, newData);
    }

    @Override
    default void updatePayload(MarkerHolder markerHolder, Object oldData, Object newData, Object payload) {
        // The payload argument becomes updateAnnotation's icon parameter, unchanged.
        updateAnnotation(markerHolder, oldData, newData, payload);
    }

    /** The renderer's typed changes need no work beyond the marker update. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Only the adapter and polyline are checked for null; oldModel and newModel are not read.
         */
        public static void notifyChanged(AnnotationAdapter adapter, PolylineRenderer<?> polyline, Object oldModel, Object newModel) {
            Intrinsics.checkNotNullParameter(adapter, "this");
            Intrinsics.checkNotNullParameter(polyline, "receiver");
        }

        public static void animateAnnotation(AnnotationAdapter adapter, MarkerContext<?> markerContext, Object oldModel, Object newModel) {
            Intrinsics.checkNotNullParameter(adapter, "this");
            Intrinsics.checkNotNullParameter(markerContext, "receiver");
        }
    }
}
