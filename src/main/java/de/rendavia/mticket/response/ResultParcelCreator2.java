/*
 * Parcelable creator that rebuilds a StatusResult2 from SafeParcel-encoded data. It reads field
 * headers until the end offset taken from the object header. Field 1 fills versionCode, 2 fills
 * statusCode and 3 fills an Intent resolution, and any other field is skipped. Fields that are
 * absent keep their defaults of 0, 0 and null.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int statusCode = 0;
        Intent resolution = null;

        // validateObjectHeader returns the absolute end position of this object's data, which
        // bounds the loop.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                statusCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                // Skipping unknown ids keeps the reader aligned on the next header when the writer
                // added fields.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                resolution = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }

        // Throws if the read position did not land exactly on the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new StatusResult2(versionCode, statusCode, resolution);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult2[size];
    }


}
