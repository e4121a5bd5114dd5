/*
 * Binder IPC interface for asking a remote service for install referrer data, passed in and
 * returned as Bundles. Stub.asInterface turns an IBinder into this interface. When
 * queryLocalInterface finds a same-process implementation under the descriptor, that
 * implementation is returned. Otherwise the binder is wrapped in Proxy2, which marshals each call
 * across processes through BaseProxy.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    public static abstract class Stub extends ServiceBinder implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder iBinder) {
            // A null binder gives null instead of a proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            // Proxy2 passes this same descriptor string to BaseProxy, so the two must stay
            // identical and must match what the remote service registers.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return queryLocalInterface instanceof InstallReferrerService ? (InstallReferrerService) queryLocalInterface : new Proxy2(iBinder);
        }

        public static class Proxy2 extends BaseProxy implements InstallReferrerService {
            Proxy2(IBinder iBinder) {
                super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel request = obtainRequestParcel();
                ParcelUtils.writeParcelable(request, bundle);
                Parcel reply = transactAndReadReply(request);
                Bundle bundle2 = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
                reply.recycle();
                return bundle2;
            }
        }
    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
