/*
 * Receives the remote map-loaded callback under the maps callback descriptor; transaction 1 runs
 * onMapLoaded, then writes a no-exception reply.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapLoadedCallbackStub extends RemoteBinderStub implements OnMapLoadedCallback {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    protected final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // transaction 1 is the map-loaded notification
        if (i == 1) {
            onMapLoaded();
            parcel2.writeNoException();
            return true;
        }
        // Any other code is reported as not handled here.
        return false;
    }
}
