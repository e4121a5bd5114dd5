package de.rendavia.mticket.response;

import android.location.Location;

final class LocationDispatchTask implements com.google.android.gms.common.api.internal.d.b {
    final Location location;

    @Override
    public final void a(Object obj) {
        ((LocationResultListener) obj).onLocationChanged(location);
    }

    @Override
    public final void b() {
    }

    LocationDispatchTask(LocationForwarder forwarder, Location location) {
        this.location = location;
    }
}
