/*
 * Parcelable request, in the SafeParcel format, that carries a version code, a location request
 * and two binders: a location provider and a result callback. The constructor turns raw binders
 * into interface objects, and writeToParcel turns them back into binders. As a result, the parcel
 * itself only ever holds IBinder values.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FusedLocationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FusedLocationRequest> CREATOR = new FusedLocationRequestCreator();
    final IResultCallback callback;
    final IRemoteServiceBase fusedLocationProvider;
    final LocationRequestInternal locationRequest;
    final int mVersionCode;

    FusedLocationRequest(int versionCode, LocationRequestInternal locationRequest, IBinder providerBinder, IBinder callbackBinder) {
        this.mVersionCode = versionCode;
        this.locationRequest = locationRequest;
        IResultCallback resultCallback = null;
        // A null provider binder leaves the provider field null.
        this.fusedLocationProvider = providerBinder == null ? null : com.google.android.gms.location.j.w(providerBinder);
        if (callbackBinder != null) {
            IInterface queryLocalInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            // When the callback lives in the same process, queryLocalInterface returns the real
            // object and it is used directly. Otherwise the binder is wrapped in a proxy that
            // forwards calls through the binder.
            resultCallback = queryLocalInterface instanceof IResultCallback ? (IResultCallback) queryLocalInterface : new FusedLocationProviderCallbackProxy(callbackBinder);
        }
        this.callback = resultCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are tagged 1 to 4 inside an object header, and a reader finds each value by its
        // tag, so the tags must not change. Absent binders are written as null.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.mVersionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.locationRequest, flags, false);
        IRemoteServiceBase iRemoteServiceBase = this.fusedLocationProvider;
        SafeParcelWriter.writeIBinder(parcel, 3, iRemoteServiceBase == null ? null : iRemoteServiceBase.asBinder(), false);
        IResultCallback iResultCallback = this.callback;
        SafeParcelWriter.writeIBinder(parcel, 4, iResultCallback != null ? iResultCallback.asBinder() : null, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
