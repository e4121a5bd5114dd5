/*
 * Client-side base for a binder interface. obtainParcel starts each request with the interface
 * token for the stored descriptor. transact then sends that request as a blocking two-way call
 * under a call code and rethrows any exception the remote side wrote into the reply.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InterfaceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected final void transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            // Both parcels are recycled here even when the call throws, so callers must not touch
            // the request parcel after transact.
            parcel.recycle();
            obtain.recycle();
        }
    }
}
