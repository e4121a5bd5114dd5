/*
 * One-method callback that is handed a non-null Bugsnag StateEvent.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import com.bugsnag.android.StateEvent;

public interface ErrorReportCallback {
    void onError(@NonNull StateEvent report);
}
