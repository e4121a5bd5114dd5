/*
 * Reads a ParcelableOptions object back from a SafeParcel-encoded Parcel, one field at a time, and
 * allocates typed arrays of it.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, which bounds the loop
        // below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int intValue = 0;
        ParcelableItem item = null;
        int[] firstArray = null;
        int[] secondArray = null;
        // Fields may arrive in any order because each header carries its field ID. Fields that
        // were never written keep their defaults of false, 0 or null.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    item = SafeParcelReader.createParcelable(parcel, readHeader, ParcelableItem.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    firstArray = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                case 5:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    secondArray = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                default:
                    // Unknown field IDs are skipped, so data written with extra fields can still
                    // be read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position and throws otherwise.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelableOptions(item, firstFlag, secondFlag, firstArray, intValue, secondArray);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableOptions[size];
    }
}
