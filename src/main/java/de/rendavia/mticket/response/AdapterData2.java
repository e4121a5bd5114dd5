/*
 * Immutable value holder that bundles a shared vehicle, its provider, optional manual sections,
 * the chosen payment method and whether that choice may change. Construction rejects a null
 * vehicle or provider but accepts null for the other two reference fields. equals, hashCode and
 * toString all use the same five fields, so two instances with equal fields are interchangeable as
 * map keys or when comparing list items.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdapterData2 {
    private final SharedVehicle vehicle;
    private final Provider provider;
    private final List<ManualSection> manualSections;
    private final PaymentMethodState chosenPaymentMethod;
    private final boolean chosenPaymentMethodCanChange;

    public AdapterData2(SharedVehicle sharedVehicle, Provider provider, List<ManualSection> manualSections, PaymentMethodState chosenPaymentMethod, boolean chosenPaymentMethodCanChange) {
        // Only vehicle and provider are checked here; manualSections and chosenPaymentMethod may
        // be null, and hashCode maps a null in either of them to 0.
        Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.vehicle = sharedVehicle;
        this.provider = provider;
        this.manualSections = manualSections;
        this.chosenPaymentMethod = chosenPaymentMethod;
        this.chosenPaymentMethodCanChange = chosenPaymentMethodCanChange;
    }

    /**
     * Defaulting constructor. Bit value 4 of mask, which stands for the third parameter, replaces
     * manualSections with null whatever list was passed; no other bit is read and the marker is
     * unused. For example, mask 4 yields null sections and mask 0 keeps the given list.
     */
    public AdapterData2(SharedVehicle vehicle, Provider provider, List manualSections, PaymentMethodState chosenPaymentMethod, boolean chosenPaymentMethodCanChange, int mask, DefaultConstructorMarker marker) {
        this(vehicle, provider, (mask & 4) != 0 ? (List) null : manualSections, chosenPaymentMethod, chosenPaymentMethodCanChange);
    }

    public final PaymentMethodState getChosenPaymentMethod() {
        return this.chosenPaymentMethod;
    }

    public final boolean isChosenPaymentMethodCanChange() {
        return this.chosenPaymentMethodCanChange;
    }

    public final List<ManualSection> getManualSections() {
        return this.manualSections;
    }

    public final Provider getProvider() {
        return this.provider;
    }

    public final SharedVehicle getVehicle() {
        return this.vehicle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AdapterData2)) {
                return false;
            } else {
                AdapterData2 otherC = (AdapterData2) other;
                if (!Intrinsics.areEqual(this.vehicle, otherC.vehicle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.provider, otherC.provider)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.manualSections, otherC.manualSections)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.chosenPaymentMethod, otherC.chosenPaymentMethod)) {
                    return false;
                } else {
                    return this.chosenPaymentMethodCanChange == otherC.chosenPaymentMethodCanChange;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // vehicle and provider are hashed without a null check because the constructor guarantees
        // both are non-null. The remaining fields are folded in with the usual 31 multiplier, and
        // the boolean adds 1 or 0.
        int result = this.vehicle.hashCode();
        result = 31 * result + this.provider.hashCode();
        result = 31 * result + (this.manualSections == null ? 0 : this.manualSections.hashCode());
        result = 31 * result + (this.chosenPaymentMethod != null ? this.chosenPaymentMethod.hashCode() : 0);
        int result1 = this.chosenPaymentMethodCanChange ? 1 : 0;

        return 31 * result + result1;
    }

    @Override
    public String toString() {
        // The output labels the manual sections as howItWorksData and the type as AdapterData, so
        // log searches have to use those labels.
        return "AdapterData(vehicle=" + this.vehicle + ", provider=" + this.provider + ", howItWorksData=" + this.manualSections + ", chosenPaymentMethod=" + this.chosenPaymentMethod + ", chosenPaymentMethodCanChange=" + this.chosenPaymentMethodCanChange + ")";
    }
}
