/*
 * Adapts a Kotlin int callback to the IntListener interface by boxing each value before invoking
 * it.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentInsetCallback implements IntListener {
    /**
     * Kept as a field so each subscription has its own callback object.
     */
    final Function1<Integer, Unit> onApplyContentInset;

    ContentInsetCallback(Function1<? super Integer, Unit> function1) {
        this.onApplyContentInset = (Function1<Integer, Unit>) function1;
    }

    @Override
    public void onValue(int value) {
        this.onApplyContentInset.invoke(Integer.valueOf(value));
    }
}
