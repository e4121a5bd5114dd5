package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; every call may throw RemoteException if the remote side fails.
 */
public interface RemoteTicketService extends IInterface {
    ObjectWrapper queryDetails(LocationRequest2 locationRequest2) throws RemoteException;

    ObjectWrapper queryStatus(LocationRequest2 locationRequest2) throws RemoteException;
}
