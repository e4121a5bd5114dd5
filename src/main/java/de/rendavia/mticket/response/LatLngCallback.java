/*
 * Binder interface for receiving map coordinate updates; each call can throw RemoteException if
 * the remote side fails.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngCallback extends IInterface {
    void onLatLngChanged(LatLng latLng) throws RemoteException;
}
