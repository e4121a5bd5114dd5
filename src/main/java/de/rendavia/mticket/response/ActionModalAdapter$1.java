/*
 * Kotlin Function1 singleton used as the button click handler: the generic invoke casts its
 * argument to String, passes it to the typed invoke and always returns Unit.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default button click handler that ignores the clicked action.
final class ActionModalAdapter$1 extends Lambda implements Function1 {
    public static final ActionModalAdapter$1 INSTANCE = new ActionModalAdapter$1();

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    ActionModalAdapter$1() {
        super(1);
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
