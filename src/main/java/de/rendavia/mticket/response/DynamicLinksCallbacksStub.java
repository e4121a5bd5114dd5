/*
 * Binder base for a remote callback interface: it registers itself under a fixed descriptor and
 * hands incoming calls to dispatchTransaction.
 */
package de.rendavia.mticket.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DynamicLinksCallbacksStub extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks";

    protected DynamicLinksCallbacksStub(String descriptor) {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes up to 0xFFFFFF, the range for user calls, must carry this interface token. Higher
        // system codes go to Binder first, and only the ones it does not handle reach
        // dispatchTransaction.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return dispatchTransaction(i, parcel, parcel2, i2);
    }
}
