/*
 * Wraps an Intent so it can be written as a safe-parcel object; CREATOR rebuilds the object on the
 * reading side.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableIntent extends AbstractOptions {
    @NonNull
    public static final Parcelable.Creator<ParcelableIntent> CREATOR = new IntentParcelableCreator();

    @NonNull
    private Intent intent;

    public ParcelableIntent(@NonNull Intent intent) {
        this.intent = intent;
    }

    @NonNull
    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The header start is kept so finishObjectHeader can fill in the object's length. The
        // intent goes under field id 1, and false means a null value writes nothing.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
