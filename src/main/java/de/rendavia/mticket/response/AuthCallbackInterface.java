/*
 * Binder callback contract whose single method delivers a LocationRequest2 result and may throw
 * RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface AuthCallbackInterface extends IInterface {
    void onResult(LocationRequest2 location) throws RemoteException;
}
