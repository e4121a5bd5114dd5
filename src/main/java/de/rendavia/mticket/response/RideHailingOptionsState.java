/*
 * Holds one immutable snapshot of a ride-hailing options screen and moves it forward: reduce maps
 * each event to a new snapshot, toViewState and mapMarkers turn a snapshot into what the screen
 * draws, and getEffect exposes a pending one-shot action such as a fetch, an edit screen or login.
 * Route changes, retries and a fresh login all pass through validateRoute. It checks zones and
 * distance, drops loaded options and issues a new fetch only when the request differs from the one
 * in flight. OptionsLoaded then stores the response or maps the failure to an error. Each effect
 * stays on every later snapshot until an EffectConsumed event or a newer effect replaces it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.RideHailingOptionsRequest;
import com.vallato.core.model.RideHailingOptionsResponse;
import com.vallato.core.model.Zone;
import com.vallato.mapannotation.model.MapMarker;
import com.vallato.ridehailing.R;
import com.vallato.ridehailing.model.ProductRestrictions;
import com.vallato.ridehailing.options.OfferCountdown;
import com.vallato.ridehailing.options.RideHailingOption;
import com.vallato.routesearch.model.RouteWaypoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * The fields fall into four groups: route inputs (pickup, dropoff, providers, passengers, login,
 * wheelchair filter), the loaded response and its derived data, fetch and error bookkeeping, and
 * map-camera bounds. pickup, dropoff and providerIds are dereferenced without null checks in
 * validateRoute, the markers and hashCode, so they must be non-null.
 */
public final class RideHailingOptionsState implements Reducer<RideHailingOptionsState, RideHailingOptionsEvent> {
    public static final Companion Companion = new Companion(null);
    private final RouteWaypoint pickup;
    private final RouteWaypoint dropoff;
    private final List<String> providerIds;
    private final Integer passengerCount;
    private final boolean isLoggedIn;
    private final ProductRestrictions productRestrictions;
    private final boolean wheelchairAccessibleOnly;
    private final RideHailingOptionsResponse options;
    /**
     * Selected option and its pricing and FAQ details, filled from OptionMapper.toOptionWithFaq on
     * a successful load. validateRoute keeps it, so it survives a refetch.
     */
    private final Pair<RideHailingOption, PricingAndFaq> pricingAndFaq;
    /**
     * Timestamp carried by the OptionsLoaded event. Together with the response's timeout it drives
     * countdown(), and it is reset to null on each validateRoute.
     */
    private final Long offerStartTimestamp;
    /**
     * Set by validateRoute from local zone and distance checks, or by a failed load from the
     * server's error code. toViewState picks the options panel from it before looking at any
     * response.
     */
    private final BookingError error;
    /**
     * Request most recently issued for fetching. validateRoute compares against it to avoid
     * refetching an identical request. A load result of either kind sets it back to null.
     */
    private final RideHailingOptionsRequest fetchInProgress;
    /**
     * Extra coordinates for the map camera, supplied by AnnotationBoundsChanged and appended after
     * the route endpoints in toViewState.
     */
    private final List<LatLng> pickupAnnotationLatLngBounds;
    private final List<LatLng> dropoffAnnotationLatLngBounds;
    /**
     * One-shot action for the host to perform. Most copies keep it, so it persists until
     * EffectConsumed clears it or a new effect replaces it.
     */
    private final RideHailingEffect effect;

    public RideHailingOptionsState(RouteWaypoint pickup, RouteWaypoint dropoff, List<String> providerIds, Integer passengerCount, boolean isLoggedIn, ProductRestrictions productRestrictions, boolean wheelchairAccessibleOnly, RideHailingOptionsResponse options, Pair<? extends RideHailingOption, PricingAndFaq> pricingAndFaq, Long offerStartTimestamp, BookingError error, RideHailingOptionsRequest fetchInProgress, List<LatLng> pickupAnnotationLatLngBounds, List<LatLng> dropoffAnnotationLatLngBounds, RideHailingEffect effect) {
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.providerIds = providerIds;
        this.passengerCount = passengerCount;
        this.isLoggedIn = isLoggedIn;
        this.productRestrictions = productRestrictions;
        this.wheelchairAccessibleOnly = wheelchairAccessibleOnly;
        this.options = options;
        // The wildcard pair is narrowed to the field's type without a runtime check; both
        // positions are only ever read back as RideHailingOption and PricingAndFaq.
        this.pricingAndFaq = (Pair<RideHailingOption, PricingAndFaq>) pricingAndFaq;
        this.offerStartTimestamp = offerStartTimestamp;
        this.error = error;
        this.fetchInProgress = fetchInProgress;
        this.pickupAnnotationLatLngBounds = pickupAnnotationLatLngBounds;
        this.dropoffAnnotationLatLngBounds = dropoffAnnotationLatLngBounds;
        this.effect = effect;
    }

