package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Converts a Play services Status into an exception to throw.
 */
public interface StatusExceptionMapper {

    @RecentlyNonNull
    Exception getException(@RecentlyNonNull Status status);
}
