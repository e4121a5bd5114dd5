/*
 * Routes each marker-rendering call to one of a set of MapIconDelegate instances. It picks the
 * delegate by handing the set and a model to AnnotationUtilsKt.findSupportingModel, then forwards
 * the call through the matching AnnotationUtilsKt helper. Single-model calls look up by that
 * model, update calls by the old model, and list calls by the list's first element alone. When no
 * delegate is found, update calls do nothing and lookups return null or false, while label and
 * snippet fall back to the model's hash code. The adapter keeps no state beyond the delegate set
 * it is given.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public final class DelegatingModelAdapter implements MarkerRenderer<Object> {

    /**
     * Searched on every call. The set is stored as a reference, not copied, so later changes the
     * caller makes to that same set are seen by later lookups.
     */
    private final Set<MapIconDelegate<?>> delegates;

    public DelegatingModelAdapter(Set<MapIconDelegate<?>> delegates) {
        Intrinsics.f(delegates, "delegates");
        this.delegates = delegates;
    }

    /**
     * The delegate is chosen from oldModel only, and newModel goes to that same delegate without a
     * lookup of its own. A model that changes to a kind another delegate handles is therefore
     * still routed by the old one. When no delegate matches, nothing is updated.
     */
    @Override
    public void updateMarker(MarkerContext<?> mapItemHolder, Object oldModel, Object newModel) {
        Intrinsics.f(mapItemHolder, "<this>");
        Intrinsics.f(oldModel, "oldModel");
        Intrinsics.f(newModel, "newModel");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, oldModel);

        if (delegate != null) {
            AnnotationUtilsKt.updatePolylineAnnotation(delegate, mapItemHolder, oldModel, newModel);
        }
    }

    /**
     * Same routing as updateMarker, but for a PolylineRenderer, where the change goes to
     * updatePolygonAnnotation.
     */
    @Override
    public void onMarkerChanged(PolylineRenderer<?> mapItemDiffer, Object oldModel, Object newModel) {
        Intrinsics.f(mapItemDiffer, "<this>");
        Intrinsics.f(oldModel, "oldModel");
        Intrinsics.f(newModel, "newModel");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, oldModel);
        if (delegate != null) {
            AnnotationUtilsKt.updatePolygonAnnotation(delegate, mapItemDiffer, oldModel, newModel);
        }
    }

    /**
     * The payload is not checked and is passed on as is, possibly null, along with both models.
     */
    @Override
    public void updatePayload(MarkerHolder<?> itemBinder, Object oldModel, Object newModel, Object payload) {
        Intrinsics.f(itemBinder, "<this>");
        Intrinsics.f(oldModel, "oldModel");
        Intrinsics.f(newModel, "newModel");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, oldModel);
        if (delegate != null) {
            AnnotationUtilsKt.updatePointAnnotation(delegate, itemBinder, oldModel, newModel, payload);
        }
    }

    /**
     * The whole list goes to the delegate that supports its first element, so it should hold
     * models of one kind; the other elements are not checked here.
     */
    @Override
    @WorkerThread
    public Pair<Object, Pair<Float, Float>> createIcons(List<? extends Object> list, ImageConverter iconFactory) {
        Intrinsics.f(list, "<this>");
        Intrinsics.f(iconFactory, "iconFactory");
        Object first = CollectionsKt.j0(list);
        // A null first value ends the call before any delegate lookup.
        if (first == null) {
            return null;
        }
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, first);
        if (delegate != null) {
            return AnnotationUtilsKt.createAnchoredAnnotation(delegate, list, iconFactory);
        }
        return null;
    }

    @Override
    @WorkerThread
    public Object loadIcon(Object model, ImageConverter iconFactory) {
        Intrinsics.f(model, "<this>");
        Intrinsics.f(iconFactory, "iconFactory");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, model);
        if (delegate != null) {
            return AnnotationUtilsKt.createAnnotationFromModel(delegate, model, iconFactory);
        }
        return null;
    }

    @Override
    public String getClusterTitle(List<? extends Object> list) {
        // Taken from getIdFromList on the delegate for the first element. It is null when that
        // element is null or unsupported, and unlike getLabel there is no hash-code fallback.
        String label;
        Intrinsics.f(list, "<this>");
        Object first = CollectionsKt.j0(list);
        if (first != null) {
            MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, first);
            if (delegate != null) {
                label = AnnotationUtilsKt.getIdFromList(delegate, list);
            } else {
                label = null;
            }
        } else {
            label = null;
        }
        return label;
    }

    /**
     * other is not checked and goes straight to createAnnotationPair.
     */
    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(Object model, Object other) {
        Intrinsics.f(model, "<this>");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, model);
        if (delegate != null) {
            return AnnotationUtilsKt.createAnnotationPair(delegate, model, other);
        }
        return null;
    }

    @Override
    public String getLabel(Object model) {
        Intrinsics.f(model, "<this>");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, model);
        String label;
        if (delegate == null) {
            label = null;
        } else {
            label = AnnotationUtilsKt.getLabel(delegate, model);
        }
        // No delegate, or a null label from it, falls back to the hash code: a model whose
        // hashCode() is 42 is labelled "42".
        if (label == null) {
            return String.valueOf(model.hashCode());
        }
        return label;
    }

    @Override
    public String getSnippet(Object model) {
        String label;
        Intrinsics.f(model, "<this>");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, model);
        if (delegate == null) {
            label = null;
        } else {
            // The snippet comes from getIdFromModel, with the same hash-code fallback as getLabel.
            label = AnnotationUtilsKt.getIdFromModel(delegate, model);
        }
        if (label == null) {
            return String.valueOf(model.hashCode());
        }
        return label;
    }

    @Override
    public boolean isSelectable(Object model) {
        Intrinsics.f(model, "<this>");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, model);
        // A model that no delegate supports is never selectable; otherwise the delegate's
        // isSupportedModel decides.
        if (delegate == null) {
            return false;
        }
        return AnnotationUtilsKt.isSupportedModel(delegate, model);
    }

    @Override
    public View createInfoView(Object model, ViewGroup parent, boolean selected, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.f(model, "<this>");
        Intrinsics.f(parent, "parent");
        Intrinsics.f(loadImage, "loadImage");
        MapIconDelegate<?> delegate = AnnotationUtilsKt.findSupportingModel(delegates, model);
        // selected and the loadImage callback are forwarded unchanged; null is returned when no
        // delegate matches.
        if (delegate != null) {
            return AnnotationUtilsKt.createAnnotationView(delegate, model, parent, selected, loadImage);
        }
        return null;
    }
}
