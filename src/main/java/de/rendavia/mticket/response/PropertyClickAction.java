/*
 * Zero-argument click action that passes a tapped product property to a three-argument callback,
 * together with the group's original name and the product id. Unlike InfoClickAction, it passes
 * the product id on unchanged, including null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class PropertyClickAction extends Lambda implements Function0 {
    final Function3<String, String, TicketProductProperty, Unit> onPropertyClicked;
    final TicketProductGroup group;
    final String productId;
    final TicketProductProperty property;

    public final void invokeClick() {
        this.onPropertyClicked.invoke(this.group.getOriginalName(), this.productId, this.property);
    }

    @Override
    public Object invoke() {
        // invoke only delegates to invokeClick and returns Unit, so Kotlin callers see a Function0
        // returning Unit.
        invokeClick();
        return Unit.INSTANCE;
    }

    PropertyClickAction(Function3<? super String, ? super String, ? super TicketProductProperty, Unit> onPropertyClicked, TicketProductGroup group, String productId, TicketProductProperty property) {
        // super(0) declares zero arity. The cast only narrows the wildcard type of the callback.
        super(0);
        this.onPropertyClicked = (Function3<String, String, TicketProductProperty, Unit>) onPropertyClicked;
        this.group = group;
        this.productId = productId;
        this.property = property;
    }
}
