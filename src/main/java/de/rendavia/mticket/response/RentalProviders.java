/*
 * Selects rental providers by trip mode and by station. filterByTripMode keeps providers offering
 * a matching option, getBookingOptions uses its first result to read that option's booking data,
 * and findProviderForStation matches a station's provider id against a list.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalBookingOptions;
import com.vallato.core.model.RentalProviderOptions;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalTripMode;

import java.util.ArrayList;
import java.util.List;

public final class RentalProviders {
    /**
     * Keeps list order; a provider with null or empty rental options is always dropped, and modes
     * are compared by identity.
     */
    public static final List<Provider> filterByTripMode(List<Provider> list, final RentalTripMode rentalTripMode) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(rentalTripMode, "tripMode");
        ArrayList<Provider> filtered = new ArrayList<>();
        for (Provider provider : list) {
            List<RentalProviderOptions> rentalOptions = provider.getRentalOptions();
            boolean supportsMode = false;
            if (rentalOptions != null && !rentalOptions.isEmpty()) {
                for (RentalProviderOptions options : rentalOptions) {
                    if (options.getMode() == rentalTripMode) {
                        supportsMode = true;
                        break;
                    }
                }
            }
            if (supportsMode) {
                filtered.add(provider);
            }
        }
        return filtered;
    }

    public static final RentalBookingOptions getBookingOptions(List<Provider> list, RentalTripMode rentalTripMode) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(rentalTripMode, "tripMode");
        // Only the first matching provider is consulted even when several match; an empty match
        // yields null here.
        Provider provider = CollectionUtils.firstOrNull(filterByTripMode(list, rentalTripMode));
        List<RentalProviderOptions> rentalOptions = provider == null ? null : provider.getRentalOptions();
        RentalProviderOptions options = null;
        if (rentalOptions != null) {
            for (RentalProviderOptions candidate : rentalOptions) {
                if (candidate.getMode() == rentalTripMode) {
                    options = candidate;
                    break;
                }
            }
        }
        // Null when no provider offers the mode; otherwise the booking of the first option with
        // that mode.
        if (options == null) {
            return null;
        }
        return options.getBooking();
    }

    public static final Provider findProviderForStation(RentalStation rentalStation, List<Provider> list) {
        Intrinsics.checkNotNullParameter(rentalStation, "<this>");
        Provider found = null;
        if (list != null) {
            for (Provider candidate : list) {
                // Intrinsics.areEqual is a null-safe equals, so a null provider id matches a null
                // station provider id; a null list or no match returns null.
                if (Intrinsics.areEqual(candidate.getId(), rentalStation.getProviderId())) {
                    found = candidate;
                    break;
                }
            }
        }
        return found;
    }
}
