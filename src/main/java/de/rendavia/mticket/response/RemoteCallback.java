/*
 * Binder interface with a single ping call that may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void ping() throws RemoteException;
}
