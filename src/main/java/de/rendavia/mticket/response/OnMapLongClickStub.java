/*
 * Binder stub for the Google Maps long-click listener interface. For transaction code 1 it reads a
 * LatLng from the incoming parcel, passes it to onPosition and writes a no-exception reply. Any
 * other code returns false as unhandled.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapLongClickStub extends RemoteBinderStub implements PositionCallback {
    public OnMapLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel arg1, Parcel arg2, int arg3) throws RemoteException {
        // only transaction code 1 (long click with a position) is handled
        if (code != 1) {
            return false;
        }
        onPosition(ParcelUtils.readParcelable(arg1, LatLng.CREATOR));
        arg2.writeNoException();
        return true;
    }
}
