/*
 * Base class for Binder client proxies: subclasses get a parcel pre-stamped with the interface
 * descriptor, then send it through either a blocking two-way call that rethrows remote exceptions
 * or a one-way call.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected final Parcel obtainRequestParcel() {
        Parcel acquire = Parcel.obtain();
        // The descriptor token lets the receiving side check that the parcel is meant for its
        // interface.
        acquire.writeInterfaceToken(descriptor);
        return acquire;
    }

    protected final void transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    // One-way call; no reply is read.
    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            binder.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final IBinder asBinder() {
        return binder;
    }
}
