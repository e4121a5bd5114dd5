/*
 * Binder-style interface whose one method delivers a Play services Status and may throw
 * RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatus(Status status) throws RemoteException;
}
