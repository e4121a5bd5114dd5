/*
 * Parcelable wrapper for a status code and an AccountRequest payload. writeToParcel emits them in
 * the SafeParcelable layout as fields 1 and 2 inside an object header, so any reader must use the
 * same ids. CREATOR builds instances back from a parcel.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableResult extends AbstractOptions {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    final int statusCode;
    final AccountRequest payload;

    ParcelableResult(int statusCode, AccountRequest accountRequest) {
        this.statusCode = statusCode;
        this.payload = accountRequest;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        // The false argument omits field 2 when payload is null instead of writing a null marker.
        SafeParcelWriter.writeParcelable(parcel, 2, this.payload, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
