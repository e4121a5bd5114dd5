/*
 * Base class for Binder client proxies. A subclass gets a parcel already stamped with the
 * interface token from newParcelWithToken, writes its arguments, and then passes the parcel to
 * transact. transact sends it synchronously and rethrows any exception the remote side reported.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DynamicLinksServiceProxy implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    protected final Parcel newParcelWithToken() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    protected final void transact(int code, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, parcelObtain, 0);
            // readException turns an error written by the service into a thrown exception. The
            // finally block recycles both parcels even in that case, so the caller must not touch
            // the parcel it passed in after the call.
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }

    // The descriptor argument is ignored; the dynamic links service descriptor is always used
    protected DynamicLinksServiceProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        String str2 = "com.google.firebase.dynamiclinks.internal" + ".IDynamicLinksService";
        this.descriptor = str2;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
