package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a Cap from a header-framed parcel: field 2 is an int, field 3 a binder, field 4 a float.
 * Unknown fields are skipped, so new fields do not break reading. Absent fields keep their
 * defaults of 0 and null.
 */
public final class VsParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelReader.beginHeader(parcel);
        int i = 0;
        IBinder iBinder = null;
        Float f = null;
        while (parcel.dataPosition() < validate) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    i = ParcelReader.readIntField(parcel, readHeader);
                    break;
                case 3:
                    iBinder = ParcelReader.readBinderField(parcel, readHeader);
                    break;
                case 4:
                    f = ParcelReader.readFloatField(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading ended exactly at the end of the framed block.
        ParcelReader.finishHeader(parcel, validate);
        return new Cap(i, iBinder, f);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Cap[size];
    }
}
