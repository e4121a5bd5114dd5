/*
 * Rebuilds a ParcelableHeader from a SafeParcel stream by reading fields by id until the object's
 * end offset. Any field not present keeps its default.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned int is the end position of this object in the parcel, and the loop reads
        // until it reaches that position.
        int version = SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults for absent fields: valid true, duration 50, float 0, and the two
        // ids at their type's maximum.
        float f = 0.0f;
        boolean isValid = true;
        long duration = 50L;

        long uid = Long.MAX_VALUE;
        int sampler = Integer.MAX_VALUE;

        while (parcel.dataPosition() < version) {
            int data = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(data)) {
                case 1:
                    isValid = SafeParcelReader.readBoolean(parcel, data);
                    break;
                case 2:
                    duration = SafeParcelReader.readLong(parcel, data);
                    break;
                case 3:
                    f = SafeParcelReader.readFloat(parcel, data);
                    break;
                case 4:
                    uid = SafeParcelReader.readLong(parcel, data);
                    break;
                case 5:
                    sampler = SafeParcelReader.readInt(parcel, data);
                    break;
                default:
                    // Unknown ids are skipped by their length, so extra fields from a newer writer
                    // do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, data);
                    break;
            }
        }
        // This checks that reading stopped exactly at the end offset and fails if the data went
        // past it.
        SafeParcelReader.ensureAtEnd(parcel, version);
        return new ParcelableHeader(isValid, duration, f, uid, sampler);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableHeader[i];
    }
}
