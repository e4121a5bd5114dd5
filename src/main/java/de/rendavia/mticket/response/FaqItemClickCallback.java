/*
 * Same action as FaqClickCallback: it hands the captured Faq to the owner's FAQ handler and
 * returns Unit; bindBooking uses it in any status other than REQUESTING.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FaqItemClickCallback extends Lambda implements Function0 {
    final RideHailingDriverAdapter owner;
    final Faq faq;

    @Override
    public Object invoke() {
        invokeFaqClick();
        return Unit.INSTANCE;
    }

    FaqItemClickCallback(RideHailingDriverAdapter owner, Faq faq) { super(0); this.owner = owner; this.faq = faq; }
    public final void invokeFaqClick() {
        RideHailingDriverAdapter.getOnFaqClick(owner).invoke(faq);
    }
}
