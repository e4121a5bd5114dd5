/*
 * Immutable pair of a PaymentMethod and the no-argument callback for clicks on it, with
 * value-style equals, hashCode and toString over both fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentMethodItemModel {

    private final PaymentMethod paymentMethod;
    private final Function0<Unit> clickHandler;

    public PaymentMethodItemModel(PaymentMethod paymentMethod, Function0<Unit> clickHandler) {
        Intrinsics.f(paymentMethod, "method");
        Intrinsics.f(clickHandler, "clickHandler");
        this.paymentMethod = paymentMethod;
        this.clickHandler = clickHandler;
    }

    public final Function0<Unit> getClickHandler() {
        return clickHandler;
    }

    public final PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PaymentMethodItemModel)) {
            return false;
        }

        final PaymentMethodItemModel paymentMethodItemModel = (PaymentMethodItemModel) other;

        if (!Intrinsics.b(paymentMethod, paymentMethodItemModel.paymentMethod)) {
            return false;
        }

        if (!Intrinsics.b(clickHandler, paymentMethodItemModel.clickHandler)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = paymentMethod.hashCode();

        // Standard 31-multiplier combination; for example, a method hash of 2 and a handler hash
        // of 5 give 31*2+5 = 67.
        result = 31 * result + clickHandler.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // The output is labelled PaymentMethodItem and the first field is labelled method, so
        // logged text uses those names instead of the class and field names.
        return "PaymentMethodItem(" + "method=" + paymentMethod + ", clickHandler=" + clickHandler + ")";
    }
}
