/*
 * Play services Result that carries a list of strings and an optional message. Its status depends
 * only on whether the message is present. The object is written as a SafeParcelable with the list
 * as field 1 and the message as field 2; CREATOR reads it back, so field numbers on both sides
 * must match.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.api.Result;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultWithStatus extends AbstractOptions implements Result {

    public static final Parcelable.Creator<ResultWithStatus> CREATOR = new TicketBundleCreator();

    private final List<String> values;

    @Nullable
    private final String message;

    public ResultWithStatus(List<String> values, @Nullable String message) {
        this.values = values;
        this.message = message;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // A non-null message, even an empty one, selects Status.RESULT_SUCCESS; only a null message
        // gives Status.RESULT_CANCELED.
        return this.message != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start offset must reach finishObjectHeader, which uses it to record the
        // object's length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null list or message is left out of the parcel, and the reader
        // sees that field as absent.
        SafeParcelWriter.writeStringList(parcel, 1, this.values, false);
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
