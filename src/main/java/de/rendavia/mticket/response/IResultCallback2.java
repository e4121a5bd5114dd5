/*
 * Binder-style callback that receives a LocationRequest2 and may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback2 extends IInterface {
    void deliverResult(LocationRequest2 locationRequest2) throws RemoteException;
}
