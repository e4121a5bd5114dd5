/*
 * Binder stub that turns incoming marker-click transactions into onMarkerClick calls and writes
 * the boolean result into the reply.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMarkerClickListenerStub extends RemoteBinderStub implements IOnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // only transaction code 1 (marker click) is handled here
        if (i != 1) {
            // Returning false reports the code as unhandled.
            return false;
        }
        // The reply holds the no-exception marker first and then the boolean, the order in which
        // the caller reads them back.
        boolean handled = onMarkerClick(MarkerBinderHelper.asInterface(parcel.readStrongBinder()));
        parcel2.writeNoException();
        ParcelUtils.writeBoolean(parcel2, handled);
        return true;
    }
}
