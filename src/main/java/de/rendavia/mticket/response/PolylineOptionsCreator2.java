package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Rebuilds a PolylineOptions from fields tagged with ids 2 to 12. Any id that never appears keeps
 * its default of null, 0, 0.0f or false.
 */
public final class PolylineOptionsCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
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
        // Fields can arrive in any order. Reading stops at the end offset taken from the object
        // header, not at the end of the parcel.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    points = ParcelReader.readTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    firstFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    firstCap = ParcelReader.readParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 10:
                    secondCap = ParcelReader.readParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 11:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    patternItems = ParcelReader.readTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // still reads.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field id order: 2, 3, 4, 5, then flags 6 to 8, caps 9 and
        // 10, then 11 and 12.
        return new PolylineOptions(points, firstFloat, firstInt, secondFloat, firstFlag, secondFlag, thirdFlag, firstCap, secondCap, secondInt, patternItems);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolylineOptions[size];
    }
}
