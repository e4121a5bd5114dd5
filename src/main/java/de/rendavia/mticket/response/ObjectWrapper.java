/*
 * Binder interface for the dynamic object-wrapper descriptor. Its stub's asInterface turns a raw
 * IBinder into an ObjectWrapper.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface ObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends RemoteServiceStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder iBinder) {
            // A null binder yields null despite the non-null annotation on the return value.
            if (iBinder == null) {
                return null;
            }
            // A binder from the same process returns its local ObjectWrapper directly. Any other
            // binder is wrapped in a proxy that makes remote calls.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
