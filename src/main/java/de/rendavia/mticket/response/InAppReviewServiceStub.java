/*
 * Turns an IBinder into a BundleRequestService for the in-app review protocol.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends RemoteServiceStub2 implements BundleRequestService {
    public static BundleRequestService asInterface(IBinder iBinder) {
        // A null binder gives null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // If the binder lives in this process and already implements the interface, that local
        // object is returned. Otherwise the binder is wrapped in InAppReviewServiceProxy.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (iInterfaceQueryLocalInterface instanceof BundleRequestService) {
            return (BundleRequestService) iInterfaceQueryLocalInterface;
        }
        return new InAppReviewServiceProxy(iBinder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
