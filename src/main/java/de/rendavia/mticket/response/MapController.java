/*
 * Binds a MapView to an AnnotationManager and routes map events to typed listener lists, mapping
 * marker ids back to models of type M. attachMapView registers this controller with the view and
 * resets readiness. setLoading later sets mapReady, configures the view and drains the queued
 * ready callbacks. whenMapReady and whenMapReadyAsync either run at once when the map is ready or
 * queue a callback and return a Disposable that removes it. detachMapView undoes the
 * registrations, clears annotations and resets readiness, so callbacks queued afterwards wait
 * until a new view is attached and loaded.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.graphics.Point;
import android.location.Location;

import androidx.annotation.NonNull;

import com.vallato.core.model.LatLng;
import com.vallato.core.util.DisposableKt;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapProvider;
import com.vallato.map.MapView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coordinates the interactions between the map and the user.
 */

public final class MapController<M> implements LoadingCallbacks, MapListener {

    private final AnnotationManager<M> annotationManager;
    private final InfoWindowController<M> infoWindowController;
    private final TicketStore permissionLauncher;

    /**
     * Callbacks waiting for the next setLoading; the list is emptied after that call, so each
     * queued callback runs at most once.
     */
    private final List<Function1<MapView, Unit>> mapReadyCallbacks = new ArrayList<>();
    /**
     * True from setLoading until the next attach or detach; together with a non-null mapView it
     * decides whether whenMapReady runs immediately.
     */
    private boolean mapReady;

    private FloatConsumer zoomController;
    private MapView mapView;

    /**
     * Receive the model of the marker reported by onPolygonSelected.
     */
    private final List<ValueCallback2<M>> markerClickListeners = new ArrayList<>();

    /**
     * Receive the model from onMarkerSelected.
     */
    private final List<MarkerListener<M>> markerListeners = new ArrayList<>();
    /**
     * Receive the list of known models from onMarkersChanged.
     */
    private final List<MapCallback<M>> clusterListeners = new ArrayList<>();
    /**
     * Receive the model when a marker's info window is clicked.
     */
    private final List<PolygonListener<M>> polygonListeners = new ArrayList<>();

    private final MapProvider.MapStyle mapStyle;
    private final Activity activity;

    public MapController(Activity activity,
                         MapProvider.MapStyle mapStyle,
                         AnnotationManager<M> annotationManager,
                         InfoWindowController<M> infoWindowController,
                         TicketStore permissionLauncher) {
        this.activity = activity;
        this.mapStyle = mapStyle;
        this.annotationManager = annotationManager;
        this.infoWindowController = infoWindowController;
        this.permissionLauncher = permissionLauncher;
    }

    /**
     * Readiness is reset because the new view has not loaded yet, so callbacks registered now are
     * queued until setLoading.
     */
    public void attachMapView(final MapView mapView) {
        this.mapView = mapView;
        mapReady = false;

        // The manager receives the view first and then also acts as the view's cluster artist.
        annotationManager.attachMapView(mapView);
        mapView.setClusterArtist(annotationManager);
        mapView.addObserver(this);
        mapView.addListener(this);
    }

    /**
     * The null checks let this run when no view is attached; annotations are cleared and readiness
     * reset in both cases.
     */
    public void detachMapView() {
        if (this.mapView != null) {
            this.mapView.removeListener(this);
        }
        if (this.mapView != null) {
            this.mapView.removeObserver(this);
        }
        if (this.mapView != null) {
            this.mapView.setClusterArtist(null);
        }

        annotationManager.clear();
        mapReady = false;
        this.mapView = null;
    }

