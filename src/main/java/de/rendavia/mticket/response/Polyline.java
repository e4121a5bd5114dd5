/*
 * Wraps a polyline delegate and forwards each getter, setter, remove, equals and hashCode call to
 * it. Every RemoteException thrown by the delegate is rethrown as the unchecked
 * RuntimeRemoteException, so callers need no checked exception handling.
 */
package de.rendavia.mticket.response;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Wraps a remote polyline delegate; remote failures are rethrown as {@link RuntimeRemoteException}.
 */
public final class Polyline {
    private final PolylineDelegate delegate;

    public Polyline(PolylineDelegate delegate) {
        // A null delegate is rejected here, so every later call can rely on the delegate being
        // present.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * @param color the color of the polyline in argb format
     */
    public final void setColor(int color) {
        try {
            this.delegate.setColor(color);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * @param pointList the points of the polyline
     */
    public final void setPoints(List<LatLng> pointList) {
        try {
            // The list is handed to the delegate as given; this wrapper keeps no copy of the
            // points.
            this.delegate.setPoints(pointList);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Any object that is not a Polyline, including null, returns false without a remote call;
     * otherwise the delegate decides sameness, so two wrappers around different delegate objects
     * can still be equal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Polyline)) {
            return false;
        }
        try {
            return this.delegate.isSameAs(((Polyline) obj).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final int hashCode() {
        try {
            // The hash also comes from the delegate, which keeps it consistent with the
            // delegate-based equality above.
            return this.delegate.getHashCode();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
