package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface ErrorReportCallback {
    /**
     * Receives each error report; the report must not be null.
     */
    void onError(@NonNull com.bugsnag.android.s0 report);
}
