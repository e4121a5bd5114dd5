/*
 * Base binder stub. It registers itself as the local interface under the given descriptor and
 * checks the interface token on application calls. It then passes every call that Binder itself
 * did not handle to handleTransaction, which subclasses override.
 */
package de.rendavia.mticket.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {
    /**
     * The default handles no code, and returning false reports the transaction as unrecognised.
     */
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    protected RemoteServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is Binder.LAST_CALL_TRANSACTION. Higher codes are system transactions and go to
        // Binder first; they reach handleTransaction only when Binder returns false.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Application codes must carry this stub's descriptor as their interface token, and a
            // mismatch stops the call before handleTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }
}
