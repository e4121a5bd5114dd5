/*
 * Pending result typed to Status and built on a client. When a failed result is needed, the
 * failure Status itself is returned unchanged as the result.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult<Status> {
    public StatusPendingResult(@RecentlyNonNull GoogleApiClientBase googleApiClientBase) {
        super(googleApiClientBase);
    }

    @Override
    @RecentlyNonNull
    protected final Status createFailedResult(@RecentlyNonNull Status status) {
        return status;
    }
}
