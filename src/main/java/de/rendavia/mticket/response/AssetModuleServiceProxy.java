/*
 * Sends asset pack requests to a remote service over an IBinder, one binder transaction per
 * method. Each method takes a request parcel from the base class and writes its arguments in a
 * fixed order: a name string, one or two Bundles or a Bundle list, then the callback binder. It
 * then passes the parcel to transactAndRecycle with a code specific to that method. The remote
 * side reads the parcel in the same order, so the write order and the codes form the wire contract
 * and must change together with it.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Proxy of AssetModuleService.
 */
public final class AssetModuleServiceProxy extends RemoteServiceProxy implements AssetModuleService {
    AssetModuleServiceProxy(IBinder binder) {
        // The interface descriptor given to the base class names the remote asset pack protocol
        // interface this proxy speaks.
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void requestPackDownload(String str, Bundle bundle, Bundle bundle2, ClientCallback clientCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        // The two Bundles travel in argument order, so swapping them swaps their meaning on the
        // receiving side.
        ParcelUtils.writeParcelable(createRequestParcel, bundle);
        ParcelUtils.writeParcelable(createRequestParcel, bundle2);
        // The callback goes across as a binder so the service can call it back; none of these
        // methods returns a result itself.
        ParcelUtils.writeStrongInterface(createRequestParcel, clientCallback);
        // Transaction code 11. Each method uses its own code (11, 14, 7, 9, 10, 6, 5), and a wrong
        // code routes the call to a different remote method.
        transactAndRecycle(11, createRequestParcel);
    }

    @Override
    public final void requestDownloadBatch(String str, List<Bundle> list, Bundle bundle, ClientCallback clientCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        // writeTypedList writes the element count followed by each Bundle; a null list is written
        // as count -1.
        createRequestParcel.writeTypedList(list);
        ParcelUtils.writeParcelable(createRequestParcel, bundle);
        ParcelUtils.writeStrongInterface(createRequestParcel, clientCallback);
        // Code 14, with a Bundle list in place of the first Bundle.
        transactAndRecycle(14, createRequestParcel);
    }

    @Override
    public final void requestDownloadStatus(String str, Bundle bundle, Bundle bundle2, ClientCallback clientCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        ParcelUtils.writeParcelable(createRequestParcel, bundle);
        ParcelUtils.writeParcelable(createRequestParcel, bundle2);
        ParcelUtils.writeStrongInterface(createRequestParcel, clientCallback);
        // Code 7, with the same layout as requestPackDownload; only the code differs.
        transactAndRecycle(7, createRequestParcel);
    }

    @Override
    public final void requestRemoveDownload(String str, Bundle bundle, Bundle bundle2, ClientCallback clientCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        ParcelUtils.writeParcelable(createRequestParcel, bundle);
        ParcelUtils.writeParcelable(createRequestParcel, bundle2);
        ParcelUtils.writeStrongInterface(createRequestParcel, clientCallback);
        // Code 9, with the same two-Bundle layout.
        transactAndRecycle(9, createRequestParcel);
    }

    @Override
    public final void requestCancelPackage(String str, Bundle bundle, ClientCallback clientCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        // Only one Bundle here, unlike the download, status and location requests.
        ParcelUtils.writeParcelable(createRequestParcel, bundle);
        ParcelUtils.writeStrongInterface(createRequestParcel, clientCallback);
        transactAndRecycle(10, createRequestParcel);
    }

    @Override
    public final void requestPackageLocation(String str, Bundle bundle, Bundle bundle2, ClientCallback clientCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        ParcelUtils.writeParcelable(createRequestParcel, bundle);
        ParcelUtils.writeParcelable(createRequestParcel, bundle2);
        ParcelUtils.writeStrongInterface(createRequestParcel, clientCallback);
        // Code 6, with the same two-Bundle layout.
        transactAndRecycle(6, createRequestParcel);
    }

    @Override
    public final void requestPackageState(String str, Bundle bundle, ClientCallback clientCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        ParcelUtils.writeParcelable(createRequestParcel, bundle);
        ParcelUtils.writeStrongInterface(createRequestParcel, clientCallback);
        // Code 5, with the same single-Bundle layout as requestCancelPackage.
        transactAndRecycle(5, createRequestParcel);
    }
}
