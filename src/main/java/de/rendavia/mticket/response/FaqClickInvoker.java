/*
 * Adapts a one-argument FAQ click callback into a no-argument action by capturing the FAQ it
 * should receive, so a list item can fire it without knowing which FAQ it shows.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class FaqClickInvoker implements Function0 {
    final Faq faq;
    final Function1<Faq, Unit> onFaqClick;

    FaqClickInvoker(Function1<? super Faq, Unit> function1, Faq faq) {
        this.onFaqClick = (Function1<Faq, Unit>) function1;
        this.faq = faq;
    }

    public void invokeClick() {
        this.onFaqClick.invoke(this.faq);
    }

    @Override
    public Unit invoke() {
        invokeClick();
        return Unit.INSTANCE;
    }
}
