/*
 * Binder interface that receives a SignInResponse2 result; the call may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultCallback extends IInterface {
    void onResult(SignInResponse2 response) throws RemoteException;
}
