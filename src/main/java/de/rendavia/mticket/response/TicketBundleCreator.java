/*
 * Parcelable creator that rebuilds a ResultWithStatus from a SafeParcelable-format parcel. It
 * reads field 1 as a string list and field 2 as a string, skips unknown field ids, and checks that
 * reading ended exactly where the object header said. newArray supplies typed arrays when a parcel
 * holds several instances.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TicketBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel stay null, so ResultWithStatus may receive a null list, a
        // null string or both.
        ArrayList<String> arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // If a field id appears more than once, the later value overwrites the earlier one.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                arrayList = SafeParcelReader.createStringList(parcel, header);
            }
        }
        // Throws SafeParcelReader's parse exception if reading stopped before or ran past the end
        // offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultWithStatus(arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultWithStatus[i];
    }
}
