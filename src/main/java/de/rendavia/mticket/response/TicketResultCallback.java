/*
 * Binder callback contract that receives one TicketResult per call and may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface TicketResultCallback extends IInterface {
    void onTicketResult(TicketResult result) throws RemoteException;
}
