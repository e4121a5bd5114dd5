package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ParcelableOptions from a tagged parcel. Fields missing from the parcel keep their
 * defaults: null, false or 0.
 */
public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readEndPosition(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int intValue = 0;
        ParcelableItem item = null;
        int[] firstArray = null;
        int[] secondArray = null;
        // Fields may arrive in any order up to the recorded end. Unknown ids are skipped, so a
        // parcel with extra fields still reads.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.readFieldId(readHeader)) {
                case 1:
                    item = ParcelReader.readParcelable(parcel, readHeader, ParcelableItem.CREATOR);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    firstArray = ParcelReader.readIntArray(parcel, readHeader);
                    break;
                case 5:
                    intValue = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    secondArray = ParcelReader.readIntArray(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Moves the position to this object's end, so whatever follows in the parcel is read from
        // the right offset.
        ParcelReader.skipToEnd(parcel, validateObjectHeader);
        // Constructor order differs from field ids: field 4 comes before field 5 here.
        return new ParcelableOptions(item, firstFlag, secondFlag, firstArray, intValue, secondArray);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableOptions[size];
    }
}
