/*
 * A parcelable result that carries a version code, a status code and an optional Bundle. It is
 * written with SafeParcelWriter and read back through ResultParcelCreator.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class StatusResult extends AbstractOptions {

    @RecentlyNonNull
    public static final Parcelable.Creator<StatusResult> CREATOR = new ResultParcelCreator();

    private int statusCode;
    final int versionCode;
    private Bundle extras;

    StatusResult(int code, int status, Bundle extras1) {
        this.versionCode = code;
        this.statusCode = status;
        this.extras = extras1;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // The header position is kept so finishObjectHeader can fill in the total size after all
        // fields are written.
        int positionOfSize = SafeParcelWriter.beginObjectHeader(dest);
        // Field IDs 1, 2 and 3 must match the IDs that ResultParcelCreator reads.
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeInt(dest, 2, getStatusCode());
        // With writeNull false, a null extras bundle is left out of the parcel.
        SafeParcelWriter.writeBundle(dest, 3, this.extras, false);
        SafeParcelWriter.finishObjectHeader(dest, positionOfSize);
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
