/*
 * Parcelable holder of two optional URIs and a list of ParcelableString items, written in
 * SafeParcel format and read back through SharedContentCreator.
 */
package de.rendavia.mticket.response;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SharedContent extends AbstractOptions {
    public static final Parcelable.Creator<SharedContent> CREATOR = new SharedContentCreator();
    @Nullable
    private final Uri mPrimary;
    @Nullable
    private final Uri mSecondary;
    private final List<ParcelableString> items;

    public SharedContent(@Nullable Uri uri, @Nullable Uri uri2, @Nullable List<ParcelableString> list) {
        this.mPrimary = uri;
        this.mSecondary = uri2;
        // A null list becomes an empty ArrayList, so items is never null when it is written.
        this.items = list == null ? new ArrayList<>() : list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field IDs 1, 2 and 3 must match the IDs the creator reads. Passing false makes a null
        // URI be left out of the parcel instead of being written as a null entry.
        SafeParcelWriter.writeParcelable(parcel, 1, this.mPrimary, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.mSecondary, i, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
