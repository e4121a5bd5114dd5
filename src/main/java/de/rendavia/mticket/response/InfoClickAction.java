package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductGroup;

/**
 * Click action for the info button; a null product id is sent as an empty string.
 */
final class InfoClickAction extends LambdaBase implements ValueProvider {
    final LazyItemComposable<String, String, String, String, UnitValue> onProductInfoClicked;
    final TicketProductGroup group;
    final String productId;
    final String information;

    @Override
    public Object invoke() {
        invokeClick();
        return UnitValue.INSTANCE;
    }

    public final void invokeClick() {
        // Arguments go in order: group name, product id, original group name, information text.
        this.onProductInfoClicked.invoke(this.group.getName(), this.productId == null ? "" : this.productId, this.group.getOriginalName(), this.information);
    }

    InfoClickAction(LazyItemComposable<? super String, ? super String, ? super String, ? super String, UnitValue> onProductInfoClicked, TicketProductGroup group, String productId, String information) {
        this.onProductInfoClicked = (LazyItemComposable<String, String, String, String, UnitValue>) onProductInfoClicked;
        this.group = group;
        this.productId = productId;
        this.information = information;
        super(0);
    }
}
