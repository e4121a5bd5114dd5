/*
 * Gathers one ConnectionResult and message per client key and settles a single task once every key
 * has reported. The constructor seeds the result map with null for each key and takes its size as
 * the pending count; each onComplete call fills one slot and lowers the count, and the call that
 * brings it to zero completes the task.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.Set;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AvailabilityResultCollector {
    private int pendingCount;
    private TaskCompletionSource<Map<ClientKey<?>, String>> taskSource = new TaskCompletionSource<>();
    private ArrayMap<ClientKey<?>, ConnectionResult> results = new ArrayMap<>();
    private boolean hasFailure;
    private ArrayMap<ClientKey<?>, String> messages = new ArrayMap<>();

    public AvailabilityResultCollector(Iterable<ClientKey<?>> keys) {
        for (ClientKey<?> key : keys) {
            this.results.put(key, null);
        }
        // Counting the map's keys rather than the iterable means a key listed twice is waited for
        // only once.
        this.pendingCount = this.results.keySet().size();
    }

    public final Set<ClientKey<?>> getKeys() {
        return this.results.keySet();
    }

    public final void onComplete(ClientKey<?> key, ConnectionResult result, @Nullable String message) {
        results.put(key, result);
        this.messages.put(key, message);
        --this.pendingCount;
        // One result whose isSuccess() is false makes the whole batch fail. The exception still carries
        // all results.
        if (!result.isSuccess()) {
            hasFailure = true;
        }

        if (this.pendingCount == 0) {
            if (this.hasFailure) {
                ApiAvailabilityException exception = new ApiAvailabilityException(this.results);
                this.taskSource.setException(exception);
            } else {
                this.taskSource.setResult(this.messages);
            }
        }
    }
}
