/*
 * Binder stub for the map-click interface named in the constructor: transaction code 1 reads a
 * LatLng from the parcel and passes it to onLatLngChanged.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapClickListenerStub extends RemoteBinderStub implements MapClickListener {
    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, reporting it as not handled.
        if (code != 1) {
            return false;
        }
        onLatLngChanged(ParcelUtils.readTypedObject(parcel, LatLng.CREATOR));
        reply.writeNoException();
        return true;
    }
}
