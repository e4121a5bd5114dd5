/*
 * Extends Parcelable and gives implementers one shared string constant named NULL.
 */
package de.rendavia.mticket.response;

import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public interface SafeParcelable extends Parcelable {
    @RecentlyNonNull
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
