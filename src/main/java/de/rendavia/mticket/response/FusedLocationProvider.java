/*
 * Wraps the Google Play services fused location client as a LocationSource. startUpdates first
 * feeds the last known fix and then subscribes to periodic updates on the main looper. Every fix
 * passes through the single LocationCallback, which stores it in lastLocation and forwards it to
 * each registered listener. The client is created lazily on first use, so constructing the
 * provider does no Play services work. Callers need a location permission before startUpdates, and
 * stopUpdates removes that same callback, so the two calls belong together.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FusedLocationProvider implements LocationSource {
    private final Context context;
    private final ValueHolder3 clientLazy;
    private final LocationCallback locationCallback;
    private final LocationRequest locationRequest;
    private final List<LocationUpdateListener> listeners;
    /**
     * Most recent fix seen by the callback. It is null until one arrives, and it is reset to null
     * when a null result is delivered.
     */
    private Location lastLocation;

    public FusedLocationProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // PUBLICATION mode lets concurrent first reads each build a client, but only one value is
        // kept and returned afterwards.
        this.clientLazy = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<FusedLocationProviderClient>() {
            @Override
            public FusedLocationProviderClient invoke() {
                return LocationServices.getFusedLocationProviderClient(context);
            }
        });
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result clears the stored fix. Listeners are notified only when a fix is
                // present, so clearing never reaches them.
                FusedLocationProvider.this.setLastLocation(locationResult == null ? null : locationResult.getLastLocation());
                Location lastLocation = FusedLocationProvider.this.getLastLocation();
                if (lastLocation != null) {
                    Iterator iterator = listeners.iterator();

                    while (iterator.hasNext()) {
                        LocationUpdateListener listener = (LocationUpdateListener) iterator.next();
                        listener.onLocationChanged(lastLocation);
                    }
                }

            }
        };
        // Asks for updates every 5 s, at most once per second, only after a move of at least 10 m,
        // with high-accuracy priority.
        LocationRequest request = LocationRequest.create();
        request.setInterval(5000L);
        request.setFastestInterval(1000L);
        request.setSmallestDisplacement(10.0F);
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        Unit unit = Unit.INSTANCE;
        this.locationRequest = request;
        this.listeners = new ArrayList();
    }

    public static final Context getContext(FusedLocationProvider provider) {
        return provider.context;
    }

    public static final List getListeners(FusedLocationProvider provider) {
        return provider.listeners;
    }

    /**
     * The first call triggers the lazy creation. The check enforces the non-null contract on the
     * lazily produced value.
     */
    private final FusedLocationProviderClient getClient() {
        Object client = this.clientLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(client, "<get-client>(...)");
        return (FusedLocationProviderClient) client;
    }

    private static final void handleLocation(FusedLocationProvider provider, Location location) {
        Intrinsics.checkNotNullParameter(provider, "this$0");
        // Routes the one-shot last known location through the same callback as live updates, so it
        // is stored and broadcast the same way.
        provider.locationCallback.onLocationResult(LocationResult.create(CollectionsKt.listOfElement(location)));
    }

    @Override
    @RequiresPermission(
            anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
    )
    public void startUpdates() {
        // Deliver the last known location right away, then request continuous updates
        this.getClient().getLastLocation().addOnSuccessListener(location -> handleLocation(this, location));
        // Results are delivered on the main thread, which is where the callback stores the fix and
        // calls the listeners.
        this.getClient().requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
    }

    @Override
    public void stopUpdates() {
        // Removes only the callback. Listeners and the stored fix stay, so getLastLocation still
        // returns the last value after stopping.
        this.getClient().removeLocationUpdates(this.locationCallback);
    }

    @Override
    public LatLng getLatLng() {
        Location location = this.getLastLocation();
        // Null when no fix has been received yet.
        return location == null ? null : LatLngKt.toLatLng(location);
    }

    @Override
    public Location getLastLocation() {
        return this.lastLocation;
    }

    public void setLastLocation(Location location) {
        this.lastLocation = location;
    }

    @Override
    public void addListener(LocationUpdateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // There is no duplicate check, so a listener added twice receives each fix twice. Each
        // remove call drops one entry.
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(LocationUpdateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }
}
