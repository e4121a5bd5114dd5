/*
 * Models which payment method is currently selected as one of two immutable states, one holding a
 * provider payment method and one holding a user payment method. Each also carries a flag saying
 * whether the selection can be changed. Both variants have value semantics: two states are equal
 * when both the method and the flag match. This makes them usable as keys or for detecting whether
 * the state has changed.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.ProviderPaymentMethod;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PaymentSelectionState {
    private PaymentSelectionState() {}

    /**
     * The only constructor subclasses reach; the marker is ignored and both nested variants pass
     * null, then it forwards to the private no-argument constructor.
     */
    public PaymentSelectionState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SelectedProviderPaymentMethod
    extends PaymentSelectionState {
        private final boolean canChange;
        private final ProviderPaymentMethod method;

        public SelectedProviderPaymentMethod(ProviderPaymentMethod providerPaymentMethod, boolean canChange) {
            super(null);
            // A null method is rejected here, so hashCode can call method.hashCode() without a
            // null check.
            Intrinsics.checkNotNullParameter(providerPaymentMethod, "method");
            this.method = providerPaymentMethod;
            this.canChange = canChange;
        }

        public final boolean getCanChange() {
            return this.canChange;
        }

        public final ProviderPaymentMethod getMethod() {
            return this.method;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SelectedProviderPaymentMethod)) {
                return false;
            }
            object = (SelectedProviderPaymentMethod)object;
            // The method is compared through Intrinsics.areEqual first; canChange is only checked
            // once the methods match.
            if (!Intrinsics.areEqual(this.method, ((SelectedProviderPaymentMethod)object).method)) {
                return false;
            }
            if (this.canChange != ((SelectedProviderPaymentMethod)object).canChange) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The method hash is scaled by 31 and the flag adds 0 or 1; for example, a method hash
            // of 10 with canChange true gives 311.
            int result = this.method.hashCode() * 31;
            int canChangeHash = this.canChange ? 1 : 0;
            // The conditional always yields the same 0 or 1 as canChangeHash, so true adds 1 and
            // false adds 0.
            return result + (canChangeHash != 0 ? 1 : canChangeHash);
        }

        @Override
        public String toString() {
            return "SelectedProviderPaymentMethod(method=" + this.method + ", canChange=" + this.canChange + ")";
        }
    }
    public static final class SelectedUserPaymentMethod
    extends PaymentSelectionState {
        private final boolean canChange;
        private final PaymentMethod method;

        public SelectedUserPaymentMethod(PaymentMethod paymentMethod, boolean canChange) {
            super(null);
            // Same null check as the provider variant, so hashCode below can dereference method
            // directly.
            Intrinsics.checkNotNullParameter(paymentMethod, "method");
            this.method = paymentMethod;
            this.canChange = canChange;
        }

        public final boolean getCanChange() {
            return this.canChange;
        }

        public final PaymentMethod getMethod() {
            return this.method;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SelectedUserPaymentMethod)) {
                return false;
            }
            object = (SelectedUserPaymentMethod)object;
            if (!Intrinsics.areEqual(this.method, ((SelectedUserPaymentMethod)object).method)) {
                return false;
            }
            if (this.canChange != ((SelectedUserPaymentMethod)object).canChange) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as the provider variant: method hash times 31 plus 1 when canChange is
            // true.
            int result = this.method.hashCode() * 31;
            int canChangeHash = this.canChange ? 1 : 0;
            return result + (canChangeHash != 0 ? 1 : canChangeHash);
        }

        @Override
        public String toString() {
            return "SelectedUserPaymentMethod(method=" + this.method + ", canChange=" + this.canChange + ")";
        }
    }
}
