package de.rendavia.mticket.response;

/**
 * Adapts a Kotlin function to IntListener by boxing the int.
 */
public final class ContentInsetCallback implements IntListener {
    final Function1<Integer, UnitValue> onApplyContentInset;

    ContentInsetCallback(Function1<? super Integer, UnitValue> function1) {
        this.onApplyContentInset = (Function1<Integer, UnitValue>) function1;
    }

    @Override
    public void onValue(int value) {
        this.onApplyContentInset.invoke(Integer.valueOf(value));
    }
}
