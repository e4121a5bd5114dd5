/*
 * Immutable state for the ride-hailing confirmation screen, changed only by reduce(event), which
 * returns a new copy and never mutates this one. Each reduction may set `effect`, a one-shot
 * instruction such as a directions request, a booking call, navigation or an error, which the
 * caller reads through getEffect(). Most branches pass a mask to copy$default: each set bit keeps
 * the current field and each clear bit takes the supplied argument. toViewState() and
 * buildMapItems() derive UI data from the same fields. Both read the shared helpers
 * getPickupLatLng() and getSelectedTripPurpose().
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.DirectionsResponse;
import com.vallato.core.model.Eta;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.Location;
import com.vallato.core.model.Path;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderPaymentMethods;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.RideHailingBookingOffer;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.util.RoundingDirection;
import com.vallato.networking.Status;
import com.vallato.ridehailing.R;
import com.vallato.ridehailing.options.OfferCountdown;
import com.vallato.routesearch.model.RouteWaypoint;
import com.vallato.mapannotation.model.MapMarker;
import com.vallato.ui.molecule.Tooltip;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Value-type state with structural equals and hashCode over all fourteen fields, so two reductions
 * that produce the same fields compare equal even when the instances differ.
 */
public final class RideHailingConfirmState implements Reducer<RideHailingConfirmState, RideHailingConfirmEvent> {

    /**
     * May be null; the masked constructor passes it into the default MethodState.
     */
    private final ProviderPaymentMethods providerPaymentMethods;
    private final RouteWaypoint pickupWaypoint;
    private final RouteWaypoint dropoffWaypoint;
    /**
     * Stored, compared and printed, but no branch of reduce replaces it.
     */
    private final Integer passengerCount;
    private final Provider provider;
    private final RideHailingBookingOffer offer;
    /**
     * Passed to the view only while no booking is running; see toViewState.
     */
    private final OfferCountdown countdown;
    /**
     * Null until a UserLocationUpdated event arrives, unless the constructor was given a value.
     */
    private final LatLng userLatLng;
    /**
     * Cleared to null by WalkPathFetched when the fetch fails or the walk takes under 30 seconds,
     * so a null here hides both the polyline and the walking annotation.
     */
    private final Path walkPath;
    /**
     * Set true by Confirmed and by a successful SurgeConfirmationResult, and set false again by
     * BookingCreated; while true, Closed leaves the effect untouched.
     */
    private final boolean bookingIsInProgress;
    /**
     * Set only by Closed, and read only by the Cancelled branch.
     */
    private final boolean offerHasExpired;
    /**
     * May name no purpose in the current payment method; getSelectedTripPurpose then falls back to
     * the first one.
     */
    private final String selectedTripPurposeId;
    /**
     * Holds the payment selection; ProviderPaymentMethodSelected and UserUpdated replace it
     * through withSelectedMethod and withUser.
     */
    private final MethodState methodState;

    /** Effect computed during the reduction */
    private final RideHailingConfirmEffect effect;

    public RideHailingConfirmState(
            ProviderPaymentMethods providerPaymentMethods,
            RouteWaypoint pickup,
            RouteWaypoint dropoff,
            Integer passengerCount,
            Provider provider,
            RideHailingBookingOffer offer,
            OfferCountdown countdown,
            LatLng userLatLng,
            Path walkPath,
            boolean bookingIsInProgress,
            boolean offerHasExpired,
            String selectedTripPurposeId,
            MethodState methodState,
            RideHailingConfirmEffect effect
    ) {
        // Non-null checks run before any field is assigned, so a failure leaves no partly built
        // object.
        Intrinsics.f(pickup, "pickup");
        Intrinsics.f(dropoff, "dropoff");
        Intrinsics.f(provider, "provider");
        Intrinsics.f(offer, "offer");
        Intrinsics.f(methodState, "methodState");
        this.providerPaymentMethods = providerPaymentMethods;
        this.pickupWaypoint = pickup;
        this.dropoffWaypoint = dropoff;
        this.passengerCount = passengerCount;
        this.provider = provider;
        this.offer = offer;
        this.countdown = countdown;
        this.userLatLng = userLatLng;
        this.walkPath = walkPath;
        this.bookingIsInProgress = bookingIsInProgress;
        this.offerHasExpired = offerHasExpired;
        this.selectedTripPurposeId = selectedTripPurposeId;
        this.methodState = methodState;
        this.effect = effect;
    }

