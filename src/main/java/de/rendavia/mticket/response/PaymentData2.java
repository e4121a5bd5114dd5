/*
 * Immutable value holding a chosen payment method, its provider, whether the choice may be
 * changed, and an optional trip-purpose id. Its equals, hashCode and toString all cover the same
 * four fields, so two instances built from equal parts compare equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;

public final class PaymentData2 {
    private final boolean canChange;
    private final PaymentMethod method;
    private final Provider provider;
    private final String selectedTripPurposeId;

    /**
     * method and provider go through Intrinsics.checkNotNull before assignment;
     * selectedTripPurposeId is stored unchecked and may be null.
     */
    public PaymentData2(PaymentMethod method, boolean canChange, Provider provider, String selectedTripPurposeId) {
        Intrinsics.checkNotNull(method, "method");
        Intrinsics.checkNotNull(provider, "provider");
        this.method = method;
        this.canChange = canChange;
        this.provider = provider;
        this.selectedTripPurposeId = selectedTripPurposeId;
    }

    public final boolean isCanChange() {
        return this.canChange;
    }

    public final PaymentMethod getMethod() {
        return this.method;
    }

    public final Provider getProvider() {
        return this.provider;
    }

    public final String getSelectedTripPurposeId() {
        return this.selectedTripPurposeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentData2)) {
            return false;
        }
        PaymentData2 that = (PaymentData2) other;
        if (!Intrinsics.areEqual(this.method, that.method)) {
            return false;
        }
        // canChange is a primitive, so it is compared directly instead of through areEqual.
        if (this.canChange != that.canChange) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, that.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedTripPurposeId, that.selectedTripPurposeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31; a true canChange adds 1 and a
        // null id adds 0. Example: method hash 1, canChange true, provider hash 2, null id gives
        // ((1*31+1)*31+2)*31 = 30814.
        int result = (((((this.method.hashCode() * 31) + (this.canChange ? 1 : 0)) * 31) + this.provider.hashCode()) * 31) + (this.selectedTripPurposeId == null ? 0 : this.selectedTripPurposeId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PaymentData(method=" + this.method + ", canChange=" + this.canChange + ", provider=" + this.provider + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ")";
    }
}
