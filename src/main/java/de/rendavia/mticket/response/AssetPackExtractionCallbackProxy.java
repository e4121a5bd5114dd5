/*
 * Client-side Binder proxy that forwards extraction callbacks to another process. Each method
 * builds a request parcel, writes its bundles into it and sends it with its own transaction code.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AssetPackExtractionCallbackProxy extends RemoteServiceProxy implements ExtractionServiceCallback {
    AssetPackExtractionCallbackProxy(IBinder iBinder) {
        // The receiving side must declare this same interface descriptor.
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    @Override
    public final void sendResult(Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        // The receiver reads the two bundles in the order they are written here.
        ParcelCodec.writeTyped(createRequestParcel, bundle);
        ParcelCodec.writeTyped(createRequestParcel, bundle2);
        // Codes 2, 3 and 4 select the remote method, so each code must stay paired with its method
        // on both sides.
        transactAndRecycle(2, createRequestParcel);
    }

    @Override
    public final void sendFailure(Bundle bundle) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelCodec.writeTyped(createRequestParcel, bundle);
        transactAndRecycle(4, createRequestParcel);
    }

    @Override
    public final void sendCompletion(Bundle bundle) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelCodec.writeTyped(createRequestParcel, bundle);
        transactAndRecycle(3, createRequestParcel);
    }
}
