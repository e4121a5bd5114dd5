/*
 * Carries a location request, up to three callback objects and a PendingIntent across a Binder
 * boundary as a SafeParcelable. The constructor turns each raw IBinder back into a typed
 * interface, and writeToParcel turns each interface back into its binder. Values are written under
 * field ids 1 to 6 in a fixed order. The two factory methods build version-2 parcels holding
 * either a callback or a listener plus an optional result callback, with no request and no
 * PendingIntent.
 */
package de.rendavia.mticket.response;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LocationRequestParcel extends AbstractOptions {

    /**
     * Android's Parcelable contract requires this public static field so that instances can be
     * unmarshalled from a Parcel.
     */
    public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new LocationRequestParcelCreator();
    final int versionCode;
    @Nullable
    final com.google.android.gms.location.p callback;
    @Nullable
    final com.google.android.gms.location.m listener;
    @Nullable
    final IResultCallback fusedCallback;
    @Nullable
    final InternalLocationRequest locationRequest;
    @Nullable
    final PendingIntent pendingIntent;

    LocationRequestParcel(int versionCode, @Nullable InternalLocationRequest locationRequest, @Nullable IBinder callbackBinder, @Nullable PendingIntent pendingIntent, @Nullable IBinder listenerBinder, @Nullable IBinder fusedCallbackBinder) {
        this.versionCode = versionCode;
        this.locationRequest = locationRequest;
        // A null binder stays null; any other binder is converted to its typed interface. The
        // listener on the line after this one follows the same rule.
        this.callback = callbackBinder == null ? null : com.google.android.gms.location.o.w(callbackBinder);
        this.pendingIntent = pendingIntent;
        this.listener = listenerBinder == null ? null : com.google.android.gms.location.l.w(listenerBinder);
        if (fusedCallbackBinder == null) {
            this.fusedCallback = null;
        } else {
            // queryLocalInterface returns the implementing object itself when the binder lives in
            // this process, so no proxy is needed. A remote binder, or a local object that is not
            // an IResultCallback, is wrapped in a proxy.
            IInterface localInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            this.fusedCallback = localInterface instanceof IResultCallback ? (IResultCallback) localInterface : new FusedLocationProviderCallbackProxy(fusedCallbackBinder);
        }
    }

    public static LocationRequestParcel createWithCallback(com.google.android.gms.location.p callback, @Nullable IResultCallback resultCallback) {
        // Field 2 (the request) and field 4 (the PendingIntent) stay null. The result callback is
        // passed as a binder only when it is present.
        return new LocationRequestParcel(2, null, (IBinder) callback, null, null, resultCallback == null ? null : (IBinder) resultCallback);
    }

    public static LocationRequestParcel createWithListener(com.google.android.gms.location.m listener, @Nullable IResultCallback resultCallback) {
        return new LocationRequestParcel(2, null, null, null, (IBinder) listener, resultCallback == null ? null : (IBinder) resultCallback);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 6 identify each value in the parcel and must stay in step with whatever
        // reads it. finishObjectHeader fills in the object size at headerPosition once all fields
        // are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.locationRequest, i, false);
        com.google.android.gms.location.p callback = this.callback;
        SafeParcelWriter.writeIBinder(parcel, 3, callback == null ? null : callback.asBinder(), false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, i, false);
        com.google.android.gms.location.m listener = this.listener;
        SafeParcelWriter.writeIBinder(parcel, 5, listener == null ? null : listener.asBinder(), false);
        IResultCallback resultCallback = this.fusedCallback;
        SafeParcelWriter.writeIBinder(parcel, 6, resultCallback != null ? resultCallback.asBinder() : null, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
