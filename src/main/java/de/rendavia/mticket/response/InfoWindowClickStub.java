/*
 * Binder stub registered under the maps info-window click listener descriptor. It reads a strong
 * binder from the call, converts it with MarkerBinderHelper.asInterface and passes it to
 * deliverResult.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowClickStub extends RemoteBinderStub implements IResultCallback2 {
    public InfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled; other codes return false.
        if (code != 1) {
            return false;
        }
        deliverResult(MarkerBinderHelper.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
