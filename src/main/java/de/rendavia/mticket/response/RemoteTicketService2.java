/*
 * A Binder interface with one remote call, release, which may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteTicketService2 extends IInterface {
    void release() throws RemoteException;
}
