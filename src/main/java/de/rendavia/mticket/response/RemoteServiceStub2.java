/*
 * Base binder for a service interface. It registers itself under the given descriptor and routes
 * incoming transactions to handleTransaction, which subclasses must override.
 */
package de.rendavia.mticket.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub2 extends Binder implements IInterface {

    protected RemoteServiceStub2(final String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int mode, final Parcel parcelToEnforce, final Parcel reply, final int inout) throws RemoteException {
        // User transaction codes up to 0x00FFFFFF must carry the matching interface token, which
        // enforceInterface checks. Higher system codes first go to Binder's default handling and
        // reach handleTransaction only if that returns false. The reply parcel and flags are not
        // passed on.
        if (mode <= 0x00FFFFFF) {
            parcelToEnforce.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(mode, parcelToEnforce, reply, inout)) {
            return true;
        }
        return handleTransaction(mode, parcelToEnforce);
    }

    protected boolean handleTransaction(final int mode, final Parcel parcel) throws RemoteException {
        // Throwing null raises NullPointerException, so any subclass that does not override this
        // method fails every transaction that reaches it.
        throw null;
    }
}
