/*
 * Binder interface with one signal call; a failed remote call throws RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteSignal extends IInterface {
    void signal() throws RemoteException;
}
