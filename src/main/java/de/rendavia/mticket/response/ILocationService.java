/*
 * Binder-style remote interface for a location service. It reads the last known or last location,
 * registers a listener, sets a callback and toggles mock mode, and each call can throw
 * RemoteException.
 */
package de.rendavia.mticket.response;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface ILocationService extends IInterface {
    Location getLastKnownLocation(@Nullable String provider) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

    void registerListener(LocationRequestParcel locationRequestParcel) throws RemoteException;

    void setCallback(FusedLocationRequest fusedLocationRequest) throws RemoteException;

    void setMockMode(boolean mockMode) throws RemoteException;
}
