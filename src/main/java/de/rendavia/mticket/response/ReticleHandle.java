/*
 * Handle returned by MapReticleController.createReticle that lets callers hide, re-show or
 * permanently dispose one reticle setup. It holds the same flags, layout holder, listener and
 * callback that the controller wired up, so show can bind them again. Hiding and disposing both
 * use tearDown, and only dispose also releases the camera listener.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ReticleHandle implements MapReticle {
    private final View reticleView;
    private final BooleanRef layoutReady;
    private final BooleanRef moving;
    private final BooleanRef reticleShown;
    private final Holder<Disposable> layoutListener;
    private final View screenView;
    private final MapReticleController controller;
    private final MapView mapView;
    private final MapEventListener listener;
    private final Function2<? super LatLng, ? super Float, Unit> callback;
    private boolean disposed;
    private final Disposable cameraListener;
    /**
     * Starts true because createReticle has already bound the listeners when the handle is made.
     */
    private boolean shown = true;

    ReticleHandle(View reticleView, BooleanRef layoutReady, BooleanRef moving, BooleanRef reticleShown, Holder<Disposable> layoutListener, View screenView, MapReticleController controller, MapView mapView, MapEventListener listener, Function2<? super LatLng, ? super Float, Unit> function2, Disposable disposable) {
        this.reticleView = reticleView;
        this.layoutReady = layoutReady;
        this.moving = moving;
        this.reticleShown = reticleShown;
        this.layoutListener = layoutListener;
        this.screenView = screenView;
        this.controller = controller;
        this.mapView = mapView;
        this.listener = listener;
        this.callback = function2;
        this.cameraListener = disposable;
    }

    private final void disposeMapListener() {
        // Releases the camera listener that feeds the moving flag; only dispose calls this.
        this.cameraListener.dispose();
    }

    /**
     * Undoes bindReticleListeners: it stops the layout callback, removes the map listener and
     * empties the annotations.
     */
    private final void tearDown() {
        Disposable disposable = this.layoutListener.value;
        if (disposable != null) {
            disposable.dispose();
        }
        this.mapView.removeListener(this.listener);
        MapReticleController.access$getAnnotationManager$p(this.controller).setModels(CollectionsKt.emptyList());
        MapReticleController.access$getAnnotationManager$p(this.controller).clear();
    }

    @Override
    public void show() {
        // Repeated show calls and calls after dispose do nothing, so the map listener is never
        // added twice.
        if (this.disposed || this.shown) {
            return;
        }
        this.shown = true;
        ViewVisibility.setVisible(this.reticleView);
        // Re-binding resets the shared flags, so the reticle state starts fresh after each show.
        MapReticleController.access$bindReticleListeners(this.layoutReady, this.moving, this.reticleShown, this.layoutListener, this.screenView, this.controller, this.mapView, this.listener, this.callback);
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        // The flag is set before cleanup, so a second dispose call, or any later show or hide,
        // returns at once.
        this.disposed = true;
        tearDown();
        disposeMapListener();
    }

    @Override
    public void hide() {
        if (this.disposed || !this.shown) {
            return;
        }
        this.shown = false;
        ViewVisibility.setInvisible(this.reticleView);
        // Hide keeps the camera listener alive so that a later show can reuse it.
        tearDown();
    }
}
