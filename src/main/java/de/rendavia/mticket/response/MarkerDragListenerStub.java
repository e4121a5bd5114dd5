/*
 * Receiving side of the marker-drag listener interface. Call code 1 goes to onMarkerDragStart, 2
 * to onMarkerDragEnd and 3 to onMarkerDrag. Each reads a marker binder from the request and wraps
 * it through MarkerBinderHelper.asInterface.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerDragListenerStub extends RemoteBinderStub implements OnMarkerDragListener {
    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override // de.rendavia.mticket.response.RemoteBinderStub
    protected final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            onMarkerDragStart(MarkerBinderHelper.asInterface(parcel.readStrongBinder()));
        } else if (i == 2) {
            onMarkerDragEnd(MarkerBinderHelper.asInterface(parcel.readStrongBinder()));
        } else if (i != 3) {
            return false;
        } else {
            onMarkerDrag(MarkerBinderHelper.asInterface(parcel.readStrongBinder()));
        }
        parcel2.writeNoException();
        return true;
    }
}
