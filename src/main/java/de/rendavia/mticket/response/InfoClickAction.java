/*
 * Zero-argument click action that passes a product group's info to a four-string callback: the
 * group's display name, the product id, the group's original name and the information text. A null
 * product id is sent as an empty string, so that slot of the callback never receives null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

final class InfoClickAction extends Lambda implements Function0 {
    final Function4<String, String, String, String, Unit> onProductInfoClicked;
    final TicketProductGroup group;
    final String productId;
    final String information;

    @Override
    public Object invoke() {
        // Returns Unit so that Kotlin callers see a Function0 returning Unit.
        invokeClick();
        return Unit.INSTANCE;
    }

    public final void invokeClick() {
        this.onProductInfoClicked.invoke(this.group.getName(), this.productId == null ? "" : this.productId, this.group.getOriginalName(), this.information);
    }

    InfoClickAction(Function4<? super String, ? super String, ? super String, ? super String, Unit> onProductInfoClicked, TicketProductGroup group, String productId, String information) {
        // super(0) marks the action as taking no arguments. The cast only narrows the wildcard
        // callback type.
        super(0);
        this.onProductInfoClicked = (Function4<String, String, String, String, Unit>) onProductInfoClicked;
        this.group = group;
        this.productId = productId;
        this.information = information;
    }
}
