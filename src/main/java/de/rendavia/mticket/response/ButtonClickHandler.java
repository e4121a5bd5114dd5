/*
 * Single-argument Kotlin function that ignores its String argument and runs a stored no-argument
 * callback, so a callback without arguments can stand where a String handler is expected.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ButtonClickHandler extends Lambda implements Function1 {
    final Function0<Unit> onButtonClick;

    @Override
    public Object invoke(Object o) {
        // The generic bridge casts to String, so an argument of any other type fails with
        // ClassCastException.
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // The argument is only null-checked; its value never reaches onButtonClick.
        Intrinsics.f(it, "it");
        this.onButtonClick.invoke();
    }

    ButtonClickHandler(Function0<Unit> valueProvider) {
        super(1);
        this.onButtonClick = valueProvider;
    }
}
