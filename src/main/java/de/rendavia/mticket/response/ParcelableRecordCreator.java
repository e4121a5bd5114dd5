/*
 * Parcelable.Creator that rebuilds a ParcelableRecord from SafeParcel encoding. createFromParcel
 * reads the object header to learn where the object ends. It then reads field headers up to that
 * position, storing each known id's value in a local, and passes all eight locals to the
 * constructor. newArray supplies the typed arrays Parcelable code asks for.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link ParcelableRecord} back in the field order of its writeToParcel (ids 1 to 8).
 */
public final class ParcelableRecordCreator implements Parcelable.Creator<ParcelableRecord> {
    @Override
    public final ParcelableRecord createFromParcel(Parcel parcel) {
        // Returns the parcel position at which this object's data ends; the loop below reads only
        // up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps its default, so an object with no fields yields
        // zeros and null strings.
        int versionCode = 0;
        int priority = 0;
        int category = 0;
        long startMillis = 0L;
        long endMillis = 0L;
        String label = null;
        String description = null;
        int count = 0;
        // Fields may come in any order; if one id appears twice, the later value replaces the
        // earlier.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The header carries the field id and the field's size, and the read calls below use
            // that size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    category = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    startMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    endMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown fields are skipped so later added fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading stopped anywhere other than exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRecord(versionCode, priority, category, startMillis, endMillis, label, description, count);
    }

    @Override
    public final ParcelableRecord[] newArray(int size) {
        // The new array holds only nulls until the caller fills it.
        return new ParcelableRecord[size];
    }
}
