/*
 * Binder stub that turns incoming transactions into calls to the CancelableCallback methods
 * onFinish and onCancel, under the interface descriptor string it passes to the superclass.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelableCallbackStub extends RemoteBinderStub implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 runs onFinish and code 2 runs onCancel; any other code returns false without
        // writing to the reply.
        if (code == 1) {
            onFinish();
        } else if (code != 2) {
            return false;
        } else {
            onCancel();
        }
        // Written only after the callback returns, so an exception from onFinish or onCancel
        // propagates before any reply is written.
        reply.writeNoException();
        return true;
    }
}
