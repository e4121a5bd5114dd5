/*
 * Turns taps on map annotations into analytics events followed by navigation. Stop annotations
 * open a departures screen, track stops open a times screen, and provider vehicles and vehicle
 * groups are resolved through the router. Listener registration follows the activity lifecycle:
 * onStart subscribes to map readiness and registers this object as both map listener and marker
 * listener, and onStop disposes that subscription. The second callback given to whenMapReady
 * removes both listeners. Polygon clears and map resets only emit analytics events, and the
 * remaining lifecycle and map callbacks forward to the interfaces' default implementations.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.graphics.Point;
import android.location.Location;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import com.vallato.analytics.Analytics;
import com.vallato.analytics.StopType;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.Region;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation;
import com.vallato.mapannotation.model.StopAnnotation;
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment;
import com.vallato.pt.times.TimesContext;
import com.vallato.pt.times.TimesFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A class that is responsible for handling clicks on annotations that are added to the map.
 */
@StabilityInferred(parameters = 0)
public final class MapAnnotationClickHandler implements ActivityCallbacks, AnnotationClickListener<Object>, MapListener {

    /**
     * Gives access to the MapView once the map is ready, and holds the marker listener
     * registrations.
     */
    private final MapController<Object> mapBinding;
    private final CompositeNavigator navigator;
    /**
     * Both suppliers are read on each tap, so the region and router in effect at that moment are
     * used.
     */
    private final Supplier<Region> region;
    private final Supplier<ActionRegistry> router;

    /**
     * Handle for the map-ready subscription; it is null before the first onStart and after onStop.
     */
    private Disposable mapSubscription;

    /**
     * Constructor.
     *
     * @param mapBinding The binding that can resolve {@link MapView} object that represents current
     *   map instance
     * @param navigator The compositeNavigator
     * @param region The region supplier
     * @param router The router
     */
    public MapAnnotationClickHandler(
        MapController<Object> mapBinding,
        CompositeNavigator navigator,
        Supplier<Region> region,
        Supplier<ActionRegistry> router
    ) {
        this.mapBinding = mapBinding;
        this.navigator = navigator;
        this.region = region;
        this.router = router;
    }

    @Override
    public void onAttach(FragmentActivity activity) {
        // Lifecycle callbacks other than onStart and onStop keep the interface defaults.
        ActivityCallbacks.Defaults.onAttach(this, activity);
    }

    @Override
    public void onCreate() {
        ActivityCallbacks.Defaults.onCreate(this);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.Defaults.onPause(this);
    }

    @Override
    public void onStop() {
        // Disposing ends the map-ready subscription, and resetting the field to null marks that no
        // subscription is active.
        if (mapSubscription != null) {
            mapSubscription.dispose();
        }
        mapSubscription = null;
    }

    @Override
    public void onStart() {
        // Any leftover subscription is disposed first, so a second onStart without an onStop in
        // between does not leave two subscriptions registering this handler.
        if (mapSubscription != null) {
            mapSubscription.dispose();
        }

        // The first callback runs with the map once it is ready. The second is the matching
        // teardown, which removes the two listeners in the reverse order of adding them.
        mapSubscription = mapBinding.whenMapReady(
            new Function1<MapView, Unit>() {
                @Override
                public Unit invoke(MapView mapView) {
                    mapView.addListener(MapAnnotationClickHandler.this);
                    mapBinding.addMarkerListener(MapAnnotationClickHandler.this);
                    return Unit.INSTANCE;
                }
            },
            new Function1<MapView, Unit>() {
                @Override
                public Unit invoke(MapView mapView) {
                    mapBinding.removeMarkerListener(MapAnnotationClickHandler.this);
                    mapView.removeListener(MapAnnotationClickHandler.this);
                    return Unit.INSTANCE;
                }
            }
        );
    }