    /**
     * Static entry for validateRoute, used by Companion.create so the first snapshot already
     * carries either an error or a fetch effect.
     */
    public static final RideHailingOptionsState validate(RideHailingOptionsState state) {
        return state.validateRoute();
    }

    /**
     * Rechecks the route and decides whether to fetch. The zone checks only run when
     * productRestrictions is present. Pickup is tested before dropoff, so a route with both ends
     * outside the zones reports only PickupOutOfBounds. These local errors carry a null status
     * because no server call produced them.
     */
    private final RideHailingOptionsState validateRoute() {
        BookingError bookingError;
        if (this.productRestrictions != null && !OptionMapper.isWaypointInZones(this.pickup, this.productRestrictions.getZones())) {
            bookingError = new BookingError.PickupOutOfBounds(null, this.productRestrictions.getProductDisplayName());
        } else if (this.productRestrictions != null && !OptionMapper.isWaypointInZones(this.dropoff, this.productRestrictions.getZones())) {
            bookingError = new BookingError.DestinationOutOfBounds(null, this.productRestrictions.getProductDisplayName());
        } else if (GeoDistance.distanceBetween(this.pickup.getLocation().getCoordinate(), this.dropoff.getLocation().getCoordinate()) < 10.0) {
            // pickup and dropoff closer than 10 count as too close
            bookingError = new BookingError.PickupAndDestinationTooClose(null);
        } else {
            bookingError = null;
        }
        // A request exists only when no local error was found; any error yields null here, which
        // also means no fetch is started.
        RideHailingOptionsRequest request = bookingError == null ? new RideHailingOptionsRequest(this.pickup.getLocation(), this.dropoff.getLocation(), this.providerIds, this.passengerCount, Boolean.valueOf(this.wheelchairAccessibleOnly)) : null;
        RideHailingEffect newEffect;
        // Equal requests mean the same fetch is already running, so the current effect is kept and
        // no duplicate is issued. A null request that differs from an in-flight one also keeps the
        // current effect, and fetchInProgress becomes null below.
        if (!Intrinsics.areEqual(request, this.fetchInProgress)) {
            // a changed request triggers a new fetch
            newEffect = request != null ? new RideHailingEffect.RequestRouteEffect(request) : this.effect;
        } else {
            newEffect = this.effect;
        }
        // Mask 12671 keeps every field except options, offerStartTimestamp, error, fetchInProgress
        // and effect. So each revalidation clears the loaded response and offer start, replaces
        // error and fetchInProgress with the values just computed, and keeps pricingAndFaq.
        return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, bookingError, request, null, null, newEffect, 12671, null);
    }

    /**
     * Returns a countdown only when both a start timestamp and a loaded response exist; otherwise
     * null. Example: start 1000 and a response whose timeout is absent gives OfferCountdown(1000,
     * 30).
     */
    private final OfferCountdown countdown() {
        OfferCountdown offerCountdown = null;
        if (this.offerStartTimestamp != null) {
            long offerStartAt = this.offerStartTimestamp.longValue();
            RideHailingOptionsResponse response = this.options;
            if (response != null) {
                Integer offerTimeoutSeconds = response.getOfferTimeoutSeconds();
                // without a timeout from the response, 30 seconds are used
                offerCountdown = new OfferCountdown(offerStartAt, offerTimeoutSeconds == null ? 30 : offerTimeoutSeconds.intValue());
            }
        }
        return offerCountdown;
    }

    /**
     * True only when a response is loaded and it supplies its own timeout. The 30-second fallback
     * in countdown() does not count here.
     */
    private final boolean hasOfferTimeout() {
        RideHailingOptionsResponse response = this.options;
        return (response == null ? null : response.getOfferTimeoutSeconds()) != null;
    }

    /**
     * The marker title is the waypoint's own name, falling back to the location's display name
     * when the name is null.
     */
    private final MapMarker destinationMarker() {
        LatLng coordinate = this.dropoff.getLocation().getCoordinate();
        String title = this.dropoff.getName();
        if (title == null) {
            title = LocationKt.getDisplayName(this.dropoff.getLocation());
        }
        return new MapMarker(coordinate, R.drawable.general_map_to_with_shadowx32, title, null, null, true);
    }

    /**
     * Builds the selected-option panel with an Empty options list, used when no option list can be
     * shown. The wheelchair flag comes from the provider resolved for the selected option and
     * stays false when there is no selection or no resolvable provider.
     */
    private final OptionsUiState optionsState() {
        boolean wheelchairAccessible = false;
        if (this.pricingAndFaq != null) {
            RideHailingOption option = this.pricingAndFaq.getFirst();
            if (option != null) {
                Provider provider = ProviderResolverKt.resolveProvider(option);
                if (provider != null) {
                    wheelchairAccessible = provider.getWheelchairAccessible();
                }
            }
        }
        boolean wheelchairAccessibleOnly = this.wheelchairAccessibleOnly;
        RideHailingOption first = this.pricingAndFaq == null ? null : this.pricingAndFaq.getFirst();
        PricingAndFaq second = this.pricingAndFaq == null ? null : this.pricingAndFaq.getSecond();
        return new OptionsUiState.OptionSelected(RideHailingState.Empty.INSTANCE, wheelchairAccessible, wheelchairAccessibleOnly, first, second);
    }

    /**
     * Same construction as destinationMarker but for pickup, with its own icon.
     */
    private final MapMarker originMarker() {
        LatLng coordinate = this.pickup.getLocation().getCoordinate();
        String title = this.pickup.getName();
        if (title == null) {
            title = LocationKt.getDisplayName(this.pickup.getLocation());
        }
        return new MapMarker(coordinate, R.drawable.general_map_from, title, null, null, true);
    }

    /**
     * Origin first, destination second; MarkerClicked in reduce recognises these markers by
     * comparing coordinates.
     */
    public final Pair<MapMarker, MapMarker> mapMarkers() {
        return PairFactory.pairOf(originMarker(), destinationMarker());
    }

    public final RideHailingEffect getEffect() {
        return this.effect;
    }

    /**
     * Builds the screen model in three parts: map items, the list of coordinates the camera must
     * fit, and the options panel. The panel is chosen first by error, then by the loaded response
     * and fetch state.
     */
    public final RouteUiState toViewState() {
        RouteWaypoint pickupWaypoint = this.pickup;
        RouteWaypoint dropoffWaypoint = this.dropoff;
        Integer passengers = this.passengerCount;
        ProductRestrictions restrictions = this.productRestrictions;
        // Without restrictions there are no zones, so only the markers and the route segment are
        // drawn.
        Iterable zones = restrictions == null ? null : restrictions.getZones();
        if (zones == null) {
            zones = CollectionsKt.emptyList();
        }
        Collection zoneItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zones, 10));
        Iterator iterator = zones.iterator();
        while (iterator.hasNext()) {
            Zone zone = (Zone) iterator.next();
            zoneItems.add(new ZoneAnnotation(zone, false, 2, null));
        }
        // Zone overlays come first, followed by the origin marker, the destination marker and a
        // straight segment between the two coordinates.
        List mapItems = CollectionsKt.plus(zoneItems, CollectionsKt.listOf(new Object[]{originMarker(), destinationMarker(), new RouteSegment(this.pickup.getLocation().getCoordinate(), this.dropoff.getLocation().getCoordinate())}));
        // The camera list always starts with pickup then dropoff; null bounds lists add nothing.
        // Example: two pickup bounds and no dropoff bounds give four coordinates.
        List coordinates = CollectionsKt.listOf(new LatLng[]{this.pickup.getLocation().getCoordinate(), this.dropoff.getLocation().getCoordinate()});
        List withPickupBounds = CollectionsKt.plus(coordinates, this.pickupAnnotationLatLngBounds == null ? CollectionsKt.emptyList() : this.pickupAnnotationLatLngBounds);
        List withDropoffBounds = CollectionsKt.plus(withPickupBounds, this.dropoffAnnotationLatLngBounds == null ? CollectionsKt.emptyList() : this.dropoffAnnotationLatLngBounds);
        OptionsUiState optionsUiState = null;
        BookingError bookingError = this.error;
        // Each error kind maps to its own panel: pickup out of zone gives RestrictedMessage,
        // destination out of zone gives ErrorMessage, too close gives ErrorState, and a generic
        // error gives Unavailable.
        if (bookingError instanceof BookingError.PickupOutOfBounds) {
            optionsUiState = new OptionsUiState.RestrictedMessage(((BookingError.PickupOutOfBounds) bookingError).getStatus(), ((BookingError.PickupOutOfBounds) this.error).getProductName());
        } else if (bookingError instanceof BookingError.DestinationOutOfBounds) {
            optionsUiState = new OptionsUiState.ErrorMessage(((BookingError.DestinationOutOfBounds) bookingError).getStatus(), ((BookingError.DestinationOutOfBounds) this.error).getProductName());
        } else if (bookingError instanceof BookingError.PickupAndDestinationTooClose) {
            optionsUiState = new OptionsUiState.ErrorState(((BookingError.PickupAndDestinationTooClose) bookingError).getStatus());
        } else if (bookingError instanceof BookingError.GenericError) {
            optionsUiState = new OptionsUiState.Unavailable(((BookingError.GenericError) bookingError).getStatus());
        } else {
            // Any other BookingError subtype fails loudly instead of being shown as a normal
            // panel.
            if (bookingError != null) {
                throw new NoWhenBranchMatchedException();
            }
            RideHailingOptionsResponse response = this.options;
            if (response != null) {
                // A response is present but a fetch is also running, so the panel shows the
                // selection with an empty list rather than stale options.
                if (this.fetchInProgress != null) {
                    optionsUiState = optionsState();
                } else {
                    Collection responseOptions = response.getOptions();
                    // A loaded response with a null or empty option list shows the NoOptions
                    // panel.
                    if (responseOptions == null || responseOptions.isEmpty()) {
                        optionsUiState = OptionsUiState.NoOptions.INSTANCE;
                    } else {
                        Iterable optionList = response.getOptions();
                        ArrayList mappedOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionList, 10));
                        for (com.vallato.core.model.RideHailingOption option : (Iterable<com.vallato.core.model.RideHailingOption>) optionList) {
                            // Each raw option is mapped with the response's provider requirements
                            // so the UI option knows its provider details.
                            mappedOptions.add(OptionMapper.toRideHailingOption(option, response.getProvidersWithRequirements()));
                        }
                        // The countdown and timeout flag are computed from this snapshot; the
                        // countdown is null when no offer start timestamp was recorded.
                        RideHailingState.Options state = new RideHailingState.Options(mappedOptions, countdown(), hasOfferTimeout(), this.passengerCount);
                        // Same wheelchair and selection derivation as optionsState(), but paired
                        // with the populated options list.
                        boolean wheelchairAccessible = false;
                        if (this.pricingAndFaq != null) {
                            RideHailingOption option = this.pricingAndFaq.getFirst();
                            if (option != null) {
                                Provider provider = ProviderResolverKt.resolveProvider(option);
                                if (provider != null) {
                                    wheelchairAccessible = provider.getWheelchairAccessible();
                                }
                            }
                        }
                        boolean wheelchairAccessibleOnly = this.wheelchairAccessibleOnly;
                        RideHailingOption asOption = this.pricingAndFaq == null ? null : this.pricingAndFaq.getFirst();
                        PricingAndFaq second = this.pricingAndFaq != null ? this.pricingAndFaq.getSecond() : null;
                        optionsUiState = new OptionsUiState.OptionSelected(state, wheelchairAccessible, wheelchairAccessibleOnly, asOption, second);
                    }
                }
            }
            // Reached when no response is loaded, which is the state right after validateRoute
            // cleared it.
            if (optionsUiState == null) {
                optionsUiState = optionsState();
            }
        }
        return new RouteUiState(pickupWaypoint, dropoffWaypoint, passengers, mapItems, withDropoffBounds, optionsUiState);
    }

    /**
     * Maps each event to the next snapshot without side effects; actions are expressed through the
     * effect field. Any event type not handled below throws NoWhenBranchMatchedException.
     */
    @Override
    public RideHailingOptionsState reduce(RideHailingOptionsEvent event) {
        // Mask 16383 keeps every field but effect. The edit effects carry the current location and
        // the zones, which are null without restrictions.
        if (Intrinsics.areEqual(event, RideHailingOptionsEvent.PickupClicked.INSTANCE)) {
            return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.EditPickup(this.pickup.getLocation(), this.productRestrictions == null ? null : this.productRestrictions.getZones()), 16383, null);
        }
        if (Intrinsics.areEqual(event, RideHailingOptionsEvent.DropoffClicked.INSTANCE)) {
            return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.EditDropoff(this.dropoff.getLocation(), this.productRestrictions == null ? null : this.productRestrictions.getZones()), 16383, null);
        }
        // A marker that is not a MapMarker, or matches neither endpoint, leaves the state
        // unchanged.
        if (event instanceof RideHailingOptionsEvent.MarkerClicked) {
            Object marker = ((RideHailingOptionsEvent.MarkerClicked) event).getMarker();
            MapMarker mapMarker = marker instanceof MapMarker ? (MapMarker) marker : null;
            if (mapMarker != null) {
                LatLng coordinate = mapMarker.getCoordinate();
                RideHailingOptionsState state;
                // Pickup is compared first, so if pickup and dropoff share a coordinate, the click
                // opens the pickup editor.
                if (Intrinsics.areEqual(coordinate, this.pickup.getLocation().getCoordinate())) {
                    state = copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.EditPickup(this.pickup.getLocation(), this.productRestrictions == null ? null : this.productRestrictions.getZones()), 16383, null);
                } else if (Intrinsics.areEqual(coordinate, this.dropoff.getLocation().getCoordinate())) {
                    state = copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.EditDropoff(this.dropoff.getLocation(), this.productRestrictions == null ? null : this.productRestrictions.getZones()), 16383, null);
                } else {
                    state = this;
                }
                if (state != null) {
                    return state;
                }
            }
            return this;
        }
        if (event instanceof RideHailingOptionsEvent.PickupChanged) {
            // Mask 32766 replaces only pickup and keeps the pending effect. validateRoute then
            // rechecks zones and distance and may start a fetch. DropoffChanged below does the
            // same for dropoff with mask 32765.
            return copyWithDefaults$default(this, ((RideHailingOptionsEvent.PickupChanged) event).getWaypoint(), null, null, null, false, null, false, null, null, null, null, null, null, null, null, 32766, null).validateRoute();
        }
        if (event instanceof RideHailingOptionsEvent.DropoffChanged) {
            return copyWithDefaults$default(this, null, ((RideHailingOptionsEvent.DropoffChanged) event).getWaypoint(), null, null, false, null, false, null, null, null, null, null, null, null, null, 32765, null).validateRoute();
        }
        if (Intrinsics.areEqual(event, RideHailingOptionsEvent.WheelchairToggled.INSTANCE)) {
            // Mask 32703 flips only the wheelchair filter. The flag is part of the request, so
            // validateRoute sees a different request and fetches again.
            return copyWithDefaults$default(this, null, null, null, null, false, null, !this.wheelchairAccessibleOnly, null, null, null, null, null, null, null, null, 32703, null).validateRoute();
        }
        if (event instanceof RideHailingOptionsEvent.OptionsLoaded) {
            RideHailingOptionsEvent.OptionsLoaded loaded = (RideHailingOptionsEvent.OptionsLoaded) event;
            Result<RideHailingOptionsResponse> result = loaded.getResult();
            if (result instanceof Result.Success) {
                Result.Success<RideHailingOptionsResponse> success = (Result.Success) result;
                // Mask 29791 replaces productRestrictions, options, pricingAndFaq and
                // offerStartTimestamp from the response and clears fetchInProgress. It keeps
                // error, effect and the route inputs.
                return copyWithDefaults$default(this, null, null, null, null, false, OptionMapper.toProductRestrictions(success.getData()), false, success.getData(), OptionMapper.toOptionWithFaq(success.getData()), loaded.getTimestamp(), null, null, null, null, null, 29791, null);
            }
            if (!(result instanceof Result.Failure)) {
                // Result is treated as exactly Success or Failure. Anything else throws.
                throw new NoWhenBranchMatchedException();
            }
            Result.Failure<RideHailingOptionsResponse> failure = (Result.Failure) result;
            // The server's error code picks the error kind. Codes that match none of the three
            // known ones fall through to the final branch.
            com.vallato.core.model.Error apiError = StatusExtensionsKt.getError(failure.getStatus());
            String errorCode = apiError == null ? null : apiError.getErrorCode();
            RideHailingErrorCode.Companion codes = RideHailingErrorCode.Companion.INSTANCE;
            BookingError bookingError;
            if (Intrinsics.areEqual(errorCode, codes.pickupOutOfZone().getCode())) {
                String productDisplayName;
                // The zone-specific errors need a product name for their message; without
                // restrictions or a display name they fall back to GenericError with the same
                // status.
                if (this.productRestrictions != null && (productDisplayName = this.productRestrictions.getProductDisplayName()) != null) {
                    bookingError = new BookingError.PickupOutOfBounds(failure.getStatus(), productDisplayName);
                } else {
                    bookingError = null;
                }
                if (bookingError == null) {
                    bookingError = new BookingError.GenericError(failure.getStatus());
                }
            } else if (Intrinsics.areEqual(errorCode, codes.destinationOutOfZone().getCode())) {
                String productDisplayName;
                if (this.productRestrictions != null && (productDisplayName = this.productRestrictions.getProductDisplayName()) != null) {
                    bookingError = new BookingError.DestinationOutOfBounds(failure.getStatus(), productDisplayName);
                } else {
                    bookingError = null;
                }
                if (bookingError == null) {
                    bookingError = new BookingError.GenericError(failure.getStatus());
                }
            } else if (Intrinsics.areEqual(errorCode, codes.tooClose().getCode())) {
                bookingError = new BookingError.PickupAndDestinationTooClose(failure.getStatus());
            } else {
                // an ignorable failure keeps the current error
                bookingError = !StatusExtensionsKt.isCanceled(failure.getStatus()) ? new BookingError.GenericError(failure.getStatus()) : this.error;
            }
            // Mask 29695 replaces error and clears fetchInProgress, so a later retry is not
            // treated as a duplicate of the failed request.
            return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, bookingError, null, null, null, null, 29695, null);
        }
        // Retry and resume both rerun validateRoute. Because a result has cleared fetchInProgress,
        // the same route produces a fresh RequestRouteEffect.
        if (Intrinsics.areEqual(event, RideHailingOptionsEvent.RetryClicked.INSTANCE) || Intrinsics.areEqual(event, RideHailingOptionsEvent.Resumed.INSTANCE)) {
            return validateRoute();
        }
        if (event instanceof RideHailingOptionsEvent.LoginStateChanged) {
            // Any non-null user counts as logged in.
            boolean loggedIn = ((RideHailingOptionsEvent.LoginStateChanged) event).getUser() != null;
            // Only a transition from logged out to logged in revalidates and refetches. Logging
            // out, or repeating the same state, just stores the flag through mask 32751.
            if (!this.isLoggedIn && loggedIn) {
                return copyWithDefaults$default(this, null, null, null, null, loggedIn, null, false, null, null, null, null, null, null, null, null, 32751, null).validateRoute();
            }
            return copyWithDefaults$default(this, null, null, null, null, loggedIn, null, false, null, null, null, null, null, null, null, null, 32751, null);
        }
        // Everything except OptionClicked is handled in this block; OptionClicked continues after
        // it.
        if (!(event instanceof RideHailingOptionsEvent.OptionClicked)) {
            if (event instanceof RideHailingOptionsEvent.RefreshRequested) {
                return validateRoute();
            }
            if (event instanceof RideHailingOptionsEvent.NavigationRequested) {
                return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.Navigate(((RideHailingOptionsEvent.NavigationRequested) event).getTarget()), 16383, null);
            }
            if (event instanceof RideHailingOptionsEvent.LinkClicked) {
                return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.OpenWebUrl(((RideHailingOptionsEvent.LinkClicked) event).getLink().getWebUrl()), 16383, null);
            }
            if (event instanceof RideHailingOptionsEvent.AnnotationBoundsChanged) {
                RideHailingOptionsEvent.AnnotationBoundsChanged boundsChanged = (RideHailingOptionsEvent.AnnotationBoundsChanged) event;
                // Mask 20479 replaces both bounds lists, so a null list from the event clears that
                // side's bounds.
                return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, boundsChanged.getPickupBounds(), boundsChanged.getDropoffBounds(), null, 20479, null);
            }
            // EffectConsumed is the last accepted event in this block; anything else reaching here
            // throws.
            if (!Intrinsics.areEqual(event, RideHailingOptionsEvent.EffectConsumed.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // Passing null for effect under mask 16383 clears the pending effect, so the host does
            // not run it twice.
            return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, null, 16383, null);
        }
        // Selecting an option requires login; otherwise only the RequireLogin effect is set and
        // the selection is dropped.
        if (!this.isLoggedIn) {
            return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, RideHailingEffect.RequireLogin.INSTANCE, 16383, null);
        }
        RideHailingOptionsEvent.OptionClicked optionClicked = (RideHailingOptionsEvent.OptionClicked) event;
        RideHailingOption option = optionClicked.getOption();
        if (option instanceof RideHailingOption.Offer) {
            // The countdown is attached only when the response defines its own timeout. It is
            // still null without an offer start timestamp.
            return copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.SelectOfferEffect(((RideHailingOption.Offer) optionClicked.getOption()).getProvider(), ((RideHailingOption.Offer) optionClicked.getOption()).getProviderPaymentMethods(), ((RideHailingOption.Offer) optionClicked.getOption()).getOffer(), hasOfferTimeout() ? countdown() : null), 16383, null);
        }
        if (!(option instanceof RideHailingOption.Estimate)) {
            throw new NoWhenBranchMatchedException();
        }
        // An estimate selects a provider instead of an offer. The first provider whose id equals
        // the estimate product's provider id is used.
        RideHailingOptionsResponse response = this.options;
        ProviderWithRequirements requirements = null;
        Iterable providersWithRequirements;
        if (response != null && (providersWithRequirements = response.getProvidersWithRequirements()) != null) {
            // find the provider of the estimated product
            Iterator iterator = providersWithRequirements.iterator();
            while (iterator.hasNext()) {
                ProviderWithRequirements candidate = (ProviderWithRequirements) iterator.next();
                if (Intrinsics.areEqual(candidate.getProvider().getId(), ((RideHailingOption.Estimate) optionClicked.getOption()).getEstimate().getProduct().getProviderId())) {
                    requirements = candidate;
                    break;
                }
            }
        }
        // The provider-selection effect is only emitted when a matching provider was found.
        if (requirements != null) {
            RideHailingOptionsState state = copyWithDefaults$default(this, null, null, null, null, false, null, false, null, null, null, null, null, null, null, new RideHailingEffect.SelectProviderEffect(requirements), 16383, null);
            if (state != null) {
                return state;
            }
        }
        // With no response, no provider list or no matching provider, clicking an estimate leaves
        // the state unchanged.
        return this;
    }

    /**
     * Defaults-aware constructor used by Companion.create. Only bits 0x40 to 0x4000 are read, so
     * the first six arguments are always used as given. A set bit replaces its argument with false
     * or null. Example: mask 32704 resets every field from wheelchairAccessibleOnly through
     * effect.
     */
    public RideHailingOptionsState(RouteWaypoint pickup, RouteWaypoint dropoff, List providerIds, Integer passengerCount, boolean isLoggedIn, ProductRestrictions productRestrictions, boolean wheelchairAccessibleOnly, RideHailingOptionsResponse options, Pair pricingAndFaq, Long offerStartTimestamp, BookingError error, RideHailingOptionsRequest fetchInProgress, List pickupAnnotationLatLngBounds, List dropoffAnnotationLatLngBounds, RideHailingEffect effect, int mask, DefaultConstructorMarker constructorMarker) {
        this(pickup, dropoff, providerIds, passengerCount, isLoggedIn, productRestrictions, (mask & 0x40) != 0 ? false : wheelchairAccessibleOnly, (mask & 0x80) != 0 ? null : options, (mask & 0x100) != 0 ? null : pricingAndFaq, (mask & 0x200) != 0 ? null : offerStartTimestamp, (mask & 0x400) != 0 ? null : error, (mask & 0x800) != 0 ? null : fetchInProgress, (mask & 0x1000) != 0 ? null : pickupAnnotationLatLngBounds, (mask & 0x2000) != 0 ? null : dropoffAnnotationLatLngBounds, (mask & 0x4000) != 0 ? null : effect);
    }

    /**
     * Example: mask 16383 sets bits 0 to 13, so every field is copied from state except effect,
     * which takes the passed argument. Reduce uses this both to set a new effect and, with a null
     * argument, to clear it.
     */
    public static RideHailingOptionsState copyWithDefaults$default(RideHailingOptionsState state, RouteWaypoint pickup, RouteWaypoint dropoff, List providerIds, Integer passengerCount, boolean isLoggedIn, ProductRestrictions productRestrictions, boolean wheelchairAccessibleOnly, RideHailingOptionsResponse options, Pair pricingAndFaq, Long offerStartTimestamp, BookingError error, RideHailingOptionsRequest fetchInProgress, List pickupAnnotationLatLngBounds, List dropoffAnnotationLatLngBounds, RideHailingEffect effect, int mask, Object unused) {
        // each set bit of mask keeps the current value of that field
        return state.copy((mask & 1) != 0 ? state.pickup : pickup, (mask & 2) != 0 ? state.dropoff : dropoff, (mask & 4) != 0 ? state.providerIds : providerIds, (mask & 8) != 0 ? state.passengerCount : passengerCount, (mask & 0x10) != 0 ? state.isLoggedIn : isLoggedIn, (mask & 0x20) != 0 ? state.productRestrictions : productRestrictions, (mask & 0x40) != 0 ? state.wheelchairAccessibleOnly : wheelchairAccessibleOnly, (mask & 0x80) != 0 ? state.options : options, (mask & 0x100) != 0 ? state.pricingAndFaq : pricingAndFaq, (mask & 0x200) != 0 ? state.offerStartTimestamp : offerStartTimestamp, (mask & 0x400) != 0 ? state.error : error, (mask & 0x800) != 0 ? state.fetchInProgress : fetchInProgress, (mask & 0x1000) != 0 ? state.pickupAnnotationLatLngBounds : pickupAnnotationLatLngBounds, (mask & 0x2000) != 0 ? state.dropoffAnnotationLatLngBounds : dropoffAnnotationLatLngBounds, (mask & 0x4000) != 0 ? state.effect : effect);
    }

    /**
     * Every field is explicit here; callers wanting to change only some fields go through
     * copyWithDefaults$default with a mask.
     */
    public final RideHailingOptionsState copy(RouteWaypoint pickup, RouteWaypoint dropoff, List<String> providerIds, Integer passengerCount, boolean isLoggedIn, ProductRestrictions productRestrictions, boolean wheelchairAccessibleOnly, RideHailingOptionsResponse options, Pair<? extends RideHailingOption, PricingAndFaq> pricingAndFaq, Long offerStartTimestamp, BookingError error, RideHailingOptionsRequest fetchInProgress, List<LatLng> pickupAnnotationLatLngBounds, List<LatLng> dropoffAnnotationLatLngBounds, RideHailingEffect effect) {
        return new RideHailingOptionsState(pickup, dropoff, providerIds, passengerCount, isLoggedIn, productRestrictions, wheelchairAccessibleOnly, options, pricingAndFaq, offerStartTimestamp, error, fetchInProgress, pickupAnnotationLatLngBounds, dropoffAnnotationLatLngBounds, effect);
    }

    /**
     * Compares all fifteen fields, including the pending effect. So two snapshots that differ only
     * in an unconsumed effect are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RideHailingOptionsState)) {
            return false;
        }
        RideHailingOptionsState state = (RideHailingOptionsState) other;
        if (!Intrinsics.areEqual(this.pickup, state.pickup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dropoff, state.dropoff)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerIds, state.providerIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passengerCount, state.passengerCount)) {
            return false;
        }
        if (this.isLoggedIn != state.isLoggedIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productRestrictions, state.productRestrictions)) {
            return false;
        }
        if (this.wheelchairAccessibleOnly != state.wheelchairAccessibleOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, state.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pricingAndFaq, state.pricingAndFaq)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerStartTimestamp, state.offerStartTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fetchInProgress, state.fetchInProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pickupAnnotationLatLngBounds, state.pickupAnnotationLatLngBounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dropoffAnnotationLatLngBounds, state.dropoffAnnotationLatLngBounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effect, state.effect)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order with the factor 31. pickup, dropoff and providerIds
     * are hashed without null checks, while the other nullable fields contribute 0 when null.
     */
    @Override
    public int hashCode() {
        int result = ((this.pickup.hashCode() * 31 + this.dropoff.hashCode()) * 31 + this.providerIds.hashCode()) * 31;
        result = (result + (this.passengerCount == null ? 0 : this.passengerCount.hashCode())) * 31;
        result = (result + (this.isLoggedIn ? 1 : 0)) * 31;
        result = (result + (this.productRestrictions == null ? 0 : this.productRestrictions.hashCode())) * 31;
        result = (result + (this.wheelchairAccessibleOnly ? 1 : 0)) * 31;
        result = (result + (this.options == null ? 0 : this.options.hashCode())) * 31;
        result = (result + (this.pricingAndFaq == null ? 0 : this.pricingAndFaq.hashCode())) * 31;
        result = (result + (this.offerStartTimestamp == null ? 0 : this.offerStartTimestamp.hashCode())) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        result = (result + (this.fetchInProgress == null ? 0 : this.fetchInProgress.hashCode())) * 31;
        result = (result + (this.pickupAnnotationLatLngBounds == null ? 0 : this.pickupAnnotationLatLngBounds.hashCode())) * 31;
        result = (result + (this.dropoffAnnotationLatLngBounds == null ? 0 : this.dropoffAnnotationLatLngBounds.hashCode())) * 31;
        return result + (this.effect == null ? 0 : this.effect.hashCode());
    }

    @Override
    public String toString() {
        return "RideHailingOptionsState(pickup=" + this.pickup + ", dropoff=" + this.dropoff + ", providerIds=" + this.providerIds + ", passengerCount=" + this.passengerCount + ", isLoggedIn=" + this.isLoggedIn + ", productRestrictions=" + this.productRestrictions + ", wheelchairAccessibleOnly=" + this.wheelchairAccessibleOnly + ", options=" + this.options + ", pricingAndFaq=" + this.pricingAndFaq + ", offerStartTimestamp=" + this.offerStartTimestamp + ", error=" + this.error + ", fetchInProgress=" + this.fetchInProgress + ", pickupAnnotationLatLngBounds=" + this.pickupAnnotationLatLngBounds + ", dropoffAnnotationLatLngBounds=" + this.dropoffAnnotationLatLngBounds + ", effect=" + this.effect + ")";
    }

    /**
     * Holds the factory for initial states; the marker-taking constructor only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Starts with no response, selection, error, fetch, bounds or effect and with the
         * wheelchair filter off, then validates. The returned state therefore already holds either
         * a route error or a RequestRouteEffect for the first fetch.
         */
        public final RideHailingOptionsState create(RouteWaypoint pickup, RouteWaypoint dropoff, List<String> providerIds, Integer passengerCount, ProductRestrictions productRestrictions, boolean isLoggedIn) {
            return RideHailingOptionsState.validate(new RideHailingOptionsState(pickup, dropoff, providerIds, passengerCount, isLoggedIn, productRestrictions, false, null, null, null, null, null, null, null, null, 32704, null));
        }
    }
}
