/*
 * Derives trip display data from rental and user models: merged vehicle and provider pricing, the
 * default payment choice, and the drawable parts of a walking leg.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.User;
import com.vallato.core.model.UserKt;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.WalkPath;

import java.util.List;

public final class TripUtils {
    /**
     * Summary comes from the vehicle's pricing, else the provider's, else an empty string; details
     * from the vehicle come before the provider's. The result is null whenever no details exist,
     * even if a summary was found.
     */
    public static final VehiclePricing mergePricing(RentalVehicle rentalVehicle, Provider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        VehiclePricing vehiclePricing = rentalVehicle == null ? null : rentalVehicle.getPricing();
        String summary = vehiclePricing == null ? null : vehiclePricing.getSummary();
        String mergedSummary = "";
        if (summary == null) {
            VehiclePricing rentalPricing = provider.getRentalPricing();
            if (rentalPricing != null) {
                summary = rentalPricing.getSummary();
                if (summary != null) {
                    mergedSummary = summary;
                }
            }
        } else {
            mergedSummary = summary;
        }
        VehiclePricing vehiclePricingForDetails = rentalVehicle == null ? null : rentalVehicle.getPricing();
        List details = CollectionUtilsKt.plusAllNullable(CollectionUtils.emptyList(), vehiclePricingForDetails == null ? null : vehiclePricingForDetails.getDetails());
        VehiclePricing providerPricing = provider.getRentalPricing();
        details = CollectionUtilsKt.plusAllNullable(details, providerPricing == null ? null : providerPricing.getDetails());
        VehiclePricing merged = new VehiclePricing(mergedSummary, details, null);
        return merged.getDetails().isEmpty() ? null : merged;
    }

    public static final UserPaymentMethodState2 getDefaultPaymentOption(User user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        PaymentMethod defaultPaymentMethod = UserKt.getDefaultPaymentMethod(user);
        // Falls back to the first saved payment method when none is marked default; null when the
        // user has no payment methods either.
        if (defaultPaymentMethod == null) {
            defaultPaymentMethod = CollectionUtils.firstOrNull(user.getPaymentMethods());
        }
        if (defaultPaymentMethod == null) {
            return null;
        }
        // Pairs the chosen method with the user's full method list.
        return new UserPaymentMethodState2(defaultPaymentMethod, user.getPaymentMethods());
    }

    public static final List<Object> buildWalkSteps(WalkPath walkPath, LatLng latLng) {
        Intrinsics.checkNotNullParameter(walkPath, "<this>");
        Intrinsics.checkNotNullParameter(latLng, "start");
        // Fixed two slots: index 0 holds the path's polyline options, index 1 a walking annotation
        // or null.
        Object[] steps = new Object[2];
        steps[0] = RouteShapeKt.toPolylineOptions$default(walkPath, 0, 1, null);
        LatLng latLngFindNearestPoint = WalkPathUtils.findNearestPoint(walkPath, latLng);
        // The annotation sits at the path point nearest start and shows the walk's duration text;
        // if no nearest point is found, slot 1 stays null.
        steps[1] = latLngFindNearestPoint != null ? new WalkingAnnotation(latLngFindNearestPoint, walkPath.getDuration().getText()) : null;
        return CollectionUtils.listOf(steps);
    }
}
