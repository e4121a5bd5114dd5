/*
 * Base class for client-side Binder proxies: subclasses get a request parcel stamped with the
 * interface descriptor, fill it, and send it one-way through transactAndRecycle.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected final void transactAndRecycle(int i, Parcel data) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply and no reply
            // parcel is passed. The finally block recycles data even if transact throws, so
            // callers must not touch the parcel afterwards.
            binder.transact(i, data, null, 1);
        }
        finally
        {
            data.recycle();
        }
    }
}
