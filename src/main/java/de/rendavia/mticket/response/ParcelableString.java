package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps a single string for parceling as field 2.
 */
public final class ParcelableString extends AbstractOptions {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();
    private final String value;

    public ParcelableString(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value is written as field 2 between a header opened here and closed at start, so
        // readers can skip unknown fields.
        int start = SafeParcelWriter.a(out);
        SafeParcelWriter.o(out, 2, this.value, false);
        SafeParcelWriter.b(out, start);
    }
}
