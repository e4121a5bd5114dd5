/*
 * Base Binder that is its own IInterface, registered under a descriptor; onTransact checks the
 * caller's interface token for call-range codes and hands transactions Binder does not consume to
 * dispatchTransaction.
 */
package de.rendavia.mticket.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to 0x00ffffff are the application call range, where the interface token must
        // match; higher codes go to Binder's own handling first and reach dispatchTransaction only
        // if it declines them.
        if (code <= 0x00ffffff) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses override this; the base version throws NullPointerException.
     */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
