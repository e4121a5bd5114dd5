/*
 * Wraps one string that is written to a parcel as field 2 of a SafeParcelable object; the CREATOR
 * reads it back.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableString extends AbstractOptions {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new StringHolderCreator();
    private final String value;

    public ParcelableString(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Passing false means a null value writes no field at all rather than an explicit null
        // entry.
        SafeParcelWriter.writeString(out, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
