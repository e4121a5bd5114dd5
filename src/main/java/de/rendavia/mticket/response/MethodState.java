/*
 * Immutable payment state for the ride-hailing screens: withUser and withSelectedMethod never
 * change an instance, they return a new one or the same one, and getPaymentSelectionState derives
 * the current choice from whichever half requiresPayment points at. The mask constructor fills
 * unspecified arguments with defaults, so a fresh state can start with the provider's default
 * method already selected. equals, hashCode and toString cover all four fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.ProviderPaymentMethod;
import com.vallato.core.model.ProviderPaymentMethods;
import com.vallato.core.model.User;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Payment part of the ride-hailing screens. A provider that requires payment is paid with one of
 * the user's own payment methods; any other provider with one of its own methods, of which the
 * user picks one (the provider's default at first).
 */
public final class MethodState {
    /**
     * Chooses the branch getPaymentSelectionState reads: the user's methods when true, the
     * provider selection otherwise; no method here ever changes it.
     */
    private final boolean requiresPayment;
    private final UserPaymentMethodState userPaymentMethodState;
    /**
     * The picked provider method together with the list it can be switched among;
     * withSelectedMethod only searches this list, not providerPaymentMethods.
     */
    private final ProviderPaymentMethodState selectedProvider;
    private final ProviderPaymentMethods providerPaymentMethods;

    public MethodState(boolean requiresPayment, UserPaymentMethodState userPaymentMethodState, ProviderPaymentMethodState selectedProvider, ProviderPaymentMethods providerPaymentMethods) {
        this.requiresPayment = requiresPayment;
        this.userPaymentMethodState = userPaymentMethodState;
        this.selectedProvider = selectedProvider;
        this.providerPaymentMethods = providerPaymentMethods;
    }

    /**
     * Mask bit 2 leaves the user's methods unknown, bit 4 starts with the provider's default
     * method, bit 8 leaves the provider's methods unknown.
     */
    public MethodState(boolean requiresPayment, UserPaymentMethodState userPaymentMethodState, ProviderPaymentMethodState selectedProvider, ProviderPaymentMethods providerPaymentMethods, int mask, DefaultConstructorMarker marker) {
        // Bit 8 is applied before the default is built, so mask 12 (bits 4 and 8) yields a null
        // selection; with mask 4, a default D and others [A, B], the selection is D among [D, A,
        // B].
        this(requiresPayment,
                (mask & 2) != 0 ? null : userPaymentMethodState,
                (mask & 4) != 0 ? defaultSelection((mask & 8) != 0 ? null : providerPaymentMethods) : selectedProvider,
                (mask & 8) != 0 ? null : providerPaymentMethods);
    }

    /**
     * The default method always comes first in the list, followed by the others in their given
     * order; a null input gives no selection.
     */
    private static ProviderPaymentMethodState defaultSelection(ProviderPaymentMethods providerPaymentMethods) {
        if (providerPaymentMethods == null) {
            return null;
        }
        List<ProviderPaymentMethod> methods = new ArrayList<>();
        methods.add(providerPaymentMethods.getDefaultMethod());
        methods.addAll(providerPaymentMethods.getOtherMethods());
        return new ProviderPaymentMethodState(providerPaymentMethods.getDefaultMethod(), methods);
    }

    public final UserPaymentMethodState getUserPaymentMethodState() {
        return this.userPaymentMethodState;
    }

    public final ProviderPaymentMethodState getSelectedProvider() {
        return this.selectedProvider;
    }

    /** The method the booking is paid with, or null while none is known. */
    public final PaymentSelectionState getPaymentSelectionState() {
        // When payment is required, the provider selection is ignored even if it is set.
        if (this.requiresPayment) {
            UserPaymentMethodState userState = this.userPaymentMethodState;
            if (userState == null || userState.getPaymentMethod() == null) {
                return null;
            }
            // The flag is whether more than one method is available: two user methods give true, a
            // single one gives false.
            return new PaymentSelectionState.SelectedUserPaymentMethod(userState.getPaymentMethod(), userState.getAvailableMethods().size() > 1);
        }
        ProviderPaymentMethodState providerState = this.selectedProvider;
        if (providerState == null) {
            return null;
        }
        return new PaymentSelectionState.SelectedProviderPaymentMethod(providerState.getPaymentMethod(), providerState.getAvailableMethods().size() > 1);
    }

    /** Selects the provider payment method with this id; an unknown id changes nothing. */
    public final MethodState withSelectedMethod(String paymentMethodId) {
        // Without a provider selection there is nothing to pick from, so the same instance is
        // returned.
        ProviderPaymentMethodState providerState = this.selectedProvider;
        if (providerState == null) {
            return this;
        }
        // The first method whose id equals the argument wins; the available list is kept and only
        // the picked method changes.
        for (ProviderPaymentMethod method : providerState.getAvailableMethods()) {
            if (Intrinsics.b(method.getId(), paymentMethodId)) {
                return new MethodState(this.requiresPayment, this.userPaymentMethodState, providerState.copy(method, providerState.getAvailableMethods()), this.providerPaymentMethods);
            }
        }
        return this;
    }

    /** Takes the user's payment methods, the default one selected; a user without any has none. */
    public final MethodState withUser(User user) {
        // A null user, or a user with no payment methods, clears any earlier user state rather
        // than keeping it.
        UserPaymentMethodState userState = null;
        if (user != null) {
            List<PaymentMethod> methods = user.getPaymentMethods();
            PaymentMethod selected = null;
            // The first method flagged as default is taken; if none is flagged, the first method
            // in the list is used.
            for (PaymentMethod method : methods) {
                if (method.isDefault()) {
                    selected = method;
                    break;
                }
            }
            if (selected == null && !methods.isEmpty()) {
                selected = methods.get(0);
            }
            if (selected != null) {
                userState = new UserPaymentMethodState(selected, methods);
            }
        }
        return new MethodState(this.requiresPayment, userState, this.selectedProvider, this.providerPaymentMethods);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MethodState)) {
            return false;
        }
        MethodState that = (MethodState) other;
        return this.requiresPayment == that.requiresPayment && Intrinsics.b(this.userPaymentMethodState, that.userPaymentMethodState) && Intrinsics.b(this.selectedProvider, that.selectedProvider) && Intrinsics.b(this.providerPaymentMethods, that.providerPaymentMethods);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field contributes
        // 0; keep it in step with equals when fields change.
        int result = this.requiresPayment ? 1 : 0;
        result = result * 31 + (this.userPaymentMethodState == null ? 0 : this.userPaymentMethodState.hashCode());
        result = result * 31 + (this.selectedProvider == null ? 0 : this.selectedProvider.hashCode());
        return result * 31 + (this.providerPaymentMethods == null ? 0 : this.providerPaymentMethods.hashCode());
    }

    @Override
    public String toString() {
        return "MethodState(requiresPayment=" + this.requiresPayment + ", userPaymentMethodState=" + this.userPaymentMethodState + ", selectedProvider=" + this.selectedProvider + ", providerPaymentMethods=" + this.providerPaymentMethods + ")";
    }
}
