/*
 * A base Binder that registers itself under the given interface descriptor and sends incoming
 * transactions to handleTransaction, which subclasses override to decode their own call codes.
 */
package de.rendavia.mticket.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface {
    protected BinderStub2(String str) {
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean zOnTransact;
        // codes above the user range go to the system handler
        if (i > 16777215) {
            zOnTransact = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // For user call codes, the caller's descriptor must match this stub's, and
            // enforceInterface throws otherwise. zOnTransact stays false, so handling falls
            // through.
            parcel.enforceInterface(getInterfaceDescriptor());
            zOnTransact = false;
        }
        if (zOnTransact) {
            return true;
        }
        // Reached for every user call code, and for any system code that the base Binder did not
        // handle.
        return handleTransaction(i, parcel, parcel2, i2);
    }

    protected boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }
}
