/*
 * Manages a screen reticle over a MapView, together with the single annotation placed where the
 * reticle points. createReticle makes the shared flags and a MapEventListener, wires them to the
 * map and layout, and returns a ReticleHandle that can hide, re-show or dispose the setup. The
 * static access$ methods are bridges so MapEventListener and ReticleHandle can call the private
 * helpers and reach the annotation manager.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class MapReticleController {
    private final AnnotationManager<MapItemModel> annotationManager;

    public MapReticleController(AnnotationManager<MapItemModel> annotationManager) {
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        this.annotationManager = annotationManager;
    }

    /**
     * Used by ReticleHandle.show to re-run the same wiring after a hide.
     */
    public static final void access$bindReticleListeners(BooleanRef layoutReady, BooleanRef moving, BooleanRef reticleShown, Holder holder, View view, MapReticleController mapReticleController, MapView mapView, MapEventListener mapEventListener, Function2 function2) {
        bindReticleListeners(layoutReady, moving, reticleShown, holder, view, mapReticleController, mapView, mapEventListener, function2);
    }

    public static final void access$clearAnnotations(MapReticleController mapReticleController) {
        clearAnnotations(mapReticleController);
    }

    public static final void access$syncReticle(MapView mapView, View view, View view2) {
        positionReticle(mapView, view, view2);
    }

    public static final void access$updateAnnotationAtCenter(MapView mapView, MapReticleController mapReticleController, Function2 function2) {
        updateAnnotationAtCenter(mapView, mapReticleController, function2);
    }

    public static final AnnotationManager access$getAnnotationManager$p(MapReticleController mapReticleController) {
        return mapReticleController.annotationManager;
    }

    public static final void access$setReticleVisible(View view, MapView mapView, View view2, boolean z) {
        setReticleVisible(view, mapView, view2, z);
    }

    private static final void bindReticleListeners(final BooleanRef layoutReady, BooleanRef moving, final BooleanRef reticleShown, Holder<Disposable> holder, View view, final MapReticleController mapReticleController, final MapView mapView, MapEventListener mapEventListener, final Function2<? super LatLng, ? super Float, Unit> callback) {
        // All three flags are reset, so a re-bind starts from "not laid out, not moving, reticle
        // down".
        layoutReady.element = false;
        moving.element = false;
        reticleShown.element = false;
        // Disposes any earlier layout subscription before storing a new one, so only one
        // afterLayout callback is live per holder.
        Disposable disposable = holder.value;
        if (disposable != null) {
            disposable.dispose();
        }
        // Marks the layout as ready and places the annotation unless the reticle is lifted.
        final class AfterLayoutCallback extends Lambda implements Function1 {
            AfterLayoutCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View layoutView) {
                Intrinsics.checkNotNullParameter(layoutView, "$this$afterLayout");
                layoutReady.element = true;
                if (!reticleShown.element) {
                    MapReticleController.access$updateAnnotationAtCenter(mapView, mapReticleController, callback);
                }
            }
        }
        // The holder keeps the subscription so ReticleHandle can dispose it in tearDown.
        holder.value = ViewVisibility.afterLayout(view, false, new AfterLayoutCallback(), 1, null);
        // Attaching the annotation manager before adding the listener ensures the first map events
        // can already set models.
        mapReticleController.annotationManager.attachMapView(mapView);
        mapView.addListener(mapEventListener);
    }

    private static final void clearAnnotations(MapReticleController mapReticleController) {
        mapReticleController.annotationManager.setModels(CollectionsKt.emptyList());
    }

    private static final void positionReticle(MapView mapView, View view, View view2) {
        // Centres the reticle on the map centre as seen from the given view: with the centre at
        // (540, 960) and a 48×48 reticle, translation becomes (516, 936).
        Point point = ViewPositionUtils.getMapCenter(mapView, view);
        // Subtracting half the width and height moves the view's centre, not its top-left corner,
        // onto the point.
        view2.setTranslationX(((float) point.x) - (((float) view2.getWidth()) / 2.0f));
        view2.setTranslationY(((float) point.y) - (((float) view2.getHeight()) / 2.0f));
    }

    private static final void setReticleVisible(final View view, MapView mapView, View view2, boolean z) {
        positionReticle(mapView, view2, view);
        // Showing cancels any running hide animation first, so a pending HideReticle cannot make
        // the view invisible again.
        if (z) {
            view.animate().cancel();
            ViewVisibility.setVisible(view);
            view.animate().setDuration(70L).alpha(0.7f).scaleX(1.6f).scaleY(1.6f).setInterpolator(ViewPositionUtils.getInterpolator()).setListener(null);
            return;
        }
        // Hiding waits 80 ms, spends 80 ms returning to full alpha and normal scale, and only then
        // makes the view invisible.
        ViewPropertyAnimator animator = view.animate().setStartDelay(80L).setDuration(80L).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setInterpolator(ViewPositionUtils.getInterpolator());
        Intrinsics.checkNotNullExpressionValue(animator, "screenReticleView.animat\u2026nterpolator(interpolator)");
        // Hides the reticle once the animation has finished.
        final class HideReticle extends Lambda implements Function0 {
            HideReticle() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewVisibility.setInvisible(view);
                return Unit.INSTANCE;
            }
        }
        ViewPositionUtils.setOnAnimationEnd(animator, new HideReticle());
    }

    private static final void updateAnnotationAtCenter(MapView mapView, MapReticleController mapReticleController, Function2<? super LatLng, ? super Float, Unit> callback) {
        Float zoomValue;
        LatLng visibleCenter = mapView.getVisibleCenter();
        // With no visible centre, the annotation and callback are both left unchanged.
        if (visibleCenter != null) {
            mapReticleController.annotationManager.setModels(CollectionsKt.listOf(new MapItemModel(visibleCenter)));
            Number zoom = mapView.getZoom();
            // The annotation is already updated at this point; only the callback is skipped when
            // zoom is unknown.
            if (zoom == null) {
                return;
            }
            zoomValue = Float.valueOf(zoom.floatValue());
            if (callback != null) {
                callback.invoke(visibleCenter, zoomValue);
            }
        }
    }

    /**
     * The callback may be null, in which case the annotation is still placed and nothing is
     * reported.
     */
    public final MapReticle createReticle(MapView mapView, View screenView, View screenReticleView, Function2<? super LatLng, ? super Float, Unit> function2) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(screenView, "screenView");
        Intrinsics.checkNotNullParameter(screenReticleView, "screenReticleView");
        BooleanRef moving = new BooleanRef();
        // This camera listener feeds the moving flag and stays alive until the returned handle is
        // disposed, even across hide and show.
        Disposable cameraListener = MapCameraPreserver.INSTANCE.attachCameraListener(mapView, new FlagSetter(moving));
        BooleanRef layoutReady = new BooleanRef();
        BooleanRef reticleShown = new BooleanRef();
        MapEventListener mapEventListener = new MapEventListener(reticleShown, layoutReady, screenReticleView, mapView, screenView, this, function2, moving);
        // Holds the current layout subscription so that bindReticleListeners and the handle can
        // replace or dispose it.
        Holder<Disposable> holder = new Holder<>();
        bindReticleListeners(layoutReady, moving, reticleShown, holder, screenView, this, mapView, mapEventListener, function2);
        // The handle starts in the shown state because the listeners were just bound above.
        return new ReticleHandle(screenReticleView, layoutReady, moving, reticleShown, holder, screenView, this, mapView, mapEventListener, function2, cameraListener);
    }
}