    @Override
    public void onResume() {
        ActivityCallbacks.Defaults.onResume(this);
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.Defaults.onDestroy(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityCallbacks.Defaults.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onUserLocationChanged(Location location) {
        // Map events other than annotation clicks, polygon clears and map resets fall back to the
        // MapListener defaults.
        MapListener.Defaults.onUserLocationChanged(this, location);
    }

    @Override
    public void onMapLoaded() {
        MapListener.Defaults.onMapLoaded(this);
    }

    @Override
    public void onPolygonSelected(String id) {
        MapListener.Defaults.onPolygonSelected(this, id);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType moveType) {
        MapListener.Defaults.onCameraMoveStarted(this, moveType);
    }

    @Override
    public void onMarkersChanged(List<String> ids) {
        MapListener.Defaults.onMarkersChanged(this, ids);
    }

    @Override
    public void onMarkerSelected(String id) {
        MapListener.Defaults.onMarkerSelected(this, id);
    }

    @Override
    public void onMarkerDeselected(String id) {
        MapListener.Defaults.onMarkerDeselected(this, id);
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point point) {
        MapListener.Defaults.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMapIdle() {
        MapListener.Defaults.onMapIdle(this);
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.Defaults.onMapClick(this, latLng, point);
    }

    @Override
    public void onMarkerInfoClicked(String id) {
        MapListener.Defaults.onMarkerInfoClicked(this, id);
    }

    @Override
    public void onCameraMoved(CameraEvent event) {
        MapListener.Defaults.onCameraMoved(this, event);
    }

    @Override
    public void onMapDestroyed() {
        MapListener.Defaults.onMapDestroyed(this);
    }

    @Override
    public void onAnnotationClick(Object model) {
        // Dispatches on the model's runtime type. A model that is none of the four annotation
        // classes is ignored: nothing is tracked and nothing navigates.
        if (model instanceof StopAnnotation) {
            final StopAnnotation stopAnnotation = (StopAnnotation) model;
            // A stop that is not clickable is dropped before anything is tracked.
            if (!stopAnnotation.getClickable()) {
                return;
            }
            Region currentRegion = region.get();
            String ticketProviderId = currentRegion == null ? null : currentRegion.getTicketProviderId();
            // If the region or its ticket provider id is missing, an empty string is tracked in
            // place of null. The stop id is reported as the tapped target.
            Analytics.INSTANCE.track(AnalyticsEventFactory.mapAnnotationTapEvent(
                AnalyticsEventFactory.INSTANCE,
                ticketProviderId == null ? "" : ticketProviderId,
                StopType.STOP,
                stopAnnotation.getStopWithSchedules().getStop().getId(),
                null,
                8,
                null
                ));

            // The tap event is recorded before navigation is built and executed.
            HeadlessNavigator.Default.navigateTo(
                navigator,
                // The Kotlin defaults, spelled out: skip the times screen, no filter hint, no
                // preselected schedule.
                NearbyStopDeparturesFragment.Factory.newInstance(
                    stopAnnotation.getStopWithSchedules(),
                    true,
                    false,
                    null
                ),
                null,
                2,
                null
            ).execute();
        } else if (model instanceof TrackStopAnnotation) {
            // Track stops have no clickable check, so every tap on one is tracked and navigates.
            Region currentRegion = region.get();
            String ticketProviderId = currentRegion == null ? null : currentRegion.getTicketProviderId();
            final TrackStopAnnotation trackStopAnnotation = (TrackStopAnnotation) model;

            Analytics.INSTANCE.track(AnalyticsEventFactory.mapAnnotationTapEvent(
                AnalyticsEventFactory.INSTANCE,
                ticketProviderId == null ? "" : ticketProviderId,
                StopType.STOP,
                trackStopAnnotation.getStop().getId(),
                null,
                8,
                null
            ));
            // open TimesFragment in TRACK category
            HeadlessNavigator.Default.navigateTo(
                navigator,
                TimesFragment.Companion.newInstance(
                    TimesContext.TRACK,
                    trackStopAnnotation.getStop(),
                    trackStopAnnotation.getSchedule(),
                    trackStopAnnotation.getTrack()
                ),
                null,
                2,
                null
            ).execute();

        } else if (model instanceof ProviderVehicleAnnotation) {
            final ProviderVehicleAnnotation providerVehicleAnnotation = (ProviderVehicleAnnotation) model;
            if (!providerVehicleAnnotation.getClickable()) {
                return;
            }
            // Vehicle taps report the annotation's own provider id rather than the region's,
            // tagged as StopType.VEHICLE with the vehicle id.
            Analytics.INSTANCE.track(AnalyticsEventFactory.mapAnnotationTapEvent(
                AnalyticsEventFactory.INSTANCE,
                providerVehicleAnnotation.getProvider().getId(),
                StopType.VEHICLE,
                providerVehicleAnnotation.getVehicle().getId(),
                null,
                8,
                null
            ));
            // The router maps the destination key to an action. A null result means the tap ends
            // after tracking, with no navigation.
            Action3 action = router.get()
                .handleDestination(new NavigationScreenKeys.ProviderVehicle(
                    providerVehicleAnnotation.getProvider(),
                    providerVehicleAnnotation.getVehicle()
                ));
            if (action != null) {
                action.execute();
            }
        } else if (model instanceof ProviderVehicleGroupAnnotation) {
            final ProviderVehicleGroupAnnotation providerVehicleGroupAnnotation = (ProviderVehicleGroupAnnotation) model;
            if (!providerVehicleGroupAnnotation.getClickable()) {
                return;
            }
            // Vehicle groups follow the same path as single vehicles, but track the group id and
            // route a ProviderVehicleGroup key.
            Analytics.INSTANCE.track(AnalyticsEventFactory.mapAnnotationTapEvent(
                AnalyticsEventFactory.INSTANCE,
                providerVehicleGroupAnnotation.getProvider().getId(),
                StopType.VEHICLE,
                providerVehicleGroupAnnotation.getVehicleGroup().getId(),
                null,
                8,
                null
            ));
            Action3 action = router.get()
                .handleDestination(new NavigationScreenKeys.ProviderVehicleGroup(
                    providerVehicleGroupAnnotation.getProvider(),
                    providerVehicleGroupAnnotation.getVehicleGroup()
                ));
            if (action != null) {
                action.execute();
            }
        }
    }

    @Override
    public void onPolygonsCleared() {
        // Only an analytics event is recorded; no map or navigation state changes here.
        Analytics.INSTANCE.track(AnalyticsEventFactory.polygonsClearedEvent(AnalyticsEventFactory.INSTANCE, null, 1, null));
    }

    @Override
    public void onMapReset() {
        Analytics.INSTANCE.track(AnalyticsEventFactory.mapResetEvent(AnalyticsEventFactory.INSTANCE, null, 1, null));
    }
}
