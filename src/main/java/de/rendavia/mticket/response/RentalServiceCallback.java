/*
 * Binder interface for registering a RemoteResultListener and passing it result bundles; each call
 * may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RentalServiceCallback extends IInterface {
    void registerListener(RemoteResultListener listener) throws RemoteException;

    void dispatchResult(Bundle bundle, RemoteResultListener listener) throws RemoteException;
}
