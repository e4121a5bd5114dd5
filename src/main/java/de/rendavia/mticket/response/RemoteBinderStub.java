/*
 * Base for a local Binder service object: it registers itself under the given descriptor, answers
 * asBinder with itself, and routes incoming transactions to the overridable dispatchTransact.
 */
package de.rendavia.mticket.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderStub extends Binder implements IInterface {
    /**
     * Equals 0x00FFFFFF, the upper bound of Binder's user transaction code range.
     */
    private static final int LAST_CALL_TRANSACTION = 16777215;

    protected RemoteBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the user range are system transactions handled by Binder
        boolean framework = code > LAST_CALL_TRANSACTION;
        // User calls must carry this object's descriptor, otherwise enforceInterface throws before
        // any dispatch.
        if (!framework) {
            data.enforceInterface(getInterfaceDescriptor());
        }

        // System codes go to Binder first; one that Binder does not handle still falls through to
        // dispatchTransact.
        if (framework && super.onTransact(code, data, reply, flags)) {
            return true;
        }

        return dispatchTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
