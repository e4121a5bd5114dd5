/*
 * Rebuilds a maps model object from a safe-parcel. It reads field id 2 as a string, skips every
 * other field, and passes the string, or null if the field is absent, to the constructor. newArray
 * supplies typed arrays for the Parcelable contract.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link com.google.android.gms.maps.model.a} instances from a parcel holding a single string field.
 */
public final class MapModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data; the loop reads field
        // headers until it reaches that position.
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        while (parcel.dataPosition() < validate) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                string = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new com.google.android.gms.maps.model.a(string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.maps.model.a[size];
    }
}
