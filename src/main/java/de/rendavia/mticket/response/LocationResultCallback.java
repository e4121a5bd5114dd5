/*
 * Notifier that delivers one LocationResult to a LocationCallbackAdapter through onLocationResult.
 * The result is fixed at construction, so every notification hands over the same object.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

final class LocationResultCallback implements ListenerHolder.Notifier<LocationCallbackAdapter> {
    final LocationResult locationResult;

    @Override
    public final void notifyListener(LocationCallbackAdapter objectTo) {
        objectTo.onLocationResult(locationResult);
    }

    /**
     * A failed notification is ignored and the result is not delivered again.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }

    LocationResultCallback(LocationRequestBuilder locationRequestManager, LocationResult locationResult2) {
        this.locationResult = locationResult2;
    }
}
