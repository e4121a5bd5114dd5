/*
 * Turns bitmaps into BitmapDescriptor objects through one static DescriptorFactory that initialize
 * must set before the first fromBitmap call. A RemoteException from the factory is rethrown
 * wrapped in BitmapDescriptorException.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class BitmapDescriptorHolder {
    private static DescriptorFactory factory;

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            return new BitmapDescriptor(requireFactory().newBitmapDescriptor(bitmap));
        } catch (RemoteException e) {
            throw new BitmapDescriptorException(e);
        }
    }

    /**
     * Only the first non-null factory is kept, and later calls return without replacing it. A null
     * argument fails checkNotNull.
     */
    public static void initialize(DescriptorFactory descriptorFactory) {
        if (factory != null) {
            return;
        }
        factory = (DescriptorFactory) Preconditions.checkNotNull(descriptorFactory);
    }

    private static DescriptorFactory requireFactory() {
        return (DescriptorFactory) Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
    }
}
