/*
 * Bridges a LocationSource to a callback: it registers a listener that forwards every location to
 * onUpdate, and returns a Disposable that removes that listener.
 */
package de.rendavia.mticket.response;

import android.location.Location;

import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationUpdatesKt {

    public static final Disposable observeLocationUpdates(final LocationSource locationSource, final Function1<? super Location, Unit> onUpdate) {
        Intrinsics.checkNotNullParameter(locationSource, "<this>");
        Intrinsics.checkNotNullParameter(onUpdate, "onUpdate");
        // One listener instance is created and captured by the disposal lambda, so removeListener
        // gets the exact object that addListener received.
        final LocationUpdateListener listener = new LocationUpdateListener() {
            @Override
            public void onLocationChanged(Location location) {
                Intrinsics.checkNotNullParameter(location, "location");
                onUpdate.invoke(location);
            }
        };
        // Registration happens before the Disposable is returned.
        locationSource.addListener(listener);
        // disposing the result unregisters the listener again
        return DisposableKt.onceDisposable(() -> {
            locationSource.removeListener(listener);
            return Unit.INSTANCE;
        });
    }
}
