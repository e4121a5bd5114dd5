/*
 * Binder-facing interface that converts between LatLng map coordinates and screen positions and
 * reports the visible region. Screen points travel as ObjectWrapper, and every call can fail with
 * RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionInterface extends IInterface {
    VisibleRegion getVisibleRegion() throws RemoteException;

    LatLng fromScreenLocation(ObjectWrapper objectWrapper) throws RemoteException;

    ObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;
}
