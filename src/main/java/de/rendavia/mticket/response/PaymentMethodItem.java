/*
 * Immutable value for a payment method row: its PaymentMethodType, a click callback and an
 * optional subtitle. equals, hashCode and toString cover all three fields. The masked constructor
 * lets the subtitle be left out, in which case it is null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethodType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentMethodItem {
    private final Function0<Unit> clickHandler;
    private final String subtitle;
    private final PaymentMethodType type;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodItem)) {
            return false;
        }
        PaymentMethodItem paymentMethodItem = (PaymentMethodItem) obj;
        // The click handler is part of equality. Two items with the same type and subtitle differ
        // if their handler objects are not equal.
        if (this.type != paymentMethodItem.type || !Intrinsics.areEqual(this.clickHandler, paymentMethodItem.clickHandler) || !Intrinsics.areEqual(this.subtitle, paymentMethodItem.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The type hash times 31, plus the handler hash, all times 31, plus the subtitle hash. A
        // null subtitle, which the constructor allows, adds 0.
        int hashCode = ((this.type.hashCode() * 31) + this.clickHandler.hashCode()) * 31;
        String str = this.subtitle;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // The printed label is AddPaymentItem, not the class name.
        return "AddPaymentItem(type=" + this.type + ", clickHandler=" + this.clickHandler + ", subtitle=" + this.subtitle + ")";
    }

    public PaymentMethodItem(PaymentMethodType paymentMethodType, Function0<Unit> valueProvider, String subtitle) {
        Intrinsics.checkNotNullParameter(paymentMethodType, "type");
        // type and clickHandler must be non-null; subtitle may be null.
        Intrinsics.checkNotNullParameter(valueProvider, "clickHandler");
        this.type = paymentMethodType;
        this.clickHandler = valueProvider;
        this.subtitle = subtitle;
    }

    public final Function0<Unit> getClickHandler() {
        return this.clickHandler;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final PaymentMethodType getType() {
        return this.type;
    }

    public PaymentMethodItem(PaymentMethodType paymentMethodType, Function0 valueProvider, String subtitle, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask means the subtitle was omitted, so it becomes null.
        this(paymentMethodType, valueProvider, (mask & 4) != 0 ? null : subtitle);
    }
}
