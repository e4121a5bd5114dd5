package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Returns a resolvable exception when status.n() is true, otherwise a plain one.
 */
public class ResultFactory2 {
    @NonNull
    public static StatusException fromStatus(@RecentlyNonNull Status status) {
        if (status.n()) {
            return new ResolvableStatusException(status);
        }
        return new StatusException(status);
    }
}
