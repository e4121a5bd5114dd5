/*
 * Wraps a list of PlanResult items as a LogRequestBatch and defines equality against any
 * LogRequestBatch by comparing item lists. The list is stored and returned as given.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

final class BatchedLogRequest extends LogRequestBatch {

    BatchedLogRequest(List<PlanResult> logRequests) {
        // A null list fails here at construction, so getItems can always return a non-null list.
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }

    private final List<PlanResult> logRequests;

    @Override
    @NonNull
    public List<PlanResult> getItems() {
        return logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LogRequestBatch implementation with an equal item list counts as equal, not only
        // instances of this class.
        if (o instanceof LogRequestBatch) {
            LogRequestBatch that = (LogRequestBatch) o;
            return (this.logRequests.equals(that.getItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the list, so it agrees with equals for every LogRequestBatch.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.logRequests.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }

}
