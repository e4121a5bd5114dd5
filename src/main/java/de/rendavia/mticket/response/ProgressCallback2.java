/*
 * Declares a remote callback with two notifications, cancel and finish, each of which may throw
 * RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProgressCallback2 extends IInterface {
    void onCancel() throws RemoteException;

    void onFinish() throws RemoteException;
}
