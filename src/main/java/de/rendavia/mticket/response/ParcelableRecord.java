/*
 * Holds an immutable record of three ints, a start and an end time in milliseconds, an optional
 * label and description and a count, and writes them to a Parcel as safe-parcel fields 1 to 8
 * inside one object header.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ParcelableRecord extends AbstractOptions {
    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    private final int versionCode, priority, category, count;
    private final long startMillis, endMillis;
    private final @Nullable
    String label;
    private final @Nullable
    String description;

    /**
     * Stores each value as given; no range is checked, and nothing requires endMillis to follow
     * startMillis.
     */
    public ParcelableRecord(int versionCode, int priority, int category, long startMillis, long endMillis, @Nullable String label, @Nullable String description, int count) {
        this.versionCode = versionCode;
        this.priority = priority;
        this.category = category;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.label = label;
        this.description = description;
        this.count = count;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 8 follow the constructor's argument order; the creator that reads them
        // must use the same ids.
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.priority);
        SafeParcelWriter.writeInt(parcel, 3, this.category);
        SafeParcelWriter.writeLong(parcel, 4, this.startMillis);
        SafeParcelWriter.writeLong(parcel, 5, this.endMillis);
        // With writeNull false, a null label or description is left out of the parcel, so the
        // reader must treat a missing field 6 or 7 as null.
        SafeParcelWriter.writeString(parcel, 6, this.label, false);
        SafeParcelWriter.writeString(parcel, 7, this.description, false);
        SafeParcelWriter.writeInt(parcel, 8, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
