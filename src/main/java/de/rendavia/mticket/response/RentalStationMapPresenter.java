/*
 * Shows rental stations in the visible map area as markers and keeps them up to date while the map
 * moves. Camera moves and idle events schedule a refresh 300 ms later on a main-thread handler.
 * Each refresh cancels any request still running, asks for stations in the visible bounds with the
 * rental settings, and on success replaces every marker with annotations built from the response.
 * A failed load is retried after 5 seconds, but a cancelled one is not. The pending request and
 * the queued runnable are the shared state that cancelRefresh, restart, dismiss and dispose clear.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalMapRequest;
import com.vallato.core.model.RentalMapResponse;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.VehicleType;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.Ingredient;
import com.vallato.mapannotation.model.ProviderRentalStationAnnotation;
import com.vallato.ondemand.rental.setup.SetupStep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RentalStationMapPresenter implements LoadingCallbacks, MapListener, Disposable {
    /**
     * The one in-flight station request. A new fetch cancels the request stored here before
     * replacing it.
     */
    private PendingCall<RentalMapResponse> pendingRequest;
    private final MapView mapView;
    private final RentalService service;
    private final AnnotationManager<Object> annotationManager;
    private final List<Provider> providers;
    private final VehicleType vehicleType;
    private final SetupStep pickerType;
    private final RentalTripMode rentalTripMode;
    private final String rentalStartDate;
    private final String rentalEndDate;
    /**
     * May be null. It is both sent with the request and used to drop a matching station from the
     * markers.
     */
    private final String excludedStationId;
    /**
     * Comma-joined ids of all providers, worked out once; for example, providers "a" and "b" give
     * "a,b".
     */
    private final String providerIds;
    /**
     * Bound to the main looper, so refreshes run on the main thread whatever thread schedules
     * them.
     */
    private final Handler handler;
    /**
     * A single runnable instance is kept so that removeCallbacks can find a queued refresh and
     * drop it.
     */
    private final Runnable refreshRunnable;

    public RentalStationMapPresenter(MapView mapView, RentalService service, AnnotationManager<Object> annotationManager, List<Provider> providers, VehicleType vehicleType, SetupStep pickerType, RentalTripMode rentalTripMode, String rentalStartDate, String rentalEndDate, String excludedStationId) {
        Intrinsics.checkNotNullParameter(mapView, "view");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(providers, "providers");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(pickerType, "pickerType");
        Intrinsics.checkNotNullParameter(rentalTripMode, "rentalTripMode");
        Intrinsics.checkNotNullParameter(rentalStartDate, "rentalStartDate");
        Intrinsics.checkNotNullParameter(rentalEndDate, "rentalEndDate");
        this.mapView = mapView;
        this.service = service;
        this.annotationManager = annotationManager;
        this.providers = providers;
        this.vehicleType = vehicleType;
        this.pickerType = pickerType;
        this.rentalTripMode = rentalTripMode;
        this.rentalStartDate = rentalStartDate;
        this.rentalEndDate = rentalEndDate;
        this.excludedStationId = excludedStationId;
        this.providerIds = CollectionUtils.joinToString(providers, ",", null, null, 0, null, ProviderIdSelector.instance, 30, null);
        this.handler = new Handler(Looper.getMainLooper());
        RentalStationMapPresenter presenter = this;
        this.refreshRunnable = () -> refreshStations(presenter);
        // Map events can arrive as soon as construction finishes. dispose removes both
        // registrations.
        mapView.addObserver(this);
        mapView.addListener(this);
    }

    /**
     * Static accessors that let the local callback classes reach private members.
     */
    public static final AnnotationManager access$getAnnotationManager$p(RentalStationMapPresenter rentalStationMapPresenter) {
        return rentalStationMapPresenter.annotationManager;
    }

    public static final List access$manageMarkers(RentalStationMapPresenter rentalStationMapPresenter, RentalMapResponse rentalMapResponse) {
        return rentalStationMapPresenter.manageMarkers(rentalMapResponse);
    }

    public static final void access$scheduleRefresh(RentalStationMapPresenter rentalStationMapPresenter, long j) {
        rentalStationMapPresenter.scheduleRefresh(j);
    }

    private final void clearMap() {
        // An empty model list removes every station marker.
        this.annotationManager.setModels(CollectionUtils.emptyList());
    }

    private final void fetchStations(RentalMapRequest request, Function0<Unit> onFailure) {
        PendingCall<RentalMapResponse> pendingCall = this.pendingRequest;
        // Cancelling first keeps at most one station request running. Because the failure callback
        // is wrapped in CancelAwareCallback, this cancellation does not trigger a retry.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        PendingCall<RentalMapResponse> rentalMapObjects = this.service.getRentalMapObjects(request);
        final class OnStationsLoaded extends Lambda implements Function1 {
            public final void onLoaded(RentalMapResponse response) {
                AnnotationManager manager = RentalStationMapPresenter.access$getAnnotationManager$p(RentalStationMapPresenter.this);
                RentalStationMapPresenter presenter = RentalStationMapPresenter.this;
                Intrinsics.checkNotNullExpressionValue(response, "response");
                // The whole marker set is replaced by this response's annotations; nothing is
                // merged.
                manager.setModels(RentalStationMapPresenter.access$manageMarkers(presenter, response));
            }

            @Override
            public Object invoke(Object obj) {
                onLoaded((RentalMapResponse) obj);
                return Unit.INSTANCE;
            }

            OnStationsLoaded() {
                super(1);
            }
        }
        // A success goes to OnStationsLoaded, and any failure other than a cancellation goes to
        // onFailure.
        rentalMapObjects.enqueue(Callbacks.of(new OnStationsLoaded(), new CancelAwareCallback(onFailure), null, 4, null));
        this.pendingRequest = rentalMapObjects;
    }

    private final List<Object> manageMarkers(RentalMapResponse mapResponse) {
        Iterable<RentalStationWithAvailabilities> stations = mapResponse.getStations();
        ArrayList<RentalStationWithAvailabilities> arrayList = new ArrayList<>();
        for (RentalStationWithAvailabilities rentalStationWithAvailabilities : stations) {
            // End pickers also show stations without availabilities; the excluded station is never shown
            if (this.pickerType == SetupStep.END || !rentalStationWithAvailabilities.getAvailabilities().isEmpty()) {
                if (!Intrinsics.areEqual(rentalStationWithAvailabilities.getStation().getId(), this.excludedStationId)) {
                    arrayList.add(rentalStationWithAvailabilities);
                }
            }
        }
        // For example, with a START picker a station with no availabilities is dropped. With END
        // it is kept, unless its id equals excludedStationId.
        ArrayList<Object> arrayList2 = new ArrayList<>();
        for (RentalStationWithAvailabilities availabilities : arrayList) {
            ProviderRentalStationAnnotation providerRentalStationAnnotation = null;
            Provider provider = null;
            // Linear search for the station's provider, where the first matching id wins. A
            // station whose provider is not in the list gets no marker.
            Iterator<Provider> it = this.providers.iterator();
            while (it.hasNext()) {
                Provider next = it.next();
                if (Intrinsics.areEqual(next.getId(), availabilities.getStation().getProviderId())) {
                    provider = next;
                    break;
                }
            }
            if (provider != null) {
                Ingredient ingredient = new Ingredient(provider.getIcon(), ColorUtils2.parseColor(provider.getColor(), 0, 1, null), ColorUtils2.parseColor(provider.getAccentColor(), 0, 1, null));
                // The boolean argument is true only for the start picker.
                providerRentalStationAnnotation = new ProviderRentalStationAnnotation(provider, availabilities, ingredient, null, this.pickerType == SetupStep.START, false, AnnotationSize.LARGE);
            }
            if (providerRentalStationAnnotation != null) {
                arrayList2.add(providerRentalStationAnnotation);
            }
        }
        // Runs before the caller sets the new models.
        this.annotationManager.activateSelectedMarker();
        return arrayList2;
    }

    private final void scheduleRefresh(long j) {
        // Acts as a debounce: the queued refresh and the running request are cancelled first. For
        // example, three camera moves 100 ms apart lead to a single load 300 ms after the last
        // move.
        cancelRefresh();
        this.handler.postDelayed(this.refreshRunnable, j);
    }

    // Default-argument bridge: the delay falls back to 0 when bit 0 of the mask is set
    static void scheduleRefresh$default(RentalStationMapPresenter presenter, long j, int mask, Object marker) {
        presenter.scheduleRefresh((mask & 1) != 0 ? 0L : j);
    }

    // Loads stations for the visible bounds; a failed (not cancelled) load is retried after five seconds
    private static final void refreshStations(RentalStationMapPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "");
        // With no visible bounds, nothing is loaded and no retry is scheduled.
        LatLngBounds visibleBounds = presenter.mapView.getVisibleBounds();
        if (visibleBounds != null) {
            final class RetryLater extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    retry();
                    return Unit.INSTANCE;
                }

                public final void retry() {
                    // Goes through scheduleRefresh, so a camera move during the wait replaces this
                    // retry.
                    RentalStationMapPresenter.access$scheduleRefresh(presenter, 5000L);
                }

                RetryLater() {
                    super(0);
                }
            }
            // Only the bounds change between requests. Provider ids, vehicle type, trip mode,
            // dates and the excluded station come from the constructor.
            presenter.fetchStations(new RentalMapRequest(visibleBounds.getNorthEast(), visibleBounds.getSouthWest(), presenter.providerIds, presenter.vehicleType, presenter.rentalTripMode, presenter.rentalStartDate, presenter.rentalEndDate, presenter.excludedStationId), new RetryLater());
        }
    }

    private final void restart() {
        // Order matters: pending work is stopped and old markers removed before a refresh is
        // queued with no delay.
        cancelRefresh();
        clearMap();
        scheduleRefresh$default(this, 0L, 1, null);
    }

    private final void cancelRefresh() {
        // Drops the queued runnable and cancels the in-flight request, if any.
        this.handler.removeCallbacks(this.refreshRunnable);
        PendingCall<RentalMapResponse> pendingCall = this.pendingRequest;
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public void onUserLocationChanged(Location location) {
        // Events this presenter does not use are passed on to MapListenerDefaults.
        MapListenerDefaults.onUserLocationChanged(this, location);
    }

    @Override
    public void onMapIdle() {
        // Uses the same 300 ms debounce as camera moves.
        scheduleRefresh(300L);
    }

    @Override
    public void onMarkerSelected(String markerId) {
        MapListenerDefaults.onMarkerSelected(this, markerId);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType cameraMoveType) {
        MapListenerDefaults.onCameraMoveStarted(this, cameraMoveType);
    }

    @Override
    public void onMarkersChanged(List<String> markerIds) {
        MapListenerDefaults.onMarkersChanged(this, markerIds);
    }

    @Override
    public void setLoading(boolean z) {
        // The loading flag is ignored: every call clears the markers and reloads.
        restart();
    }

    @Override
    public void dispose() {
        // Unregisters from the map before cancelling, so no map event that arrives afterwards can
        // schedule new work.
        this.mapView.removeListener(this);
        this.mapView.removeObserver(this);
        cancelRefresh();
    }

    @Override
    public void onMarkerDeselected(String markerId) {
        MapListenerDefaults.onMarkerDeselected(this, markerId);
    }

    @Override
    public void onMarkerInfoClicked(String markerId) {
        MapListenerDefaults.onMarkerInfoClicked(this, markerId);
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point screenPixel) {
        MapListenerDefaults.onMapLongPress(this, latLng, screenPixel);
    }

    @Override
    public void onMapLoaded() {
        MapListenerDefaults.onMapLoaded(this);
    }

    @Override
    public void onMapClick(LatLng latLng, Point screenPixel) {
        MapListenerDefaults.onMapClick(this, latLng, screenPixel);
    }

    @Override
    public void onPolygonSelected(String polygonId) {
        MapListenerDefaults.onPolygonSelected(this, polygonId);
    }

    @Override
    public void onCameraMoved(CameraEvent reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        scheduleRefresh(300L);
    }

    @Override
    public void onPolygonsCleared() {
        MapListenerDefaults.onPolygonsCleared(this);
    }

    @Override
    public void dismiss() {
        // Unlike dispose, this leaves the map registrations in place, so a later camera move loads
        // stations again.
        cancelRefresh();
        clearMap();
    }

    @Override
    public void onMapReset() {
        MapListenerDefaults.onMapReset(this);
    }

    @Override
    public void onMapDestroyed() {
        // Only stops pending work. Markers and registrations stay as they are.
        cancelRefresh();
    }
}
