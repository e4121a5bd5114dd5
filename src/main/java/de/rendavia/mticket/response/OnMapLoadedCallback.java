package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for the map having finished loading.
 */
public interface OnMapLoadedCallback extends IInterface {
    void onMapLoaded() throws RemoteException;
}
