/*
 * Rebuilds a StatusResult from a SafeParcel-encoded parcel, reading field 1 as a Status and
 * skipping every other field.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;

        // Reads headers until the object's end. If field 1 appears more than once, the last value
        // wins; if it is absent, StatusResult gets null.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
                status = (Status)SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return (Object[])(new StatusResult[size]);
    }
}
