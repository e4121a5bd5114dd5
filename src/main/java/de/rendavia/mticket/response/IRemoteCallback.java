/*
 * Binder interface that delivers a CallbackResult across process boundaries.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    void notifyResult(CallbackResult result) throws RemoteException;
}