    /**
     * Prefers the pickup coordinate carried by the offer and falls back to the coordinate of the
     * pickup waypoint; the result is non-null whenever that waypoint's location has a coordinate.
     */
    private final LatLng getPickupLatLng() {
        LatLng coordinate;
        Location pickup = this.offer.getPickup();
        if (pickup == null) {
            coordinate = null;
        } else {
            coordinate = pickup.getCoordinate();
        }
        return coordinate == null ? this.pickupWaypoint.getLocation().getCoordinate() : coordinate;
    }

    /**
     * Resolves the trip purpose in three steps: the purpose whose id equals selectedTripPurposeId,
     * otherwise the first purpose of the current payment method, otherwise null. For example, ids
     * [a, b] with stored id "b" give b; a stored id "x" gives a; an empty list gives null.
     */
    private final TripPurpose getSelectedTripPurpose() {
        PaymentMethod method;
        List<TripPurpose> tripPurposes;
        TripPurpose tripPurpose = null;
        UserPaymentMethodState userPaymentMethodState = this.methodState.getUserPaymentMethodState();
        // Any missing link in the chain (no user payment state, no payment method or no purpose
        // list) skips the search and returns null.
        if (userPaymentMethodState != null && (method = userPaymentMethodState.getPaymentMethod()) != null && (tripPurposes = method.getTripPurposes()) != null) {
            Iterator<TripPurpose> iterator = tripPurposes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                TripPurpose next = iterator.next();
                // Intrinsics.b is a null-safe equality check, so a null stored id matches only a
                // purpose whose id is also null.
                if (Intrinsics.b(next.getId(), this.selectedTripPurposeId)) {
                    tripPurpose = next;
                    break;
                }
            }
            TripPurpose selectedTripPurpose = tripPurpose;
            if (selectedTripPurpose == null) {
                // no match for the stored id: fall back to the first available purpose
                tripPurpose = CollectionUtils.firstOrNull(tripPurposes);
                return tripPurpose;
            }
            return selectedTripPurpose;
        }
        // Reached only when the purpose list could not be obtained; tripPurpose is still null
        // here.
        return tripPurpose;
    }

    /**
     * Builds up to three map items in fixed order: the pickup marker, which is always present,
     * then the walk polyline, then the walking annotation.
     */
    public final List<Object> buildMapItems(Context context) {
        Intrinsics.f(context, "context");
        Eta pickupEta = this.offer.getPickupEta();
        String pickupText = null;
        if (pickupEta != null) {
            int eta = pickupEta.getSeconds();
            // Rounds the pickup ETA up, so 61 seconds shows as 2 minutes and 0 seconds as 0.
            int minutes = TimeConverter.instance.toMinutes(eta, RoundingDirection.CEIL);
            pickupText = context.getString(R.string.RIDE_HAILING_PICKUP_IN_MINUTES, String.valueOf(minutes));
        }
        // Slots that stay null are dropped by listOfNotNull below, so the returned list has one to
        // three entries.
        Object[] mapItems = new Object[3];
        mapItems[0] = new MapMarker(getPickupLatLng(), R.drawable.general_map_to_with_shadowx32, pickupText, Integer.valueOf(R.drawable.ticketing_expiry_time), Tooltip.ColorScheme.DARK, false);
        Path path = this.walkPath;
        Object walkingAnnotation = null;
        mapItems[1] = path == null ? null : RouteShapeKt.toPolylineOptions$default(path, 0, 1, null);
        LatLng userLatLng = this.userLatLng;
        // The annotation needs both a user position and a walk path; it sits on the path point
        // nearest the user and shows the path's duration text.
        if (userLatLng != null && this.walkPath != null) {
            LatLng nearestPoint = OnDemandFunctions2Kt.nearestPoint(this.walkPath, userLatLng);
            if (nearestPoint != null) {
                walkingAnnotation = new WalkingAnnotation(nearestPoint, this.walkPath.getDuration().getText());
            }
        }
        mapItems[2] = walkingAnnotation;
        return CollectionUtils.listOfNotNull(mapItems);
    }

    public final RideHailingConfirmEffect getEffect() {
        return this.effect;
    }

    /**
     * Derives the UI model without changing state; every call recomputes the polyline and the trip
     * purpose.
     */
    public final PaymentUiState toViewState() {
        boolean isBookingInProgress = this.bookingIsInProgress;
        List<PaymentMethod> availableMethods;
        OfferCountdown offerCountdown = null;
        // Input is disabled for as long as a booking request is running.
        boolean isEnabled = !isBookingInProgress;
        PaymentSelectionState paymentSelectionState = this.methodState.getPaymentSelectionState();
        // Pickup and user position come first, followed by the decoded walk shape. With no path
        // the list holds only those points, at most two.
        List<LatLng> pickupAndUser = CollectionUtils.listOfNotNull(getPickupLatLng(), this.userLatLng);
        Path path = this.walkPath;
        String shape = path == null ? null : path.getShape();
        List<LatLng> decodedPath = shape != null ? PolylineKt.decodePolyline(shape) : null;
        List<LatLng> walkingPolyline = CollectionUtils.plus(pickupAndUser, decodedPath == null ? CollectionUtils.<LatLng>emptyList() : decodedPath);
        OfferCountdown countdown = this.countdown;
        // The countdown is withheld while booking, so the UI gets null even though the field is
        // still set.
        if (countdown != null && !this.bookingIsInProgress) {
            offerCountdown = countdown;
        }
        boolean showMethodFacelift = false;
        UserPaymentMethodState userPaymentMethodState = this.methodState.getUserPaymentMethodState();
        // True only when a user payment state exists and its list of available methods is
        // non-empty.
        if (userPaymentMethodState != null && (availableMethods = userPaymentMethodState.getAvailableMethods()) != null) {
            showMethodFacelift = !ListUtils.isNullOrEmpty(availableMethods);
        }
        TripPurpose selectedTripPurpose = getSelectedTripPurpose();
        return new PaymentUiState(isBookingInProgress, isEnabled, paymentSelectionState, showMethodFacelift, selectedTripPurpose, walkingPolyline, offerCountdown);
    }

    /**
     * Maps each event to a new state and effect. Unlisted fields carry over through the
     * copy$default mask, where the 8191 mask keeps every field but effect. Any event type not
     * matched below throws NoWhenBranchMatchedException.
     */
    @Override
    public RideHailingConfirmState reduce(RideHailingConfirmEvent event) {
        Intrinsics.f(event, "event");
        // Reset returns this same instance, so the current effect stays in place.
        if (Intrinsics.b(event, RideHailingConfirmEvent.Reset.INSTANCE)) {
            return this;
        }
        RideHailingConfirmEffect rideHailingConfirmEffect;
        if (Intrinsics.b(event, RideHailingConfirmEvent.Closed.INSTANCE)) {
            if (!this.bookingIsInProgress) {
                rideHailingConfirmEffect = RideHailingConfirmEffect.OfferExpired.INSTANCE;
            } else {
                rideHailingConfirmEffect = this.effect;
            }
            // Mask 7167 clears bits 1024 and 8192, so offerHasExpired becomes true and effect is
            // replaced while bookingIsInProgress is kept. The effect tells of the expired offer unless a
            // booking is running, in which case the current effect stays.
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, true, null, null, rideHailingConfirmEffect, 7167, null);
        }
        // Opened keeps every field and sets the effect to NavigateBack.
        if (Intrinsics.b(event, RideHailingConfirmEvent.Opened.INSTANCE)) {
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, RideHailingConfirmEffect.NavigateBack.INSTANCE, 8191, null);
        }
        // Paused keeps every field and sets the effect to Dismiss.
        if (Intrinsics.b(event, RideHailingConfirmEvent.Paused.INSTANCE)) {
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, RideHailingConfirmEffect.Dismiss.INSTANCE, 8191, null);
        }
        RideHailingConfirmEffect rideHailingConfirmEffect2 = null;
        // Mask 8063 (8191 minus 128) replaces userLatLng and effect. The effect becomes a
        // DirectionsRequest from the new position to the offer's pickup, or stays the current
        // effect when the offer has no pickup coordinate.
        if (event instanceof RideHailingConfirmEvent.UserLocationUpdated) {
            RideHailingConfirmEvent.UserLocationUpdated userLocationChanged = (RideHailingConfirmEvent.UserLocationUpdated) event;
            LatLng latLng = userLocationChanged.getLatLng();
            Location pickup = this.offer.getPickup();
            LatLng coordinate;
            // Here only the offer's pickup is checked, not the waypoint fallback used by
            // getPickupLatLng.
            if (!(pickup == null || (coordinate = pickup.getCoordinate()) == null)) {
                rideHailingConfirmEffect2 = new RideHailingConfirmEffect.DirectionsRequest(userLocationChanged.getLatLng(), coordinate);
            }
            if (rideHailingConfirmEffect2 == null) {
                rideHailingConfirmEffect2 = this.effect;
            }
            return copy$default(this, null, null, null, null, null, null, null, latLng, null, false, false, null, null, rideHailingConfirmEffect2, 8063, null);
        }
        // Mask 16127 (16383 minus 256) keeps every field but walkPath, including the effect, so
        // the DirectionsRequest that caused the fetch is not cleared here.
        if (event instanceof RideHailingConfirmEvent.WalkPathFetched) {
            Result<DirectionsResponse> directionsResult = ((RideHailingConfirmEvent.WalkPathFetched) event).getResult();
            Result.Success<DirectionsResponse> success;
            if (directionsResult instanceof Result.Success) {
                success = (Result.Success) directionsResult;
            } else {
                success = null;
            }
            Path path;
            DirectionsResponse response;
            // walks shorter than 30 seconds are not shown
            if (success == null || (response = success.getValue()) == null || (path = response.getPath()) == null
                    || path.getDuration().getSeconds() < 30) {
                path = null;
            }
            return copy$default(this, null, null, null, null, null, null, null, null, path, false, false, null, null, null, 16127, null);
        } else if (Intrinsics.b(event, RideHailingConfirmEvent.Refreshed.INSTANCE)) {
            // Refreshed chooses an effect by whether the provider requires payment: OpenExternal
            // when it does and a user payment state exists, ShowPaymentMethods when it does not
            // and a provider state is selected, and otherwise the current effect.
            ProviderPaymentMethodState selectedProvider = this.methodState.getSelectedProvider();
            UserPaymentMethodState userPaymentMethodState = this.methodState.getUserPaymentMethodState();
            RideHailingConfirmEffect refreshEffect = null;
            if (ProviderExtensionsKt.requiresPayment(this.provider) && userPaymentMethodState != null) {
                refreshEffect = RideHailingConfirmEffect.OpenExternal.INSTANCE;
            } else {
                if (!ProviderExtensionsKt.requiresPayment(this.provider) && selectedProvider != null) {
                    refreshEffect = new RideHailingConfirmEffect.ShowPaymentMethods(selectedProvider);
                }
            }
            if (refreshEffect == null) {
                refreshEffect = this.effect;
            }
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, refreshEffect, 8191, null);
        } else if (event instanceof RideHailingConfirmEvent.ProviderPaymentMethodSelected) {
            // Mask 12287 (16383 minus 4096) replaces only methodState; the effect is kept.
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, this.methodState.withSelectedMethod(((RideHailingConfirmEvent.ProviderPaymentMethodSelected) event).getPaymentMethodId()), null, 12287, null);
        } else if (event instanceof RideHailingConfirmEvent.UserUpdated) {
            User user = ((RideHailingConfirmEvent.UserUpdated) event).getUser();
            // Mask 4095 replaces methodState and effect. A null user (logged out) dismisses the
            // screen, while a known user keeps the current effect.
            if (user == null) {
                rideHailingConfirmEffect2 = RideHailingConfirmEffect.Dismiss.INSTANCE;
            } else {
                rideHailingConfirmEffect2 = this.effect;
            }
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, this.methodState.withUser(user), rideHailingConfirmEffect2, 4095, null);
        } else if (Intrinsics.b(event, RideHailingConfirmEvent.Confirmed.INSTANCE)) {
            // Confirmed builds a booking with no surge confirmation id (fourth argument null).
            // Mask 7679 (8191 minus 512) sets bookingIsInProgress true and replaces the effect.
            String offerId = this.offer.getProduct().getId();
            String providerId = this.provider.getId();
            String requestContext = this.offer.getRequestContext();
            String selectedMethodId = null;
            UserPaymentMethodState userPaymentMethodState2 = this.methodState.getUserPaymentMethodState();
            PaymentMethod paymentMethod;
            // The payment method id stays null when the user has no payment state or no selected
            // method.
            if (!(userPaymentMethodState2 == null || (paymentMethod = userPaymentMethodState2.getPaymentMethod()) == null)) {
                selectedMethodId = paymentMethod.getId();
            }
            TripPurpose selectedTripPurpose = getSelectedTripPurpose();
            return copy$default(this, null, null, null, null, null, null, null, null, null, true, false, null, null, new RideHailingConfirmEffect.BookRide(offerId, providerId, requestContext, null, selectedMethodId, selectedTripPurpose == null ? null : selectedTripPurpose.getId()), 7679, null);
        } else if (event instanceof RideHailingConfirmEvent.SurgeConfirmationRequired) {
            RideHailingConfirmEvent.SurgeConfirmationRequired optionsChanged = (RideHailingConfirmEvent.SurgeConfirmationRequired) event;
            // Stores the request context and confirmation URL in a SurgeConfirm effect and leaves
            // bookingIsInProgress as it is.
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, new RideHailingConfirmEffect.SurgeConfirm(optionsChanged.getRequestContext(), optionsChanged.getConfirmationUrl()), 8191, null);
        } else if (event instanceof RideHailingConfirmEvent.SurgeConfirmationResult) {
            // A successful surge confirmation repeats the Confirmed booking, but with the returned
            // id as the fourth BookRide argument.
            Result<String> offerIdResult = ((RideHailingConfirmEvent.SurgeConfirmationResult) event).getResult();
            Result.Success<String> success;
            if (offerIdResult instanceof Result.Success) {
                success = (Result.Success) offerIdResult;
            } else {
                success = null;
            }
            RideHailingConfirmEffect.BookRide bookingRequest = null;
            String surgeConfirmationId;
            if (success != null && (surgeConfirmationId = success.getValue()) != null) {
                String providerId = this.provider.getId();
                String requestContext = this.offer.getRequestContext();
                UserPaymentMethodState userPaymentMethodState3 = this.methodState.getUserPaymentMethodState();
                String selectedMethodId;
                PaymentMethod paymentMethod;
                if (userPaymentMethodState3 != null && (paymentMethod = userPaymentMethodState3.getPaymentMethod()) != null) {
                    selectedMethodId = paymentMethod.getId();
                } else {
                    selectedMethodId = null;
                }
                TripPurpose selectedTripPurpose = getSelectedTripPurpose();
                bookingRequest = new RideHailingConfirmEffect.BookRide(this.offer.getProduct().getId(), providerId, requestContext, surgeConfirmationId, selectedMethodId, selectedTripPurpose == null ? null : selectedTripPurpose.getId());
            }
            // Mask 7679 sets bookingIsInProgress to whether a booking was built. On failure it
            // becomes false and the current effect is kept.
            return copy$default(this, null, null, null, null, null, null, null, null, null, bookingRequest != null, false, null, null, bookingRequest == null ? this.effect : bookingRequest, 7679, null);
        } else if (event instanceof RideHailingConfirmEvent.BookingCreated) {
            // Mask 7679 clears bookingIsInProgress on both outcomes. Success gives ShowBooking and
            // a Failure gives ShowError with its status.
            RideHailingConfirmEvent.BookingCreated bookingResult = (RideHailingConfirmEvent.BookingCreated) event;
            Result<RideHailingBooking> bookingOutcome = bookingResult.getResult();
            RideHailingConfirmEffect bookingEffect;
            if (bookingOutcome instanceof Result.Success) {
                bookingEffect = new RideHailingConfirmEffect.ShowBooking((RideHailingBooking) ((Result.Success) bookingResult.getResult()).getValue());
            } else if (bookingOutcome instanceof Result.Failure) {
                Status status = ((Result.Failure) bookingResult.getResult()).getStatus();
                bookingEffect = new RideHailingConfirmEffect.ShowError(status);
            } else {
                // Result is expected to be either Success or Failure; any other subtype ends the
                // reduction with this exception.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, bookingEffect, 7679, null);
        } else if (!Intrinsics.b(event, RideHailingConfirmEvent.Cancelled.INSTANCE)) {
            if (Intrinsics.b(event, RideHailingConfirmEvent.Dismissed.INSTANCE)) {
                // Dismissed keeps every field and sets the effect to null, so the last effect is
                // not seen twice.
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, null, 8191, null);
            } else if (event instanceof RideHailingConfirmEvent.MobilityBudgetTrialEndedTapped) {
                // Each of these three events keeps every field and only sets an effect built from
                // the event's data.
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, new RideHailingConfirmEffect.PaymentMethodSelected(((RideHailingConfirmEvent.MobilityBudgetTrialEndedTapped) event).getPaymentMethod()), 8191, null);
            } else if (event instanceof RideHailingConfirmEvent.ChangeTripPurposeTapped) {
                RideHailingConfirmEvent.ChangeTripPurposeTapped tripPurposesLoaded = (RideHailingConfirmEvent.ChangeTripPurposeTapped) event;
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, new RideHailingConfirmEffect.TripPurposeOptions(tripPurposesLoaded.getCurrentTripPurpose(), tripPurposesLoaded.getPurposeList()), 8191, null);
            } else if (event instanceof RideHailingConfirmEvent.TripPurposeChanged) {
                // Mask 14335 (16383 minus 2048) replaces only selectedTripPurposeId, keeping the
                // effect. A purpose id absent from the payment method later resolves to the first
                // purpose.
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, ((RideHailingConfirmEvent.TripPurposeChanged) event).getTripPurpose().getId(), null, null, 14335, null);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            // Cancelled (a retry after an error) goes back once offerHasExpired has been set. Before
            // that the state is returned unchanged.
            if (this.offerHasExpired) {
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, null, null, RideHailingConfirmEffect.NavigateBack.INSTANCE, 8191, null);
            }
            return this;
        }
    }

    /**
     * Fills defaults for each of the last seven fields whose bit is set in mask (0x80 for
     * userLatLng up to 0x2000 for effect). The first seven arguments are always taken as given.
     */
    public RideHailingConfirmState(
            ProviderPaymentMethods providerPaymentMethods,
            RouteWaypoint pickup,
            RouteWaypoint dropoff,
            Integer passengerCount,
            Provider provider,
            RideHailingBookingOffer offer,
            OfferCountdown countdown,
            LatLng userLatLng,
            Path walkPath,
            boolean bookingIsInProgress,
            boolean offerHasExpired,
            String selectedTripPurposeId,
            MethodState methodState,
            RideHailingConfirmEffect effect,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // With 0x2000 set, the default effect is computed from the defaulted userLatLng. When both
        // 0x80 and 0x2000 are set, no user position is known and the effect is therefore null.
        this(providerPaymentMethods, pickup, dropoff, passengerCount, provider, offer, countdown,
                (mask & 0x80) != 0 ? null : userLatLng,
                (mask & 0x100) != 0 ? null : walkPath,
                (mask & 0x200) != 0 ? false : bookingIsInProgress,
                (mask & 0x400) != 0 ? false : offerHasExpired,
                (mask & 0x800) != 0 ? null : selectedTripPurposeId,
                (mask & 0x1000) != 0 ? new MethodState(ProviderExtensionsKt.requiresPayment(provider), null, null, providerPaymentMethods, 6, null) : methodState,
                (mask & 0x2000) != 0 ? defaultEffect((mask & 0x80) != 0 ? null : userLatLng, offer) : effect);
    }

    /**
     * Unlike the constructor above, a set bit here keeps this state's field and a clear bit takes
     * the argument. For example 7167 = 8191 − 1024, and bit 8192 is clear in it, so only
     * offerHasExpired and effect come from the arguments. The marker argument is not read.
     */
    public static RideHailingConfirmState copy$default(RideHailingConfirmState rideHailingConfirmState, ProviderPaymentMethods providerPaymentMethods, RouteWaypoint pickup, RouteWaypoint dropoff, Integer passengerCount, Provider provider, RideHailingBookingOffer rideHailingBookingOffer, OfferCountdown offerCountdown, LatLng latLng, Path path, boolean bookingIsInProgress, boolean offerHasExpired, String selectedTripPurposeId, MethodState methodState, RideHailingConfirmEffect rideHailingConfirmEffect, int mask, Object marker) {
        return rideHailingConfirmState.copy((mask & 1) != 0 ? rideHailingConfirmState.providerPaymentMethods : providerPaymentMethods, (mask & 2) != 0 ? rideHailingConfirmState.pickupWaypoint : pickup, (mask & 4) != 0 ? rideHailingConfirmState.dropoffWaypoint : dropoff, (mask & 8) != 0 ? rideHailingConfirmState.passengerCount : passengerCount, (mask & 16) != 0 ? rideHailingConfirmState.provider : provider, (mask & 32) != 0 ? rideHailingConfirmState.offer : rideHailingBookingOffer, (mask & 64) != 0 ? rideHailingConfirmState.countdown : offerCountdown, (mask & 128) != 0 ? rideHailingConfirmState.userLatLng : latLng, (mask & 256) != 0 ? rideHailingConfirmState.walkPath : path, (mask & 512) != 0 ? rideHailingConfirmState.bookingIsInProgress : bookingIsInProgress, (mask & 1024) != 0 ? rideHailingConfirmState.offerHasExpired : offerHasExpired, (mask & 2048) != 0 ? rideHailingConfirmState.selectedTripPurposeId : selectedTripPurposeId, (mask & 4096) != 0 ? rideHailingConfirmState.methodState : methodState, (mask & 8192) != 0 ? rideHailingConfirmState.effect : rideHailingConfirmEffect);
    }

    /**
     * Returns DirectionsRequest only when both the user position and the offer's pickup coordinate
     * are known, and null otherwise.
     */
    private static final RideHailingConfirmEffect defaultEffect(LatLng latLng, RideHailingBookingOffer rideHailingBookingOffer) {
        if (latLng != null) {
            Location pickup = rideHailingBookingOffer.getPickup();
            LatLng coordinate = pickup == null ? null : pickup.getCoordinate();
            if (coordinate != null) {
                return new RideHailingConfirmEffect.DirectionsRequest(latLng, coordinate);
            }
        }
        return null;
    }

    /**
     * Makes a new instance with exactly the given values and repeats the non-null checks of the
     * primary constructor.
     */
    public final RideHailingConfirmState copy(
            ProviderPaymentMethods providerPaymentMethods,
            RouteWaypoint pickup,
            RouteWaypoint dropoff,
            Integer passengerCount,
            Provider provider,
            RideHailingBookingOffer offer,
            OfferCountdown countdown,
            LatLng userLatLng,
            Path walkPath,
            boolean bookingIsInProgress,
            boolean offerHasExpired,
            String selectedTripPurposeId,
            MethodState methodState,
            RideHailingConfirmEffect effect
    ) {
        Intrinsics.f(pickup, "pickup");
        Intrinsics.f(dropoff, "dropoff");
        Intrinsics.f(provider, "provider");
        Intrinsics.f(offer, "offer");
        Intrinsics.f(methodState, "methodState");
        return new RideHailingConfirmState(providerPaymentMethods, pickup, dropoff, passengerCount, provider, offer, countdown, userLatLng, walkPath, bookingIsInProgress, offerHasExpired, selectedTripPurposeId, methodState, effect);
    }

    /**
     * Compares all fourteen fields in declaration order and stops at the first difference;
     * Intrinsics.b treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RideHailingConfirmState)) {
            return false;
        }
        RideHailingConfirmState rideHailingConfirmState = (RideHailingConfirmState) other;
        if (!Intrinsics.b(this.providerPaymentMethods, rideHailingConfirmState.providerPaymentMethods)) {
            return false;
        }
        if (!Intrinsics.b(this.pickupWaypoint, rideHailingConfirmState.pickupWaypoint)) {
            return false;
        }
        if (!Intrinsics.b(this.dropoffWaypoint, rideHailingConfirmState.dropoffWaypoint)) {
            return false;
        }
        if (!Intrinsics.b(this.passengerCount, rideHailingConfirmState.passengerCount)) {
            return false;
        }
        if (!Intrinsics.b(this.provider, rideHailingConfirmState.provider)) {
            return false;
        }
        if (!Intrinsics.b(this.offer, rideHailingConfirmState.offer)) {
            return false;
        }
        if (!Intrinsics.b(this.countdown, rideHailingConfirmState.countdown)) {
            return false;
        }
        if (!Intrinsics.b(this.userLatLng, rideHailingConfirmState.userLatLng)) {
            return false;
        }
        if (!Intrinsics.b(this.walkPath, rideHailingConfirmState.walkPath)) {
            return false;
        }
        if (this.bookingIsInProgress != rideHailingConfirmState.bookingIsInProgress) {
            return false;
        }
        if (this.offerHasExpired != rideHailingConfirmState.offerHasExpired) {
            return false;
        }
        if (!Intrinsics.b(this.selectedTripPurposeId, rideHailingConfirmState.selectedTripPurposeId)) {
            return false;
        }
        if (!Intrinsics.b(this.methodState, rideHailingConfirmState.methodState)) {
            return false;
        }
        if (!Intrinsics.b(this.effect, rideHailingConfirmState.effect)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash over the same fields as equals, in the same order. Null
     * references count as 0 and booleans as 1 or 0, so equal states always hash alike.
     */
    @Override
    public int hashCode() {
        ProviderPaymentMethods providerPaymentMethods = this.providerPaymentMethods;
        int effectHash = 0;
        int waypointsHash = (((((providerPaymentMethods == null ? 0 : providerPaymentMethods.hashCode()) * 31) + this.pickupWaypoint.hashCode()) * 31) + this.dropoffWaypoint.hashCode()) * 31;
        Integer num = this.passengerCount;
        int offerHash = (((((waypointsHash + (num == null ? 0 : num.hashCode())) * 31) + this.provider.hashCode()) * 31) + this.offer.hashCode()) * 31;
        OfferCountdown offerCountdown = this.countdown;
        int countdownHash = (offerHash + (offerCountdown == null ? 0 : offerCountdown.hashCode())) * 31;
        LatLng latLng = this.userLatLng;
        int userLatLngHash = (countdownHash + (latLng == null ? 0 : latLng.hashCode())) * 31;
        Path path = this.walkPath;
        int walkPathHash = (userLatLngHash + (path == null ? 0 : path.hashCode())) * 31;
        int bookingFlag = this.bookingIsInProgress ? 1 : 0;
        int bookingHash = (walkPathHash + bookingFlag) * 31;
        int expiredFlag = this.offerHasExpired ? 1 : 0;
        int expiredHash = (bookingHash + expiredFlag) * 31;
        String str = this.selectedTripPurposeId;
        int methodStateHash = (((expiredHash + (str == null ? 0 : str.hashCode())) * 31) + this.methodState.hashCode()) * 31;
        RideHailingConfirmEffect rideHailingConfirmEffect = this.effect;
        if (rideHailingConfirmEffect != null) {
            effectHash = rideHailingConfirmEffect.hashCode();
        }
        return methodStateHash + effectHash;
    }

    /**
     * Lists every field with its value; pickupWaypoint and dropoffWaypoint appear under the labels
     * pickup and dropoff.
     */
    @Override
    public String toString() {
        return "RideHailingConfirmState(providerPaymentMethods=" + this.providerPaymentMethods + ", pickup=" + this.pickupWaypoint + ", dropoff=" + this.dropoffWaypoint + ", passengerCount=" + this.passengerCount + ", provider=" + this.provider + ", offer=" + this.offer + ", countdown=" + this.countdown + ", userLatLng=" + this.userLatLng + ", walkPath=" + this.walkPath + ", bookingIsInProgress=" + this.bookingIsInProgress + ", offerHasExpired=" + this.offerHasExpired + ", selectedTripPurposeId=" + ((Object) this.selectedTripPurposeId) + ", methodState=" + this.methodState + ", effect=" + this.effect + ')';
    }
}
