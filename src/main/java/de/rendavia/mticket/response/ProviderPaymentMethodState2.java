/*
 * Immutable pair of the selected payment method and the list of available ones. It provides value
 * equality, hashing, and copy methods that build new instances.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderPaymentMethod;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderPaymentMethodState2 {
    private final List<ProviderPaymentMethod> availableMethods;
    private final ProviderPaymentMethod paymentMethod;

    /**
     * Both arguments must be non-null. The list is kept as passed, without a copy.
     */
    public ProviderPaymentMethodState2(ProviderPaymentMethod paymentMethod, List<ProviderPaymentMethod> list) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(list, "availableMethods");
        this.paymentMethod = paymentMethod;
        this.availableMethods = list;
    }

    public final List<ProviderPaymentMethod> getAvailableMethods() {
        return this.availableMethods;
    }

    public final ProviderPaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * Mask bit 1 keeps the current payment method and bit 2 keeps the current list. For example, i
     * = 2 with a new method replaces the method but reuses the existing list. The obj argument is
     * ignored.
     */
    public static ProviderPaymentMethodState2 copy$default(ProviderPaymentMethodState2 providerPaymentMethodState2, ProviderPaymentMethod providerPaymentMethod, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            providerPaymentMethod = providerPaymentMethodState2.paymentMethod;
        }
        if ((i & 2) != 0) {
            list = providerPaymentMethodState2.availableMethods;
        }
        return providerPaymentMethodState2.copy(providerPaymentMethod, list);
    }

    /**
     * Builds a new instance. The arguments are null-checked here and again in the constructor.
     */
    public final ProviderPaymentMethodState2 copy(ProviderPaymentMethod paymentMethod, List<ProviderPaymentMethod> availableMethods) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(availableMethods, "availableMethods");
        return new ProviderPaymentMethodState2(paymentMethod, availableMethods);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderPaymentMethodState2)) {
            return false;
        }
        ProviderPaymentMethodState2 providerPaymentMethodState2 = (ProviderPaymentMethodState2) other;
        if (!Intrinsics.areEqual(this.paymentMethod, providerPaymentMethodState2.paymentMethod)) {
            return false;
        }
        // List equality follows List.equals, so both element order and element equality matter.
        return Intrinsics.areEqual(this.availableMethods, providerPaymentMethodState2.availableMethods);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over both fields, consistent with equals.
        return (this.paymentMethod.hashCode() * 31) + this.availableMethods.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is ProviderPaymentMethodState, without the trailing 2.
        return "ProviderPaymentMethodState(paymentMethod=" + this.paymentMethod + ", availableMethods=" + this.availableMethods + ")";
    }
}
