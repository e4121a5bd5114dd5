package de.rendavia.mticket.response;

/**
 * Ignores the clicked id and calls onButtonClick once per invoke. The untyped invoke casts its
 * argument to String.
 */
final class ButtonClickHandler extends LambdaBase implements Function1 {
    final ValueProvider<UnitValue> onButtonClick;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return UnitValue.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.f(it, "it");
        this.onButtonClick.invoke();
    }

    ButtonClickHandler(ValueProvider<UnitValue> valueProvider) {
        super(1);
        this.onButtonClick = valueProvider;
    }
}
