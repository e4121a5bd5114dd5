/*
 * Immutable value pairing the selected payment method with the list it was chosen from. Its
 * equals, hashCode and toString are all based on these two fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethod;

import java.util.List;

public final class UserPaymentMethodState {
	private final List<PaymentMethod> availableMethods;
	private final PaymentMethod paymentMethod;

	public UserPaymentMethodState(PaymentMethod paymentMethod, List<PaymentMethod> availableMethods) {
		Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
		Intrinsics.checkNotNullParameter(availableMethods, "availableMethods");
		this.paymentMethod = paymentMethod;
		this.availableMethods = availableMethods;
	}

	/**
	 * Returns the same list object as getAvailableMethods; both getters hand out the stored field
	 * directly.
	 */
	public final List<PaymentMethod> getPaymentMethods() {
		return this.availableMethods;
	}

	public final List<PaymentMethod> getAvailableMethods() {
		return this.availableMethods;
	}

	public final PaymentMethod getPaymentMethod() {
		return this.paymentMethod;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity shortcut first, then a type check, then the two fields in the same order that
		// hashCode combines them.
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UserPaymentMethodState)) {
			return false;
		}
		UserPaymentMethodState userPaymentMethodState = (UserPaymentMethodState) obj;
		if (!Intrinsics.areEqual((Object) this.paymentMethod, (Object) userPaymentMethodState.paymentMethod)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.availableMethods, (Object) userPaymentMethodState.availableMethods)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Standard multiply-by-31 mix: field hashes 3 and 5 give 3*31+5 = 98.
		return (this.paymentMethod.hashCode() * 31) + this.availableMethods.hashCode();
	}

	@Override
	public String toString() {
		return "UserPaymentMethodState(paymentMethod=" + this.paymentMethod + ", availableMethods=" + this.availableMethods + ")";
	}
}
