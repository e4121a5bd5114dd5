/*
 * Rebuilds a ParcelableIntent from a parcel written in the SafeParcelable layout. The object
 * header gives the end position, and the loop reads field headers until that position. ensureAtEnd
 * then checks that the read stopped exactly at the end.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableIntent[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field id 1 holds the Intent and every other id is skipped. A repeated id 1
            // overwrites the earlier one, and if it is absent the result wraps null.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableIntent(intent);
    }
}
