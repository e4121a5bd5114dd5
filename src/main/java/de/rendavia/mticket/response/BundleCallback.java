/*
 * Declares a binder interface with three callbacks that each take Bundles and may throw
 * RemoteException: one for an error, one for a finish, and one for a result with extras.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void notifyError(Bundle errorObject) throws RemoteException;

    void notifyFinished(Bundle parametersObject) throws RemoteException;

    void notifyResultWithExtras(Bundle uriObject, Bundle finishedObject) throws RemoteException;
}
