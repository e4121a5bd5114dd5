/*
 * Parcelable creator that rebuilds a ParcelableItem from a SafeParcel-encoded Parcel, reading
 * field 1 as an int and field 2 as a String.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Yields the end position of this object's data; the loop reads fields until it reaches
        // that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so a parcel without field 1 yields 0 and one without
        // field 2 yields null.
        int number = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                number = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                // Unknown field ids are skipped, so parcels carrying extra fields still decode.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableItem(number, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableItem[size];
    }
}
