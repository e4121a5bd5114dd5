/*
 * Value holder pairing the chosen ProviderPaymentMethod with the list of available methods, in the
 * shape of a Kotlin data class. Both values pass through Intrinsics checks on construction and on
 * copy, are stored as given, and take part in equals, hashCode and toString.
 * copyWithDefaults$default lets a caller replace only some fields, with bits in a mask choosing
 * which ones are taken from the existing instance.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderPaymentMethod;

import java.util.List;

public final class ProviderPaymentMethodState {
    /**
     * The caller's list reference is stored without copying, so later changes to that list show
     * through getAvailableMethods and through equality.
     */
    private final List<ProviderPaymentMethod> availableMethods;
    private final ProviderPaymentMethod paymentMethod;

    public ProviderPaymentMethodState(ProviderPaymentMethod providerPaymentMethod, List<ProviderPaymentMethod> list) {
        Intrinsics.checkParameterNotNull(providerPaymentMethod, "paymentMethod");
        Intrinsics.checkParameterNotNull(list, "availableMethods");
        this.paymentMethod = providerPaymentMethod;
        this.availableMethods = list;
    }

    public final List<ProviderPaymentMethod> getAvailableMethods() {
        return this.availableMethods;
    }

    public final ProviderPaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * Bit 1 of i keeps the current payment method and bit 2 keeps the current list, whatever was
     * passed for them, and obj is not read. Example: i = 2 with a new method m yields copy(m,
     * current list).
     */
    public static ProviderPaymentMethodState copyWithDefaults$default(ProviderPaymentMethodState providerPaymentMethodState, ProviderPaymentMethod providerPaymentMethod, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            providerPaymentMethod = providerPaymentMethodState.paymentMethod;
        }
        if ((i & 2) != 0) {
            list = providerPaymentMethodState.availableMethods;
        }
        return providerPaymentMethodState.copy(providerPaymentMethod, list);
    }

    public final ProviderPaymentMethodState copy(ProviderPaymentMethod providerPaymentMethod, List<ProviderPaymentMethod> list) {
        Intrinsics.checkParameterNotNull(providerPaymentMethod, "paymentMethod");
        Intrinsics.checkParameterNotNull(list, "availableMethods");
        return new ProviderPaymentMethodState(providerPaymentMethod, list);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderPaymentMethodState)) {
            return false;
        }
        ProviderPaymentMethodState providerPaymentMethodState = (ProviderPaymentMethodState) obj;
        if (!Intrinsics.areEqual(this.paymentMethod, providerPaymentMethodState.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableMethods, providerPaymentMethodState.availableMethods)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two hashes as 31 × method hash + list hash, using the same two fields that
        // equals compares.
        return (this.paymentMethod.hashCode() * 31) + this.availableMethods.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProviderPaymentMethodState(paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", availableMethods=");
        sb.append(this.availableMethods);
        sb.append(')');
        return sb.toString();
    }
}
