/*
 * Base for a binder-backed polyline delegate; it turns an IBinder into a PolylineDelegate for
 * callers.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineDelegateStub extends RemoteBinderStub implements PolylineDelegate {
    /**
     * Null gives null. A same-process object that implements PolylineDelegate is returned
     * directly, and anything else is wrapped in a PolylineDelegateProxy.
     */
    public static PolylineDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
        if (queryLocalInterface instanceof PolylineDelegate) {
            return (PolylineDelegate) queryLocalInterface;
        }
        return new PolylineDelegateProxy(iBinder);
    }

    protected PolylineDelegateStub() {
        super(null);
    }
}
