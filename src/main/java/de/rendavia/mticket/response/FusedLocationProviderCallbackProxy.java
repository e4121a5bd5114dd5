/*
 * Binder proxy for IResultCallback that gives its base proxy the remote binder and the
 * fused-location callback interface descriptor.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends BaseRemoteProxy implements IResultCallback {
    FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
