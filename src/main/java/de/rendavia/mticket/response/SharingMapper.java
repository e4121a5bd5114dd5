package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderPaymentMethod;
import com.vallato.core.model.ProviderPaymentMethods;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingAllowedAction;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.User;
import com.vallato.core.model.UserKt;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.WalkPath;

import java.util.ArrayList;
import java.util.List;

/**
 * What the shared-vehicle screens derive from a provider, its vehicle and the user: the booking
 * actions the buttons offer, the payment methods to choose from and the pricing shown.
 */
public final class SharingMapper {
    private SharingMapper() {
    }

    /** Unlocking when the provider allows leasing this vehicle straight away, else reserving. */
    public static SharingBookingAction primaryBookingAction(Provider provider, SharedVehicle vehicle) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        return ProviderExtensionsKt.hasLeaseAction(provider, vehicle, null) ? SharingBookingAction.LEASE : SharingBookingAction.RESERVE;
    }

    /** Reserving, next to unlocking, when the provider allows both; else no second action. */
    public static SharingBookingAction secondaryBookingAction(Provider provider, SharedVehicle vehicle) {
        if (primaryBookingAction(provider, vehicle) != SharingBookingAction.LEASE) {
            return null;
        }
        List<SharingAllowedAction> allowedActions = ProviderExtensionsKt.getSharingAllowedActions(provider, vehicle, null);
        if (allowedActions != null) {
            for (SharingAllowedAction allowedAction : allowedActions) {
                if (allowedAction.getAction() == SharingBookingAction.RESERVE) {
                    return SharingBookingAction.RESERVE;
                }
            }
        }
        return null;
    }

    /** The user's default payment method (else the first one) among all of the user's methods; null when the user has none. */
    public static UserPaymentMethodState toUserPaymentMethodState(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        PaymentMethod selected = UserKt.getDefaultPaymentMethod(user);
        if (selected == null && !user.getPaymentMethods().isEmpty()) {
            selected = user.getPaymentMethods().get(0);
        }
        return selected == null ? null : new UserPaymentMethodState(selected, user.getPaymentMethods());
    }

    /** The provider's own methods with its default one chosen. */
    public static ProviderPaymentMethodState toPaymentMethodState(ProviderPaymentMethods providerPaymentMethods) {
        Intrinsics.checkNotNullParameter(providerPaymentMethods, "providerPaymentMethods");
        List<ProviderPaymentMethod> methods = new ArrayList<>();
        methods.add(providerPaymentMethods.getDefaultMethod());
        methods.addAll(providerPaymentMethods.getOtherMethods());
        return new ProviderPaymentMethodState(providerPaymentMethods.getDefaultMethod(), methods);
    }

    public static ProviderPaymentMethodState toProviderPaymentMethodState(ProviderPaymentMethods providerPaymentMethods) {
        return toPaymentMethodState(providerPaymentMethods);
    }

    /** The same methods with the one of this id chosen; an unknown or null id keeps the choice. */
    public static ProviderPaymentMethodState selectPaymentMethod(ProviderPaymentMethodState state, String paymentMethodId) {
        Intrinsics.checkNotNullParameter(state, "state");
        for (ProviderPaymentMethod method : state.getAvailableMethods()) {
            if (Intrinsics.areEqual(method.getId(), paymentMethodId)) {
                return new ProviderPaymentMethodState(method, state.getAvailableMethods());
            }
        }
        return state;
    }

    /** The vehicle's own pricing, else the provider's sharing pricing. */
    public static VehiclePricing vehiclePricing(SharedVehicle vehicle, Provider provider) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(provider, "provider");
        VehiclePricing pricing = vehicle.getPricing();
        return pricing != null ? pricing : provider.getSharingPricing();
    }

    public static VehiclePricing toVehiclePricing(SharedVehicle vehicle, Provider provider) {
        return vehiclePricing(vehicle, provider);
    }

    /** The walk from the user to the vehicle drawn on the map. */
    public static List<Object> toWalkAnnotation(WalkPath walkPath, LatLng userLocation) {
        return TripUtils.buildWalkSteps(walkPath, userLocation);
    }
}
