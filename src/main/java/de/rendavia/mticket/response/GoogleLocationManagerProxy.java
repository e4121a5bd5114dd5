/*
 * Sends location requests over an Android Binder to the remote service named by the interface
 * descriptor given to the base class. Each method obtains a parcel from the base and writes its
 * arguments in order. It then sends the parcel under a fixed transaction code. Calls that return a
 * Location read it from the reply parcel and recycle that reply before returning.
 */
package de.rendavia.mticket.response;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleLocationManagerProxy extends BinderProxyBase implements LocationManagerService {

    GoogleLocationManagerProxy(IBinder iBinder) {
        // This descriptor and each transaction code below must match what the remote side expects,
        // or the call reaches the wrong method.
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void requestLocationUpdates(LocationUpdateRequest request) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, request);
        // No reply is read for this call, so the caller learns nothing beyond whether a
        // RemoteException was thrown.
        transactNoResult(59, parcel);
    }

    @Override
    public final void setMockMode(boolean enabled) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, enabled);
        transactNoResult(12, parcel);
    }

    @Override
    public final void removeLocationUpdates(LocationRemovalRequest request) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, request);
        transactNoResult(75, parcel);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        Parcel reply = transactForResult(7, obtainParcel());
        Location location = ParcelUtils.readParcelable(reply, Location.CREATOR);
        // Recycled only after the Location has been read, since the reply must stay valid while
        // readParcelable runs.
        reply.recycle();
        return location;
    }

    @Override
    public final Location getLastKnownLocation(String str) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The string is written with plain writeString rather than through ParcelUtils, so the
        // remote side must read it as a raw string.
        parcel.writeString(str);
        Parcel reply = transactForResult(80, parcel);
        Location location = ParcelUtils.readParcelable(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }
}
