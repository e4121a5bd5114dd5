/*
 * Turns a ride-hailing options response into app-side data. It produces the first option together
 * with its provider's FAQ, product restrictions taken from the last option, and whether a waypoint
 * lies inside any zone of a list. The four public static methods only forward to private helpers.
 * mapOption is the shared core: it prefers an option's offer, falls back to its estimate, and
 * finds the matching provider by id in the providers-with-requirements list.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.OperationRestrictions;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.RideHailingBookingOffer;
import com.vallato.core.model.RideHailingOptionsResponse;
import com.vallato.core.model.RideHailingProductWithEta;
import com.vallato.core.model.Zone;
import com.vallato.ridehailing.model.ProductRestrictions;
import com.vallato.ridehailing.options.RideHailingOption;
import com.vallato.routesearch.model.RouteWaypoint;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;

public final class OptionMapper {
    public static final Pair toOptionWithFaq(RideHailingOptionsResponse rideHailingOptionsResponse) {
        return createOptionWithFaq(rideHailingOptionsResponse);
    }

    public static final ProductRestrictions toProductRestrictions(RideHailingOptionsResponse rideHailingOptionsResponse) {
        return createProductRestrictions(rideHailingOptionsResponse);
    }

    public static final boolean isWaypointInZones(RouteWaypoint routeWaypoint, List list) {
        return isInAnyZone(routeWaypoint, list);
    }

    public static final RideHailingOption toRideHailingOption(com.vallato.core.model.RideHailingOption rideHailingOption, List list) {
        return mapOption(rideHailingOption, list);
    }

    /**
     * Returns null when the response has no options. Otherwise the first option is mapped, and the
     * FAQ is read from the provider of the first entry in providersWithRequirements. When that
     * provider has no FAQ, the second element of the Pair is null.
     */
    private static final Pair<RideHailingOption, PricingAndFaq> createOptionWithFaq(RideHailingOptionsResponse rideHailingOptionsResponse) {
        if (rideHailingOptionsResponse.getOptions().isEmpty()) {
            return null;
        }
        Provider provider = CollectionsKt.firstOrNullList(rideHailingOptionsResponse.getProvidersWithRequirements()).getProvider();
        RideHailingOption mapOption = mapOption(CollectionsKt.firstOrNullList(rideHailingOptionsResponse.getOptions()), rideHailingOptionsResponse.getProvidersWithRequirements());
        Faq faq = provider.getFaq();
        // PricingAndFaq combines the FAQ, that provider's id, and the display name of the mapped
        // option's product as returned by ProviderResolver.
        return new Pair<>(mapOption, faq != null ? new PricingAndFaq(faq, provider.getId(), ProviderResolver.getProduct(mapOption).getDisplayName()) : null);
    }

    /**
     * Uses the last option rather than the first. Returns null when there is no last option or
     * when its product has no operation restrictions. Otherwise it copies the operating flag, the
     * not-operating reason, the product display name and the zones.
     */
    private static final ProductRestrictions createProductRestrictions(RideHailingOptionsResponse rideHailingOptionsResponse) {
        com.vallato.core.model.RideHailingOption lastOrNullList = CollectionsKt.lastOrNullList(rideHailingOptionsResponse.getOptions());
        if (lastOrNullList != null) {
            RideHailingOption mapOption = mapOption(lastOrNullList, rideHailingOptionsResponse.getProvidersWithRequirements());
            OperationRestrictions operationRestrictions = ProviderResolver.getProduct(mapOption).getOperationRestrictions();
            if (operationRestrictions != null) {
                return new ProductRestrictions(operationRestrictions.isOperating(), operationRestrictions.getNotOperatingReason(), ProviderResolver.getProduct(mapOption).getDisplayName(), operationRestrictions.getZones());
            }
            return null;
        }
        return null;
    }

    /**
     * A null or empty zone list gives true without looking at the waypoint. Otherwise each zone's
     * shape goes through PolylineKt.decodePolyline, and the result is tested with
     * GeoPolygonUtils.containsLocation against the waypoint coordinate, stopping at the first hit.
     * With two zones and the point in only the second, the first test fails, the second passes and
     * the result is true. With zones but no hit, the result is false.
     */
    private static final boolean isInAnyZone(RouteWaypoint routeWaypoint, List<Zone> list) {
        boolean noZones;
        if (list != null && !list.isEmpty()) {
            noZones = false;
        } else {
            noZones = true;
        }
        if (noZones) {
            return true;
        }
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (Zone zone : list) {
                if (GeoPolygonUtils.containsLocation(routeWaypoint.getLocation().getCoordinate(), PolylineKt.decodePolyline(zone.getShape()), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An offer takes priority over an estimate, and the estimate is read only when getOffer is
     * null. In either case the provider is the first list entry whose id equals the product's
     * providerId, and a missing match throws NoSuchElementException. Example: with no offer, an
     * estimate for provider B and a list of A then B, the result is an Estimate built with B's
     * provider. With neither an offer nor an estimate, an IllegalArgumentException is thrown.
     */
    private static final RideHailingOption mapOption(com.vallato.core.model.RideHailingOption rideHailingOption, List<ProviderWithRequirements> list) {
        RideHailingOption offerOption;
        RideHailingOption estimateOption;
        ProviderWithRequirements offerRequirements;
        ProviderWithRequirements estimateRequirements;
        RideHailingBookingOffer offer = rideHailingOption.getOffer();
        RideHailingOption result = null;
        if (offer == null) {
            offerOption = null;
        } else {
            Iterator<ProviderWithRequirements> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    offerRequirements = it.next();
                    if (Intrinsics.b(offerRequirements.getProvider().getId(), offer.getProduct().getProviderId())) {
                        break;
                    }
                } else {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
            // Offers also carry the provider's payment methods, while estimates below are built
            // from the provider alone.
            offerOption = new RideHailingOption.Offer(offerRequirements.getProvider(), offerRequirements.getProviderPaymentMethods(), offer);
        }
        if (offerOption == null) {
            RideHailingProductWithEta estimate = rideHailingOption.getEstimate();
            if (estimate == null) {
                estimateOption = null;
            } else {
                Iterator<ProviderWithRequirements> it2 = list.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        estimateRequirements = it2.next();
                        if (Intrinsics.b(estimateRequirements.getProvider().getId(), estimate.getProduct().getProviderId())) {
                            break;
                        }
                    } else {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                estimateOption = new RideHailingOption.Estimate(estimateRequirements.getProvider(), estimate);
            }
            if (estimateOption != null) {
                result = estimateOption;
            } else {
                throw new IllegalArgumentException("RideHailingOption must be offer or estimate");
            }
        } else {
            result = offerOption;
        }
        return result;
    }
}