    /**
     * Marks the map as ready, applies options, style and info window adapter, and runs the
     * pending map ready callbacks.
     */
    @Override
    public void setLoading(boolean mapIsLoading) {
        // Set before the null checks, so the controller counts as ready even if no view is
        // attached.
        mapReady = true;
        if (this.mapView != null) {
            // The first MapOptions argument reflects whether the location permission is granted at
            // the moment the map loads.
            this.mapView.setMapOptions(new MapOptions(PermissionHelper.isGranted(PermissionGroup.LOCATION, activity),
                                                      false,
                                                      false, false, 14, null));
        }
        if (this.mapView != null) {
            this.mapView.setStyle(mapStyle);
        }
        if (this.mapView != null) {
            this.mapView.setInfoWindowAdapter(infoWindowController);
        }

        if (this.mapView != null) {
            // Copied into a local so that every callback receives the same view.
            final MapView mapView = this.mapView;
            for (Function1<MapView, Unit> mapReadyCallback : mapReadyCallbacks) {
                mapReadyCallback.invoke(mapView);
            }
        }
        // Also cleared when no view was attached, in which case the queued callbacks are dropped
        // without running.
        mapReadyCallbacks.clear();
    }

    /**
     * When the map is ready, onMapReady runs synchronously and disposal later calls onDispose with
     * that same view. Otherwise onMapReady is queued, and disposal removes it and calls onDispose
     * only if a view is attached and ready at that moment.
     */
    public Disposable whenMapReady(@NotNull Function1<? super MapView, Unit> onMapReady,
                           @NotNull Function1<? super MapView, Unit> onDispose) {
        if (mapReady && mapView != null) {
            final MapView mapView = this.mapView;
            onMapReady.invoke(mapView);
            return DisposableKt.onceDisposable(() -> {
                onDispose.invoke(mapView);
                return Unit.INSTANCE;
            });
        } else {
            // The cast lets the wildcard-typed function fit the list; disposal later removes that
            // same object.
            mapReadyCallbacks.add((Function1<MapView, Unit>) onMapReady);
            return DisposableKt.onceDisposable(() -> {
                mapReadyCallbacks.remove(onMapReady);
                // Reads the fields at disposal time, so onDispose receives whatever view is
                // current then, not one captured at registration.
                if (mapView != null && mapReady) {
                    onDispose.invoke(mapView);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Like whenMapReady, but the callback also receives the returned MapReadyDisposable. When
     * queued, the wrapper lambda is what sits in the list, so the disposal action removes that
     * wrapper.
     */
    public Disposable whenMapReadyAsync(@NonNull Function2<? super MapReadyDisposable, ? super MapView, Unit> onMapReady) {
        final MapReadyDisposable disposable = new MapReadyDisposable();
        if (mapReady && mapView != null) {
            onMapReady.invoke(disposable, mapView);
            return disposable;
        } else {
            // The lambda's own parameter is the view that setLoading passes in, not the field.
            Function1<MapView, Unit> callback = mapView -> {
                onMapReady.invoke(disposable, mapView);
                return Unit.INSTANCE;
            };
            mapReadyCallbacks.add(callback);
            return DisposableKt.disposeAfter(disposable, () -> {
                mapReadyCallbacks.remove(callback);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Clears the current selection when a marker is deselected.
     */
    @Override
    public void onMarkerDeselected(@NotNull String markerName) {
        annotationManager.clearSelection();
    }

    /**
     * Notifies the click listeners about the selected model and activates the selected marker.
     */
    @Override
    public void onPolygonSelected(@NotNull String markerName) {
        // An unknown id yields null and skips the listeners, but the selected marker is still
        // activated.
        M model = annotationManager.getModelByMarkerId(markerName);
        if (model != null) {
            for (ValueCallback2<M> markerClickListener : markerClickListeners) {
                markerClickListener.onValue(model);
            }
        }

        annotationManager.activateSelectedMarker();
    }

    /**
     * This and the other handlers that only call DefaultImpls take the interface's default
     * behavior and add nothing here.
     */
    @Override
    public void onPolygonsCleared() {
        MapListener.DefaultImpls.onPolygonsCleared(this);
    }

    /**
     * Passes the zoom level to the zoom listener, if one is set.
     */
    public void setZoom(float zoomLevel) {
        if (zoomController != null) {
            zoomController.accept(zoomLevel);
        }
    }

    /**
     * Sets the listener that receives zoom level changes.
     */
    public void setZoomListener(FloatConsumer listener) {
        this.zoomController = listener;
    }

    /**
     * Requests the location permission if it has not been granted yet.
     */
    @Override
    public void onMapReset() {
        // Checked on every reset, so a permission not yet granted is requested again each time.
        if (!PermissionHelper.isGranted(PermissionGroup.LOCATION, activity)) {
            permissionLauncher.requestPermission(PermissionGroup.LOCATION);
        }
    }

    @Override
    public void onUserLocationChanged(Location location) {
        MapListener.DefaultImpls.onUserLocationChanged(this, location);
    }

    @Override
    public void onMarkerSelected(@NotNull String markerName) {
        // Unknown ids are ignored; unlike onPolygonSelected, no marker state changes here.
        M model = annotationManager.getModelByMarkerId(markerName);
        if (model != null) {
            List<MarkerListener<M>> clickListeners = CollectionUtils.toList(markerListeners);
            for (MarkerListener<M> markerListener : clickListeners) {
                markerListener.onAnnotationClick(model);
            }
        }
    }

    @Override
    public void onMarkerInfoClicked(@NotNull String markerName) {
        // Info-window clicks are routed to the polygon listeners with the marker's model.
        M model = annotationManager.getModelByMarkerId(markerName);
        if (model != null) {
            List<PolygonListener<M>> clickListeners = CollectionUtils.toList(polygonListeners);
            for (PolygonListener<M> markerListener : clickListeners) {
                markerListener.onPolygonClicked(model);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapClick(this, latLng, point);
    }

    @Override
    public void onMapLongPress(@NotNull LatLng latLng, @NotNull Point point) {
        MapListener.DefaultImpls.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
    }

    @Override
    public void onMapIdle() {
        MapListener.DefaultImpls.onMapIdle(this);
    }

    /**
     * Delegates to the LoadingCallbacks defaults.
     */
    @Override
    public void dismiss() {
        LoadingCallbacks.LoadingCallbacksDefaults.applyDefaults(this);
    }

    @Override
    public void onMapDestroyed() {
        MapListener.DefaultImpls.onMapDestroyed(this);
    }

    @Override
    public void onCameraMoved(CameraEvent position) {
        MapListener.DefaultImpls.onCameraMoved(this, position);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType reason) {
        MapListener.DefaultImpls.onCameraMoveStarted(this, reason);
    }

    @Override
    public void onMarkersChanged(@NotNull List<String> markerIds) {
        // Two passes map every id to its model and then drop ids with no model. Example: ids [a,
        // b, c] with b unknown give [modelA, modelC]; if no id is known, the listeners receive an
        // empty list.
        final List<M> mappedIds = new ArrayList<>(CollectionUtils.sizeOrDefault(markerIds, 10));
        for (String markerId : markerIds) {
            mappedIds.add(annotationManager.getModelByMarkerId(markerId));
        }
        final List<M> nonNullIds = new ArrayList<>();
        for (M mappedId : mappedIds) {
            if (mappedId != null) {
                nonNullIds.add(mappedId);
            }
        }

        final List<MapCallback<M>> clusterItems = CollectionUtils.toList(clusterListeners);
        for (MapCallback<M> clusterItem : clusterItems) {
            clusterItem.onModelsSelected(nonNullIds);
        }
    }

    /**
     * ArrayList semantics apply: adding a listener twice makes it notified twice, and one remove
     * drops only one occurrence.
     */
    public boolean addMarkerListener(@NonNull MarkerListener<M> listener) {
        return markerListeners.add(listener);
    }

    public boolean removeMarkerListener(@NonNull MarkerListener<M> listener) {
        return markerListeners.remove(listener);
    }

    public boolean addClusterListener(@NonNull MapCallback<M> listener) {
        return clusterListeners.add(listener);
    }

    public boolean removeClusterListener(@NonNull MapCallback<M> listener) {
        return clusterListeners.remove(listener);
    }

    public boolean addPolygonListener(@NonNull PolygonListener<M> listener) {
        return polygonListeners.add(listener);
    }

    public boolean removePolygonListener(@NonNull PolygonListener<M> listener) {
        return polygonListeners.remove(listener);
    }
}
