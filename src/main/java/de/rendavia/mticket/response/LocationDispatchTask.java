/*
 * Notifier that hands one stored Location to a listener, which it casts to LocationResultListener;
 * failed notifications are ignored.
 */
package de.rendavia.mticket.response;

import android.location.Location;
import com.google.android.gms.common.api.internal.ListenerHolder;

final class LocationDispatchTask implements ListenerHolder.Notifier<Object> {
    final Location location;

    @Override
    public final void notifyListener(Object obj) {
        ((LocationResultListener) obj).onLocationChanged(location);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    LocationDispatchTask(LocationForwarder forwarder, Location location) {
        this.location = location;
    }
}
