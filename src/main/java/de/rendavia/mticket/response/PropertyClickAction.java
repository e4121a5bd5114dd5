package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;

/**
 * Click action passing the group's original name, the product id and the property to the callback.
 */
final class PropertyClickAction extends LambdaBase implements ValueProvider {
    final ComposableFunction3<String, String, TicketProductProperty, UnitValue> onPropertyClicked;
    final TicketProductGroup group;
    final String productId;
    final TicketProductProperty property;

    public final void invokeClick() {
        this.onPropertyClicked.invoke(this.group.getOriginalName(), this.productId, this.property);
    }

    @Override
    public Object invoke() {
        invokeClick();
        return UnitValue.INSTANCE;
    }

    PropertyClickAction(ComposableFunction3<? super String, ? super String, ? super TicketProductProperty, UnitValue> onPropertyClicked, TicketProductGroup group, String productId, TicketProductProperty property) {
        this.onPropertyClicked = (ComposableFunction3<String, String, TicketProductProperty, UnitValue>) onPropertyClicked;
        this.group = group;
        this.productId = productId;
        this.property = property;
        // Fields are set before the superclass is built with arity 0.
        super(0);
    }
}
