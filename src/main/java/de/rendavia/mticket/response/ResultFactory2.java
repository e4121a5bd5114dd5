/*
 * Turns a Google API Status into the matching exception type.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

public class ResultFactory2 {
    @NonNull
    public static ApiException fromStatus(@RecentlyNonNull Status status) {
        // A status with a resolution becomes ResolvableApiException, so callers can start the
        // resolution flow; others become a plain ApiException.
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
}
