/*
 * Parcelable Play services Result that carries a version code, an integer result code and an
 * optional Intent. The no-argument constructor gives version 2, code 0 and no intent, which
 * getStatus reports as success. writeToParcel writes the fields as SafeParcel entries 1, 2 and 3
 * inside one object header, and CREATOR is the Parcelable entry point for reading them.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult2 extends AbstractOptions implements Result {

    public static final Parcelable.Creator<StatusResult2> CREATOR = new ResultParcelCreator2();
    final int versionCode;
    @Nullable
    private Intent intent;
    private int resultCode;

    public StatusResult2() {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Only code 0 maps to Status.RESULT_SUCCESS. Any other code, including a negative one, maps
        // to Status.RESULT_CANCELED.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position must go to finishObjectHeader, which fills in the object's
        // total size afterwards.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // Because writeNull is false, a null intent writes no entry for id 3.
        SafeParcelWriter.writeParcelable(parcel, 3, this.intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    StatusResult2(int versionCode, int resultCode, @Nullable Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
