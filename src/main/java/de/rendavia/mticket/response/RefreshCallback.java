/*
 * Callback for one refresh call: passes each result to the caller's handler and then lets the
 * schedule continue unless the result is a cancelled failure.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RefreshCallback extends Lambda implements Function1 {
    final Function1 onResult;
    final Function0 continueRefresh;

    public final void emitResult(Result<?> result) {
        Intrinsics.checkNotNullParameter(result, "it");
        onResult.invoke(result);
        // onResult runs before the continuation is invoked.
        if (!PeriodicRefreshKt.isSuccessful(result)) {
            continueRefresh.invoke();
        }

    }

    @Override
    public Object invoke(Object obj) {
        emitResult((Result) obj);
        return Unit.INSTANCE;
    }

    RefreshCallback(Function1 function1, Function0 valueProvider) {
        super(1);
        this.onResult = function1;
        this.continueRefresh = valueProvider;
    }
}
