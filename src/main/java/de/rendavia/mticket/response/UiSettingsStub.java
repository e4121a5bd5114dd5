/*
 * Client-side binder proxy for the Google Maps UI settings delegate interface. Each boolean setter
 * builds a request parcel, writes the value as a boolean and sends a void transaction with its own
 * fixed code. The interface token given to the base constructor and every transaction code must
 * match the remote implementation, or calls reach the wrong method.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsStub extends RemoteBinderProxy implements BooleanSettings {
    UiSettingsStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setMuted(boolean value) throws RemoteException {
        // Every setter follows the same create, write, transact order, because the parcel must
        // hold the value before the transaction is sent.
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        // The transaction codes here are not consecutive. Each pairs with one remote method, so
        // reusing or swapping a code changes which setting is affected.
        transactVoid(1, createRequestParcel);
    }

    @Override
    public final void setHidden(boolean value) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        transactVoid(2, createRequestParcel);
    }

    @Override
    public final void setPinned(boolean value) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        transactVoid(3, createRequestParcel);
    }

    @Override
    public final void setExpanded(boolean value) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        transactVoid(6, createRequestParcel);
    }

    @Override
    public final void setFocusable(boolean value) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        transactVoid(16, createRequestParcel);
    }

    @Override
    public final void setSelectedState(boolean value) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        transactVoid(18, createRequestParcel);
    }

    @Override
    public final void setOpaque(boolean value) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        transactVoid(7, createRequestParcel);
    }

    @Override
    public final void setAnimated(boolean value) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, value);
        transactVoid(8, createRequestParcel);
    }
}
