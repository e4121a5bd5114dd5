/*
 * Receives remote binder calls for a camera-move-started listener: transaction code 1 reads one
 * int from the parcel and passes it to onCameraMoveStarted, and any other code is reported as
 * unhandled.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveStartedListenerStub extends RemoteBinderStub implements CameraMoveStartedListener {
    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCameraMoveStarted(data.readInt());
        reply.writeNoException();
        return true;
    }
}
