package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;

final class FaqClickInvoker implements ValueProvider {
    final Faq faq;
    final Function1<Faq, UnitValue> onFaqClick;

    FaqClickInvoker(Function1<? super Faq, UnitValue> function1, Faq faq) {
        this.onFaqClick = (Function1<Faq, UnitValue>) function1;
        this.faq = faq;
    }

    public void invokeClick() {
        this.onFaqClick.invoke(this.faq);
    }

    @Override
    public UnitValue invoke() {
        invokeClick();
        return UnitValue.INSTANCE;
    }
}
