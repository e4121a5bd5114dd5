/*
 * Binder stub for camera-move callbacks, registered under the IOnCameraMoveListener descriptor.
 * Transaction code 1 calls onCameraMove and writes an exception-free reply. Any other code returns
 * false, reporting it as unhandled.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnCameraMoveListenerStub extends RemoteBinderStub implements CameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
