package de.rendavia.mticket.response;

import com.vallato.networking.Status;

// Runs the callback for every failure status except a cancelled request
final class CancelAwareCallback extends LambdaBase implements Function1 {
    final Function0<UnitValue> callback;

    public final void onStatus(Status it) {
        Intrinsics.checkNotNullParameter(it, "");
        if (!(it instanceof Status.Canceled)) {
            this.callback.invoke();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onStatus((Status) obj);
        return UnitValue.INSTANCE;
    }

    CancelAwareCallback(Function0<UnitValue> callback) {
        super(1);
        this.callback = callback;
    }
}
