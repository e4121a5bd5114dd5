/*
 * Routes map annotation work for arbitrary model objects to a MapIconDelegate. Most public
 * functions forward to a private generic helper, which asks the delegate's canHandle before it
 * casts the model to the delegate's type and calls it. A model the delegate rejects therefore
 * yields null or false rather than a ClassCastException. findSupportingModel picks the first
 * delegate that accepts a model. The other functions use a delegate to build icons, marker
 * options, info views, labels and ids, and to push model changes into existing point, polygon and
 * polyline holders.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public final class AnnotationUtilsKt {
    @WorkerThread
    private static final <M> Pair<Object, Pair<Float, Float>> buildAnchoredAnnotation(MapIconDelegate<M> annotationModelProvider, List<? extends Object> models, ImageConverter imageConverter) {
        // Only the first model decides whether the delegate fits, and the whole list is then cast
        // to its type without a check. A null first model returns null before the delegate is
        // consulted.
        Object firstModel = CollectionUtils.firstOrNull(models);
        Pair<Object, Pair<Float, Float>> anchoredAnnotation = null;
        if (firstModel == null) {
            return null;
        }
        if (annotationModelProvider.canHandle(firstModel)) {
            try {
                anchoredAnnotation = annotationModelProvider.createIcons((List<? extends M>) models, imageConverter);
            } catch (AbstractMethodError unused) {
                // implementations without this method yield no annotation
            }
        }
        return anchoredAnnotation;
    }

    @WorkerThread
    private static final <M> Object buildAnnotationFromModel(MapIconDelegate<M> annotationModelProvider, Object model, ImageConverter imageConverter) {
        // Loads the icon for a single model. Like the list variant it returns null for a model the
        // delegate rejects, but it does not catch AbstractMethodError.
        return annotationModelProvider.canHandle(model) ? annotationModelProvider.loadIcon((M) model, imageConverter) : null;
    }

    private static final <M> MapFeature.MapFeatureOptions buildAnnotationPair(MapIconDelegate<M> annotationModelProvider, Object model, Object annotation) {
        return annotationModelProvider.canHandle(model) ? annotationModelProvider.createMarkerOptions((M) model, annotation) : null;
    }

    /**
     * Searches in iteration order and returns the first delegate whose canHandle accepts the
     * object. With delegates [A, B] that both accept it, A wins. If none accepts, or the
     * collection is empty, the result is null.
     */
    private static final MapIconDelegate<?> findSupportingCallback(Collection<? extends MapIconDelegate<?>> callbacks, Object any) {
        Object next;
        Iterator it = callbacks.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((MapIconDelegate) next).canHandle(any)) {
                break;
            }
        }
        return (MapIconDelegate) next;
    }

    private static final <M> String buildIdFromList(MapIconDelegate<M> annotationModelProvider, List<? extends Object> models) {
        String groupId = null;
        // Unlike the anchored annotation path, this uses first rather than firstOrNull and has no
        // null guard before canHandle.
        if (annotationModelProvider.canHandle(CollectionUtils.first(models))) {
            try {
                groupId = annotationModelProvider.getClusterTitle((List<? extends M>) models);
            } catch (AbstractMethodError unused) {
                // implementations without this method yield no id
            }
        }
        return groupId;
    }

    private static final <M> String buildIdFromModel(MapIconDelegate<M> annotationModelProvider, Object model) {
        return annotationModelProvider.canHandle(model) ? annotationModelProvider.getSnippet((M) model) : null;
    }

    private static final <M> View buildAnnotationView(MapIconDelegate<M> annotationModelProvider, Object model, ViewGroup parent, boolean addViewToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        return annotationModelProvider.canHandle(model) ? annotationModelProvider.createInfoView((M) model, parent, addViewToParent, loadImage) : null;
    }

    private static final <M> String buildLabel(MapIconDelegate<M> annotationModelProvider, Object model) {
        return annotationModelProvider.canHandle(model) ? annotationModelProvider.getLabel((M) model) : null;
    }

    private static final <M> boolean buildSupported(MapIconDelegate<M> annotationModelProvider, Object model) {
        // A model the delegate cannot handle counts as not selectable: the result is false and
        // isSelectable is not called.
        return annotationModelProvider.canHandle(model) ? annotationModelProvider.isSelectable((M) model) : false;
    }

    public static final Pair<Object, Pair<Float, Float>> createAnchoredAnnotation(MapIconDelegate<?> annotationModelProvider, List<? extends Object> models, ImageConverter imageConverter) {
        return buildAnchoredAnnotation(annotationModelProvider, models, imageConverter);
    }

    /**
     * Pairs a prepared annotation with its anchor. The anchor is null-checked, while a null
     * annotation simply yields null instead of a pair.
     */
    public static final Pair<Object, Pair<Float, Float>> createAnchorAnnotation(Object annotation, Pair<Float, Float> anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        if (annotation == null) {
            return null;
        }
        return PairFactory.pairOf(annotation, anchor);
    }

    public static final Object createAnnotationFromModel(MapIconDelegate<?> annotationModelProvider, Object model, ImageConverter imageConverter) {
        return buildAnnotationFromModel(annotationModelProvider, model, imageConverter);
    }

    public static final MapFeature.MapFeatureOptions createAnnotationPair(MapIconDelegate<?> annotationModelProvider, Object model, Object imageObject) {
        return buildAnnotationPair(annotationModelProvider, model, imageObject);
    }

    public static final View createAnnotationView(MapIconDelegate<?> annotationModelProvider, Object model, ViewGroup parent, boolean addViewToParent, Function3 loadImage) {
        return buildAnnotationView(annotationModelProvider, model, parent, addViewToParent, loadImage);
    }

    public static final MapIconDelegate<?> findSupportingModel(Collection<? extends MapIconDelegate<?>> annotationModelProviders, Object model) {
        return findSupportingCallback(annotationModelProviders, model);
    }

    public static final String getIdFromList(MapIconDelegate<?> annotationModelProvider, List<? extends Object> models) {
        return buildIdFromList(annotationModelProvider, models);
    }

    public static final String getIdFromModel(MapIconDelegate<?> annotationModelProvider, Object model) {
        return buildIdFromModel(annotationModelProvider, model);
    }

    public static final String getLabel(MapIconDelegate<?> annotationModelProvider, Object model) {
        return buildLabel(annotationModelProvider, model);
    }

    public static final boolean isSupportedModel(MapIconDelegate<?> annotationModelProvider, Object model) {
        return buildSupported(annotationModelProvider, model);
    }

    public static final void updatePointAnnotation(MapIconDelegate<?> annotationModelProvider, MarkerHolder pointAnnotationWrapper, Object annotationModel, Object updatedModel, Object imageObject) {
        updatePointIfMatching(annotationModelProvider, pointAnnotationWrapper, annotationModel, updatedModel, imageObject);
    }

    /**
     * There are three outcomes. If the old model is not handled, nothing happens. If both models
     * are handled, the delegate updates the wrapper with the old model, the new model and the
     * image. If the old model is handled but the new one is not, an IllegalStateException goes to
     * ErrorReporter without being thrown, and the wrapper is left untouched.
     */
    private static final <M> void updatePointIfMatching(MapIconDelegate<M> annotationModelProvider, MarkerHolder<?> wrapper, Object oldModel, Object newModel, Object imageObject) {
        if (annotationModelProvider.canHandle(oldModel)) {
            if (annotationModelProvider.canHandle(newModel)) {
                annotationModelProvider.updatePayload(wrapper, (M) oldModel, (M) newModel, imageObject);
            } else {
                ErrorReporter.report(new IllegalStateException("Possible annotation model mismatch: " + oldModel + " vs " + newModel));
            }
        }
    }

    public static final void updatePolygonAnnotation(MapIconDelegate<?> annotationModelProvider, PolylineRenderer wrapper, Object oldModel, Object newModel) {
        updatePolygonIfMatching(annotationModelProvider, wrapper, oldModel, newModel);
    }

    /**
     * Follows the same three-way rule as updatePointIfMatching, but calls onMarkerChanged and
     * passes no image object.
     */
    private static final <M> void updatePolygonIfMatching(MapIconDelegate<M> annotationModelProvider, PolylineRenderer<?> polygonAnnotationWrapper, Object oldModel, Object newModel) {
        if (annotationModelProvider.canHandle(oldModel)) {
            if (annotationModelProvider.canHandle(newModel)) {
                annotationModelProvider.onMarkerChanged(polygonAnnotationWrapper, (M) oldModel, (M) newModel);
            } else {
                ErrorReporter.report(new IllegalStateException("Possible polygon annotation model mismatch: " + oldModel + " vs " + newModel));
            }
        }
    }

    public static final void updatePolylineAnnotation(MapIconDelegate<?> annotationModelProvider, MarkerContext polygonAnnotationWrapper, Object oldModel, Object newModel) {
        updatePolylineIfMatching(annotationModelProvider, polygonAnnotationWrapper, oldModel, newModel);
    }

    /**
     * Follows the same three-way rule again, this time calling updateMarker.
     */
    private static final <M> void updatePolylineIfMatching(MapIconDelegate<M> annotationModelProvider, MarkerContext<?> polygonAnnotationWrapper, Object oldModel, Object newModel) {
        if (annotationModelProvider.canHandle(oldModel)) {
            if (annotationModelProvider.canHandle(newModel)) {
                annotationModelProvider.updateMarker(polygonAnnotationWrapper, (M) oldModel, (M) newModel);
            } else {
                ErrorReporter.report(new IllegalStateException("Possible polyline annotation model mismatch: " + oldModel + " vs " + newModel));
            }
        }
    }
}
