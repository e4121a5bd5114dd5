/*
 * Rebuilds a StatusResult from a safe-parcel encoded Parcel. It reads tagged fields until the end
 * of the object header and ignores unknown ids.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator<StatusResult> {
    @Override
    public final StatusResult createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so fields of the next object in the parcel
        // are not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for both ints and null for the
        // bundle.
        int firstValue = 0;
        Bundle bundle = null;
        int secondValue = 0;
        // Fields are matched by id, not position, so they may arrive in any order. Id 1 and id 2
        // are ints, id 3 is a Bundle, and any other id is skipped by its header length.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }
            } else {
                secondValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // This checks that reading stopped exactly at the object's end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(firstValue, secondValue, bundle);
    }

    @Override
    public final StatusResult[] newArray(int size) {
        return new StatusResult[size];
    }
}
