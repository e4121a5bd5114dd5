/*
 * Builds Play services PendingResults that already hold their result when returned, tied to the
 * given client, for callers that have the outcome in hand.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

public final class PendingResultFactory{
    @RecentlyNonNull
    public static <R extends Result> PendingResult<R> createImmediatePendingResult(@RecentlyNonNull R result, @RecentlyNonNull GoogleApiClientBase apiClient) {
        Preconditions.checkNotNull(result, (Object) "Result must not be null");
        // This factory is for failure results only; a successful status is rejected.
        Preconditions.checkArgument(!result.getStatus().isSuccess(), (Object) "Status code must not be SUCCESS");
        BasePendingResult resultBase = new StaticPendingResult<R>(apiClient, result);
        // Setting the result right away means awaiting or a callback completes immediately.
        resultBase.setResult(result);
        return resultBase;
    }
    @RecentlyNonNull
    public static PendingResult<Status> createImmediateStatusResult(@RecentlyNonNull Status status, @RecentlyNonNull GoogleApiClientBase apiClient) {
        Preconditions.checkNotNull(status, (Object) "Result must not be null");
        // Unlike the generic method, this accepts any status, including success.
        BasePendingResult<Status> statusResultBase = new StatusPendingResult(apiClient);
        statusResultBase.setResult(status);
        return statusResultBase;

    }
}
