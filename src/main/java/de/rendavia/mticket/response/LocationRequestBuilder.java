package de.rendavia.mticket.response;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Each location result or availability change is wrapped with this instance and handed to
 * callback, never handled directly.
 */
final class LocationRequestBuilder extends com.google.android.gms.location.l {
    private final com.google.android.gms.common.api.internal.d<LocationCallbackAdapter> callback;

    LocationRequestBuilder(com.google.android.gms.common.api.internal.d<LocationCallbackAdapter> callback) {
        this.callback = callback;
    }

    /**
     * Synchronized so release does not overlap with another release on the same instance.
     */
    public final synchronized void release() {
        this.callback.a();
    }

    @Override
    public final void I(LocationResult locationResult) {
        this.callback.c(new LocationResultCallback(this, locationResult));
    }

    @Override
    public final void L(LocationAvailability locationAvailability) {
        this.callback.c(new LocationAvailabilityCallback(this, locationAvailability));
    }
}
