/*
 * Binder proxy for the Play in-app review service; launchReviewFlow marshals its arguments into a
 * request parcel and sends them as a transaction.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy extends RemoteServiceProxy implements InAppReviewService {
    InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String str, Bundle bundle, ReviewCallback reviewCallback) throws RemoteException {
        Parcel requestParcel = createRequestParcel();
        // The string, bundle and callback are written in this fixed order, and the receiving side
        // reads them back in sequence.
        requestParcel.writeString(str);
        ParcelUtils.writeBundle(requestParcel, bundle);
        ParcelUtils.writeCallback(requestParcel, reviewCallback);
        transactAndRecycle(2, requestParcel);
    }
}
