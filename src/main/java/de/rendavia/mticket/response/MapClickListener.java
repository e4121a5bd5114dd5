package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Binder callback for a click on the map.
 */
public interface MapClickListener extends IInterface {
    void onLatLngChanged(LatLng latLng) throws RemoteException;
}
