/*
 * Binder stub base for the bitmap descriptor factory delegate. asInterface turns an IBinder into a
 * BitmapDescriptorFactoryDelegate: a null binder stays null, a binder whose local interface
 * already implements the delegate is used directly, and any other binder is wrapped in a
 * BitmapDescriptorProxy that forwards calls over the binder.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends RemoteBinderStub implements BitmapDescriptorFactoryDelegate {
    protected BitmapDescriptorFactoryStub() {
        super(null);
    }

    public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
        BitmapDescriptorFactoryDelegate delegate;
        if(binder == null) {
            delegate = null;
        }
        else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            if((localInterface instanceof BitmapDescriptorFactoryDelegate)) {
                delegate = (BitmapDescriptorFactoryDelegate)localInterface;
            }
            else {
                delegate = new BitmapDescriptorProxy(binder);
            }
        }

        return delegate;
    }
}
