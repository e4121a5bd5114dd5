/*
 * Declares an analytics contract for logging events with an optional Bundle, setting and reading
 * user properties, and registering, setting and listing conditional user properties through the
 * nested class a. The calls that return lists, maps or counts are marked for worker threads.
 * Several string arguments carry size bounds that callers must respect.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void registerListener(@NonNull final a conditionalUserProperty);

    void setUserProperty(@NonNull final String name, @NonNull final String value, @NonNull final Object object);

    @NonNull
    @WorkerThread
    List<a> getConditionalUserProperties(@NonNull final String s, @Nullable @Size(max = 23L, min = 1L) final String s2);

    /**
     * The first argument must be 1 to 24 characters long, one more than the upper bound on the
     * filter of getConditionalUserProperties.
     */
    void setConditionalUserProperty(@NonNull @Size(max = 24L, min = 1L) final String s, @Nullable final String s2, @Nullable final Bundle bundle);

    @WorkerThread
    int getMaxUserProperties(@NonNull @Size(min = 1L) final String s);

    void logEvent(@NonNull final String s, @NonNull final String s2, @Nullable final Bundle bundle);

    @NonNull
    @WorkerThread
    Map<String, Object> getUserProperties(final boolean b);

    public static class a {
        @NonNull
        public String a;
    }
}
