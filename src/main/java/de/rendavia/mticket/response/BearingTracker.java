/*
 * Draws a bearing marker on a map from a bearing sensor and the latest known location. bind
 * attaches the map to the annotation manager. It then registers a listener that, on every bearing
 * change, replaces the manager's models with either one annotation or none: one built from the
 * current location, bearing and accuracy, or none when no location is known. The returned
 * disposable removes the listener, then empties and clears the manager.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.util.DisposableKt;
import com.vallato.map.MapView;
import com.vallato.map.bearing.Accuracy;
import com.vallato.map.bearing.BearingSensor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BearingTracker {
    private final AnnotationManager<BearingAnnotation> annotationManager;
    private final BearingSensor bearingSensor;
    private final LocationSource locationProvider;

    public BearingTracker(AnnotationManager<BearingAnnotation> annotationManager, LocationSource locationProvider, BearingSensor bearingSensor) {
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(bearingSensor, "bearingSensor");
        this.annotationManager = annotationManager;
        this.locationProvider = locationProvider;
        this.bearingSensor = bearingSensor;
    }

    public final Disposable bind(MapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        BearingListener bearingListener = new BearingListener() {
            @Override
            public void onBearingChanged(float f, Accuracy accuracy) {
                Intrinsics.checkNotNullParameter(accuracy, "accuracy");
                // The location is read on each bearing update rather than once at bind time, so a
                // location that later becomes null removes the marker on the next update.
                LatLng latLng = locationProvider.getLatLng();
                annotationManager.setModels(CollectionUtils.listOfNotNull(latLng == null ? null : new BearingAnnotation(latLng, f, accuracy)));
            }
        };
        // The map view is attached before the listener is registered, so updates only reach a
        // manager that already has the map.
        this.annotationManager.attachMapView(mapView);
        this.bearingSensor.addListener(bearingListener);
        // Undoes the binding when the returned disposable is disposed.
        final class Unbind extends Lambda implements Function0 {
            Unbind() {
                super(0);
            }

            @Override
            public Object invoke() {
                bearingSensor.removeListener(bearingListener);
                annotationManager.setModels(CollectionUtils.emptyList());
                annotationManager.clear();
                return Unit.INSTANCE;
            }
        }
        return DisposableKt.onceDisposable(new Unbind());
    }
}
