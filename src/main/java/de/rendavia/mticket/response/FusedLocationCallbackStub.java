/*
 * Binder stub that receives fused location provider callbacks and turns each incoming transaction
 * into a call on the callback methods.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends BinderStub implements IResultCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 unpacks a LocationResult from the parcel for onResult, code 2 signals finish, and
        // false marks any other code unhandled.
        switch(code) {
            case 1:
                this.onResult(SafeParcel.readParcelable(data, LocationResult.CREATOR));
                return true;
            case 2:
                this.notifyFinished();
                return true;
            default:
                return false;
        }
    }
}
