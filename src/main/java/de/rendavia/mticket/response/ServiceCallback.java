/*
 * Binder interface that receives a StatusResult; each call may fail with RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onStatus(StatusResult status) throws RemoteException;
}
