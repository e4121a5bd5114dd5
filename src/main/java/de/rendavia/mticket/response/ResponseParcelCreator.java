/*
 * Rebuilds an ItemListResponse from a parcel in the SafeParcel format, where field 1 is an int and
 * field 2 is a typed list of ParcelableRecord. A field missing from the parcel keeps its default,
 * 0 for the int and null for the list.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data. The loop reads field headers until the
        // parcel position reaches it.
        int family = SafeParcelReader.validateObjectHeader(parcel);
        int val = 0;
        ArrayList records = null;
        while (parcel.dataPosition() < family) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    val = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    records = SafeParcelReader.createTypedList(parcel, field, ParcelableRecord.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel that carries extra fields still
                    // parses.
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, family);
        return new ItemListResponse(val, records);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemListResponse[size];
    }
}
