/*
 * Keeps a map's camera in place when a padding change would move it. A listener records the camera
 * state when the map loads. When a padding change moves the camera, the listener moves it back to
 * the recorded center and zoom. A lock flag marks that the recorded state was reapplied: any move
 * not of type DEVELOPER_MOVE clears it, and the optional callback hears each change of the flag.
 * The returned disposable removes the listener.
 */
package de.rendavia.mticket.response;

import com.vallato.core.util.DisposableKt;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.map.model.MapCameraState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCameraPreserver {

    public static final MapCameraPreserver INSTANCE = new MapCameraPreserver();

    private MapCameraPreserver() {
    }

    /** Keeps the camera of mapView through padding changes; disposing stops it. */
    public static Disposable attach(MapView mapView) {
        return INSTANCE.attachCameraListener(mapView, null);
    }

    /**
     * Restores the zoom level and center coordinate of the map when a padding change moves the camera.
     */
    public final Disposable attachCameraListener(
            MapView mapView,
            Function1<? super Boolean, Unit> onLockChanged
    ) {
        Intrinsics.f(mapView, "mapView");

        final MapListener cameraListener = new MapListener() {

            // Set only in onMapLoaded; while it is null, padding changes are ignored.
            private MapCameraState lastCameraState;
            // Doubles as the lock flag; while it is true, onMapLoaded keeps the stored state
            // rather than recording a new one.
            private boolean stateApplied;

            public void setCameraLocked(boolean locked) {
                // Only real transitions are reported, so repeated calls with the same value invoke
                // the callback once.
                if (this.stateApplied != locked) {
                    this.stateApplied = locked;
                    if (onLockChanged != null) {
                        onLockChanged.invoke(locked);
                    }
                }
            }

            @Override
            public void onCameraMoveStarted(CameraMoveType reason) {
                Intrinsics.f(reason, "reason");
                // Any move type other than DEVELOPER_MOVE releases the lock; developer moves leave
                // it as it is.
                if (reason != CameraMoveType.DEVELOPER_MOVE) {
                    setCameraLocked(false);
                }
            }

            @Override
            public void onCameraMoved(CameraEvent reason) {
                Intrinsics.f(reason, "reason");
                if (reason == CameraEvent.PADDING_CHANGE) {
                    MapCameraState lastState = lastCameraState;
                    if (lastState != null) {
                        // The lock is set before moving, so a later onMapLoaded keeps the stored
                        // state instead of recording the camera again.
                        setCameraLocked(true);
                        mapView.moveCamera(lastState.getCenterLatLng(), lastState.getZoom());
                    }
                }
            }

            @Override
            public void onMapLoaded() {
                if (!stateApplied) {
                    // Records the camera only while unlocked; in both cases the lock is cleared
                    // afterwards.
                    lastCameraState = MapCameraStateKt.toCameraState(mapView);
                }
                setCameraLocked(false);
            }
        };
        mapView.addListener(cameraListener);
        // Disposing the returned handle unregisters this listener, which ends the restores.
        return DisposableKt.onceDisposable(() -> {
            mapView.removeListener(cameraListener);
            return Unit.INSTANCE;
        });
    }

    /**
     * Default-argument variant: bit 2 of the mask drops the lock callback.
     */
    public static Disposable attachCameraListener$default(MapCameraPreserver mapCameraPreserver, MapView mapView, Function1 function1, int i, Object obj) {
        // Example: mask 2 gives attachCameraListener(mapView, null), while mask 0 passes function1
        // through as given; the trailing Object is not read.
        if ((i & 2) != 0) {
            function1 = null;
        }
        return mapCameraPreserver.attachCameraListener(mapView, function1);
    }

}
