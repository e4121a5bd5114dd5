package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link com.google.android.gms.maps.model.a} instances from a parcel holding a single string field.
 */
public final class MapModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data; reading stops there.
        int validate = SafeParcelReader.v(parcel);
        String string = null;
        while (parcel.dataPosition() < validate) {
            int readHeader = SafeParcelReader.o(parcel);
            // Only field id 2 carries the string; any other field is skipped so unknown fields are
            // tolerated.
            if (SafeParcelReader.i(readHeader) != 2) {
                SafeParcelReader.u(parcel, readHeader);
            } else {
                // The string stays null if field 2 is absent.
                string = SafeParcelReader.d(parcel, readHeader);
            }
        }
        SafeParcelReader.h(parcel, validate);
        return new com.google.android.gms.maps.model.a(string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.maps.model.a[size];
    }
}
