/*
 * Dispatches incoming remote calls for an asset-module service callback to callback methods that
 * come from ClientCallback. The base stub hands each transaction code and its Parcel to
 * handleTransaction, which reads the arguments in the order the sender wrote them and calls at
 * most one callback per code. Codes it does not handle return false to the base stub.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class AssetModuleCallbackStub extends RemoteServiceStub2 implements ClientCallback {
    /**
     * Passes the asset-module callback descriptor name to RemoteServiceStub2.
     */
    public AssetModuleCallbackStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }

    @Override
    protected final boolean handleTransaction(int i2, Parcel parcel) throws RemoteException {
        // Each case reads its arguments strictly in the order they sit in the parcel, int before
        // Bundle; reading them in another order would hand the callbacks the wrong values.
        switch (i2) {
            case 2:
                onProgress(parcel.readInt(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 3:
                int i3 = parcel.readInt();
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onErrorCode(i3);
                return true;
            case 4:
                int i4 = parcel.readInt();
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onStatusChanged(i4);
                return true;
            case 5:
                // Reads a whole list of Bundles in one call, using Bundle.CREATOR for each
                // element.
                onBatchResults(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 6:
                Parcelable.Creator creator = Bundle.CREATOR;
                Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(parcel, creator);
                Bundle bundle4 = (Bundle) ParcelUtils.readParcelable(parcel, creator);
                onMessage(bundle3);
                return true;
            case 7:
                onFinished((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 8:
                Parcelable.Creator creator2 = Bundle.CREATOR;
                Bundle bundle5 = (Bundle) ParcelUtils.readParcelable(parcel, creator2);
                Bundle bundle6 = (Bundle) ParcelUtils.readParcelable(parcel, creator2);
                onCompleted(bundle5);
                return true;
            // Code 9 gets no handling and falls through with every unknown code to return false,
            // telling the base stub the transaction was not consumed.
            case 9:
            default:
                return false;
            case 10:
                Parcelable.Creator creator3 = Bundle.CREATOR;
                Bundle bundle7 = (Bundle) ParcelUtils.readParcelable(parcel, creator3);
                Bundle bundle8 = (Bundle) ParcelUtils.readParcelable(parcel, creator3);
                onResult(bundle7);
                return true;
            case 11:
                Parcelable.Creator creator4 = Bundle.CREATOR;
                // Java evaluates arguments left to right, so the first Bundle in the parcel
                // becomes the first parameter and the second Bundle becomes the second.
                onSessionUpdate((Bundle) ParcelUtils.readParcelable(parcel, creator4), (Bundle) ParcelUtils.readParcelable(parcel, creator4));
                return true;
            case 12:
                Parcelable.Creator creator5 = Bundle.CREATOR;
                onReply((Bundle) ParcelUtils.readParcelable(parcel, creator5), (Bundle) ParcelUtils.readParcelable(parcel, creator5));
                return true;
            case 13:
                Parcelable.Creator creator6 = Bundle.CREATOR;
                onEventWithExtras((Bundle) ParcelUtils.readParcelable(parcel, creator6), (Bundle) ParcelUtils.readParcelable(parcel, creator6));
                return true;
            case 14:
                Parcelable.Creator creator7 = Bundle.CREATOR;
                Bundle bundle9 = (Bundle) ParcelUtils.readParcelable(parcel, creator7);
                Bundle bundle10 = (Bundle) ParcelUtils.readParcelable(parcel, creator7);
                onStarted();
                return true;
            case 15:
                Bundle bundle11 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onCancelled();
                return true;
        }
    }
}
