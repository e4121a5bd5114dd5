package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for a long click on a marker's info window.
 */
public interface InfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(LocationRequest2 marker) throws RemoteException;
}
