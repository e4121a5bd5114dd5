/*
 * Parcelable creator that reads a Cap from a SafeParcel-encoded Parcel: it validates the object
 * header to learn where the object ends, then reads field headers until the read position reaches
 * that end.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VsParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        IBinder iBinder = null;
        Float f = null;
        while (parcel.dataPosition() < validate) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Field 2 is an int, 3 an IBinder and 4 a Float; other ids are skipped, and absent
            // fields leave 0 or null in the Cap.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // ensureAtEnd confirms the loop stopped exactly at the object's end, so a size mismatch
        // fails instead of building a Cap.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new Cap(i, iBinder, f);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Cap[size];
    }
}
