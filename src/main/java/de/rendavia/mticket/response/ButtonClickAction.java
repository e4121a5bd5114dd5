/*
 * Zero-argument callback that passes the captured button's action to the captured click function
 * and returns Unit; ProviderDetailsMapper creates one per button as the optional secondary click
 * handler.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ButtonClickAction extends Lambda<Unit> implements Function0<Unit> {
    final BookingActionButtonState<ProviderActionType> $button;
    final Function1<ProviderActionType, Unit> $onClick;

    ButtonClickAction(Function1<? super ProviderActionType, Unit> onClick, BookingActionButtonState<ProviderActionType> button) {
        super(0);
        // The wildcard type is cast away so that invoke2 can pass a ProviderActionType straight
        // in.
        this.$onClick = (Function1<ProviderActionType, Unit>) onClick;
        this.$button = button;
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public void invoke2() {
        this.$onClick.invoke(this.$button.getButtonAction());
    }
}
