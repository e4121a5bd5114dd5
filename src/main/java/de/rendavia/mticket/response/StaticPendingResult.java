/*
 * Pending result bound to a client that hands back the fixed result given at construction whenever
 * a failure result is requested.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class StaticPendingResult<R extends ApiResult> extends BasePendingResult<R> {
    private final R result;

    public StaticPendingResult(GoogleApiClientBase client, R result) {
        super(client);
        this.result = result;
    }

    @Override
    protected final R createFailedResult(Status status) {
        // The status is ignored, so every failure produces the same stored object.
        return this.result;
    }
}
