/*
 * Rebuilds a PolylineOptions from a safe-parcel encoded Parcel. It reads field headers until the
 * object's end position and sends each field id to the matching typed read. Ids it does not know
 * are skipped, and absent fields keep their defaults: null for lists and caps, 0 for numbers,
 * false for flags. The values then go to the PolylineOptions constructor in a fixed order.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

public final class PolylineOptionsCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        // The loop below must stop there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList points = null;
        ArrayList patternItems = null;
        Cap firstCap = null;
        Cap secondCap = null;
        int firstInt = 0;
        float firstFloat = 0.0f;
        float secondFloat = 0.0f;
        int secondInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id decides which variable receives the value. Field order in the parcel
            // does not matter, and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    points = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    firstFloat = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondFloat = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    firstCap = SafeParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 10:
                    secondCap = SafeParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 11:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    patternItems = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Skipping unknown ids by their header size lets a parcel with extra fields
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position, so an overrun is caught here
        // instead of producing a polyline.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order is positional: points, float 3, int 4, float 5, flags 6–8, caps 9 and 10,
        // int 11, pattern items 12. Swapping two arguments of the same type would compile but mix
        // up fields.
        return new PolylineOptions(points, firstFloat, firstInt, secondFloat, firstFlag, secondFlag, thirdFlag, firstCap, secondCap, secondInt, patternItems);
    }

    @Override
    public final Object[] newArray(int size) {
        // Builds the typed array Parcelable needs for arrays of this type.
        return new PolylineOptions[size];
    }
}
