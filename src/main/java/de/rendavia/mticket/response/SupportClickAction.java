/*
 * A no-argument click callback bound to one subscription. On invoke, it passes that subscription's
 * support contacts to onHelpClick and returns Unit.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HistorySubscriptionItem;
import com.vallato.core.model.SupportContact;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SupportClickAction extends Lambda implements Function0 {
    final Function1<List<SupportContact>, Unit> onHelpClick;
    final HistorySubscriptionItem subscription;

    SupportClickAction(Function1<? super List<SupportContact>, Unit> onHelpClick, HistorySubscriptionItem subscription) {
        super(0);
        // The wildcard type is narrowed with an unchecked cast so invoke can pass a List of
        // SupportContact directly.
        this.onHelpClick = (Function1<List<SupportContact>, Unit>) (Function1) onHelpClick;
        this.subscription = subscription;
    }

    public final void notifyHelpClick() {
        // Contacts are read from the subscription on each click, not captured at construction.
        this.onHelpClick.invoke(this.subscription.getSupportContacts());
    }

    @Override
    public Object invoke() {
        notifyHelpClick();
        return Unit.INSTANCE;
    }
}
