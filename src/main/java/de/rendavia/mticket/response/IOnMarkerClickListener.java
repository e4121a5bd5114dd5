package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for a click on a marker; true means the click was handled.
 */
public interface IOnMarkerClickListener extends IInterface {
    boolean onMarkerClick(LocationRequest2 marker) throws RemoteException;
}
