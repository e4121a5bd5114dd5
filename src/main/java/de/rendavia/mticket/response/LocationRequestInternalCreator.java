/*
 * Rebuilds a LocationRequestInternal from a SafeParcel. It reads the object header to find where
 * the data ends, then reads field headers one by one, dispatching on the field id. Fields absent
 * from the parcel keep their defaults: DEFAULT_CLIENTS for the client list, null strings, false
 * flags and Long.MAX_VALUE for the field-14 long. The collected values then go to the constructor.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // v is the end position of this object's data; the loop reads fields until dataPosition
        // reaches it.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        List list = LocationRequestInternal.DEFAULT_CLIENTS;
        String str = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        String str2 = null;
        boolean z4 = false;
        boolean z5 = false;
        String str3 = null;
        LocationRequest locationRequest = null;
        long j = Long.MAX_VALUE;
        while (parcel.dataPosition() < v) {
            // The header holds both the field id and its length. getFieldId picks out the id, and
            // the read helpers use the whole header to consume the right number of bytes.
            int o = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(o)) {
                case 1:
                    locationRequest = SafeParcelReader.createParcelable(parcel, o, LocationRequest.CREATOR);
                    break;
                case 5:
                    list = SafeParcelReader.createTypedList(parcel, o, ClientIdentity.CREATOR);
                    break;
                case 6:
                    str = SafeParcelReader.createString(parcel, o);
                    break;
                case 7:
                    z = SafeParcelReader.readBoolean(parcel, o);
                    break;
                case 8:
                    z2 = SafeParcelReader.readBoolean(parcel, o);
                    break;
                case 9:
                    z3 = SafeParcelReader.readBoolean(parcel, o);
                    break;
                case 10:
                    str2 = SafeParcelReader.createString(parcel, o);
                    break;
                case 11:
                    z4 = SafeParcelReader.readBoolean(parcel, o);
                    break;
                case 12:
                    z5 = SafeParcelReader.readBoolean(parcel, o);
                    break;
                case 13:
                    str3 = SafeParcelReader.createString(parcel, o);
                    break;
                case 14:
                    j = SafeParcelReader.readLong(parcel, o);
                    break;
                default:
                    // Ids not listed here, such as 2 to 4, are skipped by their stated length, so
                    // the parcel still parses and those values are dropped.
                    SafeParcelReader.skipUnknownField(parcel, o);
                    break;
            }
        }
        // Parsing fails if the read position has not landed exactly on v, which catches overruns
        // by a malformed field.
        SafeParcelReader.ensureAtEnd(parcel, v);
        // The constructor arguments follow field ids 1, 5, 6 through 13, then 14.
        return new LocationRequestInternal(locationRequest, list, str, z, z2, z3, str2, z4, z5, str3, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationRequestInternal[i];
    }
}
