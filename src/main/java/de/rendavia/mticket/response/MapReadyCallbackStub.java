/*
 * Receives a binder call on the IOnMapReadyCallback descriptor and turns it into onTicketResult
 * with a map delegate. Only transaction code 1 is handled. For that code it reads a binder from
 * the parcel, wraps it, invokes the callback and then writes a no-exception reply.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MapReadyCallbackStub extends RemoteBinderStub implements TicketResultCallback {

    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean dispatchTransact(
            int code, Parcel data, Parcel reply, int flags
    ) throws RemoteException {
        if (code != 1) {
            return false;
        } else {
            IBinder b = data.readStrongBinder();
            GoogleMapDelegate delegateMap;
            if (b == null) {
                delegateMap = null;
            } else {
                IInterface local = b.queryLocalInterface(
                        "com.google.android.gms.maps.internal.IGoogleMapDelegate"
                );
                // An in-process object that already implements GoogleMapDelegate is used directly,
                // while a remote binder is wrapped in a proxy.
                delegateMap = local instanceof GoogleMapDelegate
                        ? (GoogleMapDelegate) local
                        : new GoogleMapDelegateProxy(b);
            }
            onTicketResult(delegateMap);
            reply.writeNoException();
            return true;
        }
    }

}
