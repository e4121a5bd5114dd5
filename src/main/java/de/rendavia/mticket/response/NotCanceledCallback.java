package de.rendavia.mticket.response;

import com.vallato.networking.Status;

/**
 * Wraps a callback so that it runs for every status except Status.Canceled. Deliberate
 * cancellation therefore does not trigger a retry.
 */
final class NotCanceledCallback extends LambdaBase implements Function1 {
    final ValueProvider<UnitValue> $callback;

    NotCanceledCallback(final ValueProvider<UnitValue> $callback) {
        super(1);
        this.$callback = $callback;
    }

    public final void onStatus(final Status status) {
        Intrinsics.checkNotNullParameter(status, "it");
        if (!(status instanceof Status.Canceled)) {
            this.$callback.invoke();
        }
    }

    @Override
    public Object invoke(final Object o) {
        onStatus((Status) o);
        return UnitValue.INSTANCE;
    }
}
