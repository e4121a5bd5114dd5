package de.rendavia.mticket.response;

import com.vallato.networking.Status;

/**
 * Runs the next refresh after any finished request, success or failure, but not after a canceled
 * one, so a canceled poll stops the loop.
 */
final class RetryOnSuccess extends LambdaBase implements Function1<Status, UnitValue> {
    final ValueProvider<UnitValue> retry;

    public final void onStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "it");

        if (!StatusExtensionsKt.isCanceled(status)) {
            this.retry.invoke();
        }
    }

    @Override
    public UnitValue invoke(Status status) {
        onStatus(status);
        return UnitValue.INSTANCE;
    }

    RetryOnSuccess(ValueProvider<UnitValue> onRetry) {
        super(1);
        this.retry = onRetry;
    }
}
