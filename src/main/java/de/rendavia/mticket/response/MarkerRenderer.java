/*
 * Contract for drawing map markers for a data type M. It covers info views, single and cluster
 * icons, marker options, labels, snippets and reactions to data changes. Methods marked
 * @WorkerThread are meant to run off the main thread. DefaultImpls holds static fallbacks that
 * take the renderer as an explicit first argument; each checks its non-null arguments and then
 * returns null or false, or does nothing.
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

public interface MarkerRenderer<M> {
    /**
     * loadImage takes an image name, a width and a target ImageView, the same shape that
     * ImageLoadersKt.toImageViewLoader produces.
     */
    View createInfoView(M markerData, ViewGroup viewGroup, boolean attachToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage);

    @WorkerThread
    Pair<Object, Pair<Float, Float>> createIcons(List<? extends M> items, ImageConverter iconFactory);

    MapFeature.MapFeatureOptions createMarkerOptions(M markerData, Object icon);

    String getClusterTitle(List<? extends M> items);

    String getLabel(M markerData);

    String getSnippet(M markerData);

    boolean isSelectable(M markerData);

    @WorkerThread
    Object loadIcon(M markerData, ImageConverter iconFactory);

    void onMarkerChanged(PolylineRenderer<?> polylineRenderer, M oldData, M newData);

    void updateMarker(MarkerContext<?> markerContext, M oldData, M newData);

    void updatePayload(MarkerHolder<?> markerHolder, M oldData, M newData, Object payload);

    /**
     * Only the renderer, the receiver and, where present, parent and loadImage are checked for
     * null; markerData, oldData, newData and payload are not checked.
     */
    final class DefaultImpls {
        @WorkerThread
        public static <M> Pair<Object, Pair<Float, Float>> createIcons(MarkerRenderer<M> renderer, List<? extends M> receiver, ImageConverter iconFactory) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
            // Callers that use this fallback get null and must handle the absence of icons.
            return null;
        }

        public static <M> String getClusterTitle(MarkerRenderer<M> renderer, List<? extends M> receiver) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            return null;
        }

        public static <M> boolean isSelectable(MarkerRenderer<M> renderer, M markerData) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            // Markers are not selectable unless an implementation overrides this.
            return false;
        }

        public static <M> View createInfoView(MarkerRenderer<M> renderer, M markerData, ViewGroup parent, boolean attachToParent,
                Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
            // No info view is built; loadImage is checked for null but never called.
            return null;
        }

        /**
         * This and the next two fallbacks are no-ops apart from their null checks.
         */
        public static <M> void updatePayload(MarkerRenderer<M> renderer, MarkerHolder<?> receiver, M oldData, M newData, Object payload) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
        }

        public static <M> void updateMarker(MarkerRenderer<M> renderer, MarkerContext<?> receiver, M oldData, M newData) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
        }

        public static <M> void onMarkerChanged(MarkerRenderer<M> renderer, PolylineRenderer<?> receiver, M oldData, M newData) {
            Intrinsics.checkNotNullParameter(renderer, "this");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
        }
    }
}
