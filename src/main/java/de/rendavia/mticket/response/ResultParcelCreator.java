package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator<StatusResult> {
    @Override
    public final StatusResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        Bundle bundle = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    bundle = ParcelReader.createBundle(parcel, header);
                }
            } else {
                secondValue = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(firstValue, secondValue, bundle);
    }

    @Override
    public final StatusResult[] newArray(int size) {
        return new StatusResult[size];
    }
}
