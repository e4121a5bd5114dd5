package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback that delivers Result values and then signals that no more will follow.
 */
public interface IResultCallback extends IInterface {
    void notifyFinished() throws RemoteException;

    void onResult(Result result) throws RemoteException;
}
