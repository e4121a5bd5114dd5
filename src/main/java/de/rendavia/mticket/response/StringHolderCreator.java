package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableString whose only known field has id 2.
 */
public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Other ids are skipped. If id 2 never appears, the string stays null.
            if (ParcelReader.getFieldId(header) != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                str = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableString(str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableString[size];
    }
}
