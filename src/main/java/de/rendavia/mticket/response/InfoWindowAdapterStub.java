/*
 * Dispatches remote binder calls for a map info-window adapter to two abstract queries: code 1
 * goes to queryDetails and code 2 to queryStatus. Each reads a wrapped object from the parcel and
 * writes the wrapped result back.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends RemoteBinderStub implements RemoteTicketService {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            ObjectWrapper queryDetails = queryDetails(ObjectWrapperStub.asInterface(data.readStrongBinder()));
            // The no-exception header is written before the result, matching the order in which
            // the caller reads the reply.
            reply.writeNoException();
            ParcelUtils.writeInterface(reply, queryDetails);
        } else if (code != 2) {
            return false;
        } else {
            ObjectWrapper queryStatus = queryStatus(ObjectWrapperStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            ParcelUtils.writeInterface(reply, queryStatus);
        }
        return true;
    }
}
