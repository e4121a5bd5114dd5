/*
 * Reads a ResponseParcelable from SafeParcel-encoded data. After validating the object header, it
 * walks the fields up to the object's end offset and fills the header, items and a string by field
 * id, then builds the object.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class ResultParcelCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the data keep these defaults, and the string stays null.
        ParcelableHeader header = ResponseParcelable.DEFAULT_HEADER;
        List<ParcelableItem> items = ResponseParcelable.DEFAULT_ITEMS;
        String str = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    header = SafeParcelReader.createParcelable(parcel, fieldHeader, ParcelableHeader.CREATOR);
                    break;
                case 2:
                    items = SafeParcelReader.createTypedList(parcel, fieldHeader, ParcelableItem.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    // Unknown ids are skipped rather than causing a failure, so data with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResponseParcelable(header, items, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResponseParcelable[size];
    }
}
