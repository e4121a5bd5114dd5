/*
 * Holds an options source, enabled and visible flags, a count and two optional int arrays, and
 * writes them into a Parcel as a SafeParcelable object. CREATOR is the ResponseCreator that Parcel
 * reading goes through.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ParcelableOptions extends AbstractOptions {

    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelableOptions> CREATOR = new ResponseCreator();

    private final boolean enabled;
    private final int count;
    @Nullable
    private final int[] labels;
    @Nullable
    private final int[] extras;

    private final boolean visible;

    private final OptionsSource source;

    public ParcelableOptions(@RecentlyNonNull final OptionsSource source,
                             final boolean enabled, final boolean visible,
                             @Nullable final int[] labels, final int count,
                             @Nullable final int[] extras) {
        // Arrays are kept by reference and the getters return them as is, so a caller's later
        // changes to them show up here.
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
        this.labels = labels;
        this.count = count;
        this.extras = extras;
    }

    public int getCount() {
        return count;
    }

    @RecentlyNullable
    public int[] getLabels() {
        return labels;
    }

    @RecentlyNullable
    public int[] getExtras() {
        return extras;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    @RecentlyNonNull
    public OptionsSource getSource() {
        return source;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull final Parcel out, final int flags) {
        // beginObjectHeader reserves the header and returns its position; finishObjectHeader needs
        // that same position to write the total size.
        final int startPos = SafeParcelWriter.beginObjectHeader(out);
        // Field ids 1 to 6 identify each value in the parcel, so any reader keyed on them must
        // change with any renumbering.
        SafeParcelWriter.writeParcelable(out, 1, getSource(), flags, false);
        SafeParcelWriter.writeBoolean(out, 2, isEnabled());
        SafeParcelWriter.writeBoolean(out, 3, isVisible());
        // With writeNull false, a null array writes nothing for its id, so that field is simply
        // absent from the parcel.
        SafeParcelWriter.writeIntArray(out, 4, getLabels(), false);
        SafeParcelWriter.writeInt(out, 5, getCount());
        SafeParcelWriter.writeIntArray(out, 6, getExtras(), false);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }

}
