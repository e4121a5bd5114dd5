/*
 * Pairs a selected payment method with the list of methods on offer, as an immutable value that is
 * compared and hashed by both parts. Neither part may be null, and the list is stored as given,
 * not copied.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethod;

import java.util.List;

public final class UserPaymentMethodState2 {
    private final PaymentMethod paymentMethod;
    private final List<PaymentMethod> availableMethods;

    public UserPaymentMethodState2(PaymentMethod paymentMethod, List<PaymentMethod> availableMethods) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(availableMethods, "availableMethods");
        this.paymentMethod = paymentMethod;
        this.availableMethods = availableMethods;
    }

    public final List<PaymentMethod> getAvailableMethods() {
        return this.availableMethods;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPaymentMethodState2)) {
            return false;
        }
        UserPaymentMethodState2 state = (UserPaymentMethodState2) other;
        if (!Intrinsics.areEqual(this.paymentMethod, state.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableMethods, state.availableMethods)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The order of the parts matters: hashes A and B give A*31+B, so swapping them changes the
        // result, and the list's hash follows its elements.
        return (this.paymentMethod.hashCode() * 31) + this.availableMethods.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is UserPaymentMethodState, without the trailing digit, so log output
        // shows that text.
        return "UserPaymentMethodState(paymentMethod=" + this.paymentMethod + ", availableMethods=" + this.availableMethods + ")";
    }
}
