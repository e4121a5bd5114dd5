/*
 * Receiving side of the polygon-click listener interface. Call code 1 reads a polygon binder,
 * wraps it via PolygonBinderHelper.asInterface, passes it to onPolygonClick and writes a
 * no-exception reply. Any other code returns false.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class PolygonClickListenerStub extends RemoteBinderStub implements OnPolygonClickListener {
    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override // de.rendavia.mticket.response.RemoteBinderStub
    protected final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        onPolygonClick(PolygonBinderHelper.asInterface(parcel.readStrongBinder()));
        parcel2.writeNoException();
        return true;
    }
}
