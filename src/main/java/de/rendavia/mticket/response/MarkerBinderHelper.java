package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a marker binder into its interface: the local object when the binder lives in this
 * process, else a proxy that calls across.
 */
final class MarkerBinderHelper {
    private MarkerBinderHelper() {
    }

    static LocationRequest2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return local instanceof LocationRequest2 ? (LocationRequest2) local : new MarkerProxy(binder);
    }
}
