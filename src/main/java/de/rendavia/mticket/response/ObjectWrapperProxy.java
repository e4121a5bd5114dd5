/*
 * Binder proxy for ObjectWrapper that tags the given IBinder with the IObjectWrapper interface
 * descriptor.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteBinderWrapper implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
