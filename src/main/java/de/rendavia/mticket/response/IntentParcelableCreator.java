package de.rendavia.mticket.response;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableIntent[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        Intent intent = null;
        // Fields other than id 1 are skipped. If id 1 is missing the intent stays null, and if it
        // repeats the last one wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipField(parcel, header);
            } else {
                intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableIntent(intent);
    }
}
