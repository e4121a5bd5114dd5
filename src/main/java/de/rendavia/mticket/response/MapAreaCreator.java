/*
 * Rebuilds a MapArea from a parcel in the SafeParcelable layout. The object header gives the end
 * position, and each field header inside it is read in turn. Field ids 2 to 5 become four LatLng
 * points and id 6 a LatLngBounds; any of these that never appears stays null.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MapAreaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        LatLng latLng3 = null;
        LatLng latLng4 = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < v) {
            int o = SafeParcelReader.readHeader(parcel);
            int i = SafeParcelReader.getFieldId(o);
            if (i == 2) {
                latLng = (LatLng) SafeParcelReader.createParcelable(parcel, o, LatLng.CREATOR);
            } else if (i == 3) {
                latLng2 = (LatLng) SafeParcelReader.createParcelable(parcel, o, LatLng.CREATOR);
            } else if (i == 4) {
                latLng3 = (LatLng) SafeParcelReader.createParcelable(parcel, o, LatLng.CREATOR);
            } else if (i == 5) {
                latLng4 = (LatLng) SafeParcelReader.createParcelable(parcel, o, LatLng.CREATOR);
            } else if (i == 6) {
                latLngBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, o, LatLngBounds.CREATOR);
            } else {
                // Skipping unknown ids lets parcels that carry extra fields still be read.
                SafeParcelReader.skipUnknownField(parcel, o);
            }
        }
        // Throws if reading ran past the end that the object header announced.
        SafeParcelReader.ensureAtEnd(parcel, v);
        // The points are passed in field-id order, 2 through 5, followed by the bounds from id 6.
        return new MapArea(latLng, latLng2, latLng3, latLng4, latLngBounds);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MapArea[i];
    }
}
