package de.rendavia.mticket.response;

/**
 * Forwards the button's action to the given callback when invoked. It always returns the unit
 * value.
 */
final class ButtonClickAction extends rs1 implements h11<qm4> {
    final BookingActionButtonState<ProviderActionType> $button;
    final j11<ProviderActionType, qm4> $onClick;

    ButtonClickAction(j11<? super ProviderActionType, qm4> onClick, BookingActionButtonState<ProviderActionType> button) {
        super(0);
        this.$onClick = (j11<ProviderActionType, qm4>) onClick;
        this.$button = button;
    }

    @Override
    public qm4 invoke() {
        invoke2();
        return qm4.a;
    }

    public void invoke2() {
        this.$onClick.invoke(this.$button.getButtonAction());
    }
}
