/*
 * Binder interface that receives a map LatLng position; each delivery may fail with
 * RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface PositionCallback extends IInterface {
    void onPosition(LatLng position) throws RemoteException;
}
