/*
 * Binder callback that receives a Result and a finished notice; either call can throw
 * RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.common.api.Result;

public interface IResultCallback extends IInterface {
    void notifyFinished() throws RemoteException;

    void onResult(Result result) throws RemoteException;
}
