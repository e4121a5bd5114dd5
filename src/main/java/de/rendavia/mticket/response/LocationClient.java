/*
 * Location service client built on GmsClientBase that passes location requests, listener removal
 * and last-location queries to a LocationDelegate. Disconnect and update requests lock on the
 * delegate, so listener cleanup during disconnect cannot run at the same time as a new
 * registration.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

public final class LocationClient extends GmsClientBase {
    /**
     * Also used as the lock object, and it shares the base class's serviceProvider to reach the
     * remote service.
     */
    private final LocationDelegate delegate;

    public LocationClient(Context context, Looper looper, GoogleApiClientBase.ConnectionFailedListener failedListener, GoogleApiClientBase.ConnectionCallbacks callbacks, String str, ClientSettings clientSettings) {
        super(context, looper, failedListener, callbacks, str, clientSettings);
        this.delegate = new LocationDelegate(context, super.serviceProvider);
    }

    @Override
    public final void disconnect() {
        // Listeners are removed only while still connected, since the delegate needs the live
        // service to unregister them.
        synchronized (this.delegate) {
            if (isConnected()) {
                // Failures while removing listeners are swallowed so that super.disconnect() still
                // runs.
                try {
                    this.delegate.removeAllListeners();
                    this.delegate.removeAllCallbacks();
                } catch (Exception e) {
                }
            }
            super.disconnect();
        }
    }

    public final void requestLocationUpdates(LocationRequestData request, com.google.android.gms.common.api.internal.d<LocationCallbackAdapter> listenerHolder, OperationCallback callback) throws RemoteException {
        synchronized (this.delegate) {
            this.delegate.requestLocationUpdates(request, listenerHolder, callback);
        }
    }

    public final void requestLocationAvailability(com.google.android.gms.common.api.internal.d.a<LocationCallbackAdapter> listenerKey, OperationCallback callback) throws RemoteException {
        this.delegate.removeLocationUpdates(listenerKey, callback);
    }

    public final Location getLastLocation(String str) throws RemoteException {
        // If the connected service lists the context feature, the overload that takes the string
        // is used; otherwise the string is ignored.
        if (FeatureArrays.contains(getAvailableFeatures(), FeatureIds.SUPPORT_CONTEXT_FEATURE)) {
            return this.delegate.getLastLocation(str);
        }
        return this.delegate.getLastLocation();
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
