/*
 * Sets up a maps SDK once per process. It creates a map delegate from the context, passes its two
 * delegates to CameraUpdates and BitmapDescriptorHolder, and then records success. The method is
 * synchronized so that concurrent callers cannot initialize twice.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapsSdkInitializer {
    private static boolean initialized = false;

    public static synchronized int initialize(Context context) {
        IMapDelegate mapDelegate;
        Preconditions.checkNotNull(context, "Context is null");
        if (initialized) {
            // After a successful run, every later call returns 0 at once.
            return 0;
        }
        try {
            mapDelegate = MapDelegateFactory.create(context);
        } catch (ErrorCodeException e) {
            // A creation failure returns its error code and leaves initialized false, so a later
            // call tries again.
            return e.errorCode;
        }
        try {
            CameraUpdates.initialize(mapDelegate.getMapDelegate());
            BitmapDescriptorHolder.initialize(mapDelegate.getStreetViewDelegate());
            // Set only once both initializers succeed. A RemoteException is rethrown unchecked and
            // leaves the flag false.
            initialized = true;
            return 0;
        } catch (RemoteException e2) {
            throw new RuntimeRemoteException(e2);
        }
    }
}
