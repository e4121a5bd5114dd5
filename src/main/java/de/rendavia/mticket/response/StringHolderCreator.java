/*
 * Rebuilds a ParcelableString from a safe-parcel encoded Parcel, keeping field id 2 as the string
 * and skipping every other field.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 2 is absent, str stays null and the result wraps null. If it appears more
            // than once, the last value wins.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless reading ended exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableString(str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableString[size];
    }
}
