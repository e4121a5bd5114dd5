/*
 * Singleton one-argument function that sets a view to INVISIBLE, which hides it while keeping its
 * layout space. setInvisibleIf passes it to setVisibleOr as the fallback for a false condition.
 */
package de.rendavia.mticket.response;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SetInvisibleLambda extends Lambda implements Function1 {
    public static final SetInvisibleLambda INSTANCE = new SetInvisibleLambda();

    SetInvisibleLambda() {
        super(1);
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "$this$setVisibleIf");
        ViewVisibility.setInvisible(it);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((View) p1);
        return Unit.INSTANCE;
    }
}
