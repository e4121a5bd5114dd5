/*
 * Immutable value holder that bundles a shared vehicle, its provider, the booking action buttons,
 * fuel cards, how-it-works sections and the chosen payment method, plus a flag saying whether that
 * choice may change. Equality covers all seven fields, and hashCode folds them in the same order,
 * so two instances built from equal parts compare equal and hash alike.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.FuelCard;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;

import java.util.List;

public final class AdapterData {
    private final List<BookingActionButtonState<ProviderActionType>> buttons;
    private final PaymentMethodState chosenPaymentMethod;
    private final boolean chosenPaymentMethodCanChange;
    private final List<FuelCard> fuelCards;
    private final List<ManualSection> howItWorksData;
    private final Provider provider;
    private final SharedVehicle vehicle;

    /**
     * howItWorksData and chosenPaymentMethod are the two arguments that may be null. hashCode
     * dereferences vehicle, provider, buttons and fuelCards directly, so those four must not be
     * null.
     */
    public AdapterData(SharedVehicle vehicle, Provider provider, List<BookingActionButtonState<ProviderActionType>> buttons, List<FuelCard> fuelCards, List<ManualSection> howItWorksData, PaymentMethodState chosenPaymentMethod, boolean chosenPaymentMethodCanChange) {
        Intrinsics.f(vehicle, "vehicle");
        Intrinsics.f(provider, "provider");
        Intrinsics.f(buttons, "buttons");
        Intrinsics.f(fuelCards, "fuelCards");
        this.vehicle = vehicle;
        this.provider = provider;
        this.buttons = buttons;
        this.fuelCards = fuelCards;
        this.howItWorksData = howItWorksData;
        this.chosenPaymentMethod = chosenPaymentMethod;
        this.chosenPaymentMethodCanChange = chosenPaymentMethodCanChange;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares field by field and returns false at the first difference; the boolean flag is
        // compared last with ==.
        if (!(object instanceof AdapterData)) return false;
        AdapterData adapterData2 = (AdapterData) object;
        if (!Intrinsics.b(this.vehicle, adapterData2.vehicle)) return false;
        if (!Intrinsics.b(this.provider, adapterData2.provider)) return false;
        if (!Intrinsics.b(this.buttons, adapterData2.buttons)) return false;
        if (!Intrinsics.b(this.fuelCards, adapterData2.fuelCards)) return false;
        if (!Intrinsics.b(this.howItWorksData, adapterData2.howItWorksData)) return false;
        if (!Intrinsics.b(this.chosenPaymentMethod, adapterData2.chosenPaymentMethod)) return false;
        return this.chosenPaymentMethodCanChange == adapterData2.chosenPaymentMethodCanChange;
    }

    /**
     * The getters return the stored references themselves, so callers share these lists with this
     * object.
     */
    public final List<BookingActionButtonState<ProviderActionType>> getButtons() {
        return this.buttons;
    }

    public final PaymentMethodState getChosenPaymentMethod() {
        return this.chosenPaymentMethod;
    }

    public final boolean isChosenPaymentMethodCanChange() {
        return this.chosenPaymentMethodCanChange;
    }

    public final List<FuelCard> getFuelCards() {
        return this.fuelCards;
    }

    public final List<ManualSection> getHowItWorksData() {
        return this.howItWorksData;
    }

    public final Provider getProvider() {
        return this.provider;
    }

    public final SharedVehicle getVehicle() {
        return this.vehicle;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in the same field order as equals. Example: if every object
        // hash were 0 and the flag true, the result is 1; with the flag false it is 0.
        int n2 = this.vehicle.hashCode();
        int n3 = this.provider.hashCode();
        int n4 = this.buttons.hashCode();
        int n5 = this.fuelCards.hashCode();
        List<ManualSection> list = this.howItWorksData;
        // The two nullable fields contribute 0 when null, so a missing payment method and one
        // whose own hash is 0 land in the same bucket without being equal.
        int n6 = 0;
        int n7 = list == null ? 0 : list.hashCode();
        PaymentMethodState paymentMethodState = this.chosenPaymentMethod;
        if (paymentMethodState != null) {
            n6 = paymentMethodState.hashCode();
        }
        boolean bl = this.chosenPaymentMethodCanChange;
        int n9 = bl ? 1 : 0;
        return (((((n2 * 31 + n3) * 31 + n4) * 31 + n5) * 31 + n7) * 31 + n6) * 31 + n9;
    }

    @Override
    public String toString() {
        // The text form lists every field in constructor-argument order for logging; nested values
        // print through their own toString.
        return "AdapterData(vehicle=" + this.vehicle + ", provider=" + this.provider + ", buttons=" + this.buttons + ", fuelCards=" + this.fuelCards + ", howItWorksData=" + this.howItWorksData + ", chosenPaymentMethod=" + this.chosenPaymentMethod + ", chosenPaymentMethodCanChange=" + this.chosenPaymentMethodCanChange + ")";
    }
}
