/*
 * Singleton one-argument function that sets a view to GONE and returns Unit. setGoneIf and
 * setVisibleOr$default pass it as the fallback for a view that should not be visible.
 */
package de.rendavia.mticket.response;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

 final class SetGoneLambda extends Lambda implements Function1 {
    public static final SetGoneLambda INSTANCE = new SetGoneLambda();

    SetGoneLambda() {
        super(1);
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "$this$null");
        ViewVisibility.setGone(it);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((View) p1);
        return Unit.INSTANCE;
    }
}
