/*
 * Client-side proxy for a remote marker delegate, reached through an IBinder. Each method fills a
 * request parcel from createRequestParcel with its arguments, sends it with a fixed transaction
 * code, and, for getters, reads the answer from the reply parcel and recycles that parcel. The
 * codes and the order in which arguments are written must match what the remote side reads; a
 * wrong code calls a different remote method.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerProxy extends RemoteBinderProxy implements LocationRequest2 {
    MarkerProxy(IBinder iBinder) {
        // The interface descriptor string is given to the base class, which uses it when building
        // each request parcel.
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        // Calls that return nothing go through transactVoid, with no reply to read.
        transactVoid(12, createRequestParcel());
    }

    @Override
    public final boolean isSameMarker(LocationRequest2 other) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // The other marker is written as a binder interface so the remote side can compare it with
        // its own marker.
        ParcelUtils.writeStrongInterface(parcel, other);
        Parcel reply = transactForReply(16, parcel);
        boolean result = ParcelUtils.readBoolean(reply);
        // The reply is recycled only after its value has been read; reading after recycling would
        // return pooled data.
        reply.recycle();
        return result;
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // Booleans go through ParcelUtils so that writing and reading use the same encoding.
        ParcelUtils.writeBoolean(parcel, z);
        transactVoid(14, parcel);
    }

    @Override
    public final void setTitle(String str) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(str);
        transactVoid(5, parcel);
    }

    @Override
    public final void setSnippet(String str) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(str);
        transactVoid(7, parcel);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForReply(2, createRequestParcel());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactForReply(4, createRequestParcel());
        // LatLng.CREATOR rebuilds the position from the reply before the parcel is recycled.
        LatLng latLng = ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel reply = transactForReply(13, createRequestParcel());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getRemoteHashCode() throws RemoteException {
        Parcel reply = transactForReply(17, createRequestParcel());
        int i = reply.readInt();
        reply.recycle();
        return i;
    }

    @Override
    public final String getTitle() throws RemoteException {
        Parcel reply = transactForReply(6, createRequestParcel());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel reply = transactForReply(8, createRequestParcel());
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final void setDraggable(boolean z) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelUtils.writeBoolean(parcel, z);
        transactVoid(9, parcel);
    }

    @Override
    public final void setAnchor(float f, float f2) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // The two anchor floats are written in argument order, and the remote side reads them in
        // that same order.
        parcel.writeFloat(f);
        parcel.writeFloat(f2);
        transactVoid(19, parcel);
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        transactVoid(11, createRequestParcel());
    }

    @Override
    public final void setIcon(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        transactVoid(18, parcel);
    }

    @Override
    public final void remove() throws RemoteException {
        transactVoid(1, createRequestParcel());
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeFloat(f);
        transactVoid(27, parcel);
    }

    @Override
    public final void setAlpha(float f) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeFloat(f);
        transactVoid(25, parcel);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // The position is written as a parcelable, matching the way getPosition reads it back.
        ParcelUtils.writeParcelable(parcel, latLng);
        transactVoid(3, parcel);
    }

    @Override
    public final void setRotation(float f) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeFloat(f);
        transactVoid(22, parcel);
    }
}
