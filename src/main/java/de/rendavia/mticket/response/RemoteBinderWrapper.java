/*
 * Minimal IInterface implementation that stores a remote IBinder and returns it from asBinder.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderWrapper implements IInterface {
    private final IBinder binder;

    protected RemoteBinderWrapper(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
