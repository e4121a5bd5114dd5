/*
 * Adapts a Throwable callback to BaseState. Both a and the generic invoke pass the cause straight
 * to the callback, and invoke then returns Unit.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InvokeOnCancelHandler extends BaseState {

    private final Function1<Throwable, Unit> onCancelAction;

    public InvokeOnCancelHandler(Function1<? super Throwable, Unit> onCancelAction) {
        this.onCancelAction = (Function1<Throwable, Unit>)onCancelAction;
    }

    @Override
    public void a(Throwable cause) {
        onCancelAction.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument fails here with ClassCastException, while null is passed on
        // unchanged.
        a((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugUtils.getSimpleClassName(onCancelAction) + "@" + DebugUtils.identityHash(this) + "]";
    }

}
