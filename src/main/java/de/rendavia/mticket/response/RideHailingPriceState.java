/*
 * Immutable state of a ride-hailing price and payment screen, advanced by reduce. Each
 * RideHailingPriceEvent yields a copy of the state, and one-off actions such as paying, navigating
 * or dismissing are carried in the effect field. Changes go through copy$default, whose mask names
 * the fields to keep, so each call changes only the fields whose bits are clear. withBooking picks
 * the navigation effect after a booking change. buildViewState turns the current state into a
 * PriceViewState for display.
 */
package de.rendavia.mticket.response;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallato.core.model.ConfirmPayment;
import com.vallato.core.model.Location;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RequiredAction;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.routesearch.model.RouteWaypoint;
import com.vallato.routesearch.model.RouteWaypointKt;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class RideHailingPriceState implements Reducer<RideHailingPriceState, RideHailingPriceEvent> {

    @NonNull
    private final RideHailingBooking booking;
    /**
     * Set to true by PaymentSucceeded; while it is true, withBooking does not send the user back
     * to the booking when the booking lacks a payment confirmation.
     */
    private final boolean isPaymentSubmitted;
    /**
     * Set to true by Confirmed and cleared by PaymentSucceeded or Cancelled; while it is true,
     * withBooking keeps the current effect.
     */
    private final boolean bookingIsInProgress;
    @NonNull
    private final MethodState methodState;
    /**
     * No path in reduce changes it: every copy there keeps bit 0x10 set.
     */
    @Nullable
    private final String selectedTripPurposeId;
    /**
     * One-off instruction for the screen; Dismissed sets it to null, and the other events replace
     * it or keep it.
     */
    @Nullable
    private final PaymentEffect effect;

    public RideHailingPriceState(@NonNull RideHailingBooking booking,
                                 boolean isPaymentSubmitted,
                                 @NonNull MethodState methodState,
                                 boolean bookingIsInProgress,
                                 @Nullable String selectedTripPurposeId,
                                 @Nullable PaymentEffect effect) {
        Intrinsics.f(booking, "booking");
        Intrinsics.f(methodState, "methodState");
        this.booking = booking;
        this.isPaymentSubmitted = isPaymentSubmitted;
        this.methodState = methodState;
        this.bookingIsInProgress = bookingIsInProgress;
        this.selectedTripPurposeId = selectedTripPurposeId;
        this.effect = effect;
    }

    // Default-argument constructor: each set bit of the mask replaces the matching argument with its default.
    public RideHailingPriceState(RideHailingBooking booking, boolean isPaymentSubmitted, MethodState methodState,
                                 boolean bookingIsInProgress, String selectedTripPurposeId, PaymentEffect effect,
                                 int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 have no default here, so booking and isPaymentSubmitted always come from
        // the arguments. The default methodState is built from whether the booking's provider
        // requires payment.
        this(booking, isPaymentSubmitted,
                (mask & 4) != 0 ? new MethodState(ProviderExtensionsKt.requiresPayment(booking.getProvider()), null, null, null, 14, null) : methodState,
                (mask & 8) != 0 ? false : bookingIsInProgress,
                (mask & 0x10) != 0 ? null : selectedTripPurposeId,
                (mask & 0x20) != 0 ? null : effect);
    }

    /** The screen's start: the booking, whether it was paid from this screen, and the trip purpose chosen before. */
    public RideHailingPriceState(RideHailingBooking booking, boolean isPaymentSubmitted, String selectedTripPurposeId) {
        // 0x2c is 4 + 8 + 0x20: methodState, bookingIsInProgress and effect take their defaults,
        // while the purpose id is kept.
        this(booking, isPaymentSubmitted, null, false, selectedTripPurposeId, null, 0x2c, null);
    }

    private Provider provider() {
        return this.booking.getProvider();
    }

    /**
     * Searches the trip purposes of the user's payment method for one whose id satisfies
     * Intrinsics.b with selectedTripPurposeId. If none does, it returns CollectionsKt.j0 of the
     * list. It returns null when the user state, the method or the list is missing.
     */
    private TripPurpose selectedTripPurpose() {
        @Nullable final UserPaymentMethodState userPaymentMethodState = methodState.getUserPaymentMethodState();
        if (userPaymentMethodState != null) {
            @Nullable final PaymentMethod paymentMethod = userPaymentMethodState.getPaymentMethod();
            if (paymentMethod != null) {
                @Nullable final List<TripPurpose> tripPurposes = paymentMethod.getTripPurposes();
                if (tripPurposes != null) {
                    for (TripPurpose purpose : tripPurposes) {
                        if (Intrinsics.b(purpose.getId(), selectedTripPurposeId)) {
                            return purpose;
                        }
                    }
                    return CollectionsKt.j0(tripPurposes);
                }
            }
        }
        return null;
    }

    @NonNull
    @CheckResult
    private RideHailingPriceState withBooking(@Nullable RideHailingBooking booking) {
        @Nullable final PaymentEffect effectNext;

        if (bookingIsInProgress) {
            effectNext = this.effect;
        } else if (booking == null) {
            effectNext = new PaymentEffect.NavigateBack(true);
        } else if (RideHailingBookingKt.isFinished(booking)) {
            effectNext = new PaymentEffect.OpenSummary(booking);
        } else if (!isPaymentSubmitted && !RideHailingBookingKt.hasPaymentConfirmation(booking)) {
            effectNext = new PaymentEffect.OpenRideHailingBooking(booking);
        } else {
            effectNext = this.effect;
        }

        // Mask 30 keeps isPaymentSubmitted, methodState, bookingIsInProgress and the purpose id; a
        // null booking falls back to the current one.
        return copy$default(this, booking == null ? this.booking : booking, false, null, false, null, effectNext, 30, null);
    }

    @Nullable
    public final PaymentEffect getEffect() {
        return effect;
    }

    public final boolean isPaymentSubmitted() {
        return isPaymentSubmitted;
    }

    @NonNull
    @Override
    public RideHailingPriceState reduce(@NonNull RideHailingPriceEvent event) {
        Intrinsics.f(event, "event");
        // Idle returns this same instance, so no new state is built.
        if (event.equals(RideHailingPriceEvent.Idle.INSTANCE)) {
            return this;
        } else if (event.equals(RideHailingPriceEvent.Retry.INSTANCE)) {
            @Nullable ProviderPaymentMethodState paymentMethodsState = this.methodState.getSelectedProvider();
            @Nullable UserPaymentMethodState userPaymentMethodState = this.methodState.getUserPaymentMethodState();
            @Nullable PaymentEffect effectNext = this.effect;
            // A provider that requires payment, with a known user payment state, dismisses. A
            // provider that does not require payment, with a selected provider state, shows the
            // provider's methods. Otherwise the effect is kept.
            if (ProviderExtensionsKt.requiresPayment(provider()) && userPaymentMethodState != null) {
                effectNext = PaymentEffect.Dismiss.INSTANCE;
            } else if (!ProviderExtensionsKt.requiresPayment(provider()) && paymentMethodsState != null) {
                effectNext = new PaymentEffect.ShowProviderPaymentMethods(paymentMethodsState);
            }
            // Mask 31 keeps every field except the effect.
            return copy$default(this, null, false, null, false, null, effectNext, 31, null);
        } else if (event instanceof RideHailingPriceEvent.ProviderPaymentMethodSelected) {
            // Mask 59 replaces only methodState, with one that carries the chosen method id; the
            // effect stays as it was.
            return copy$default(this, null, false, methodState.withSelectedMethod(((RideHailingPriceEvent.ProviderPaymentMethodSelected) event).getPaymentMethodId()), false, null, null, 59, null);
        } else if (event instanceof RideHailingPriceEvent.UserUpdated) {
            final User user = ((RideHailingPriceEvent.UserUpdated) event).getUser();
            // Mask 27 updates methodState and the effect. A null user gives NavigateBack(false);
            // any other user keeps the current effect.
            return copy$default(this, null, false, this.methodState.withUser(user), false, null, user == null ? new PaymentEffect.NavigateBack(false) : this.effect, 27, null);
        } else if (event.equals(RideHailingPriceEvent.Confirmed.INSTANCE)) {
            final RequiredAction requiredAction = this.booking.getRequiredAction();
            final ConfirmPayment confirmPayment = requiredAction != null ? requiredAction.getConfirmPayment() : null;
            // Mask 23 sets bookingIsInProgress to true and emits a PayRequest from the booking's
            // id, provider id, price and currency. The payment id is null when there is no
            // required action or no confirm-payment.
            return copy$default(this, null, false, null, true, null, new PaymentEffect.PayRequest(
                    this.booking.getId(),
                    this.booking.getProvider().getId(),
                    confirmPayment != null ? confirmPayment.getPaymentId() : null,
                    this.booking.getPrice(),
                    this.booking.getCurrency()
            ), 23, null);
        } else if (event instanceof RideHailingPriceEvent.BookingUpdated) {
            return withBooking(((RideHailingPriceEvent.BookingUpdated) event).getBooking());
        } else if (event instanceof RideHailingPriceEvent.PaymentSucceeded) {
            // The order matters. The payment flag is set and progress is cleared first, with mask
            // 53. withBooking then sees a submitted, idle state, so it skips the booking redirect
            // and picks its effect from the new booking.
            return copy$default(this, null, true, null, false, null, null, 53, null).withBooking(((RideHailingPriceEvent.PaymentSucceeded) event).getBooking());
        } else if (event.equals(RideHailingPriceEvent.Cancelled.INSTANCE)) {
            // Mask 55 only clears bookingIsInProgress; the effect is kept.
            return copy$default(this, null, false, null, false, null, null, 55, null);
        } else if (event instanceof RideHailingPriceEvent.Dismissed) {
            // Mask 31 only sets the effect to null.
            return copy$default(this, null, false, null, false, null, null, 31, null);
        } else {
            // Reached by any event that matches none of the branches above.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the display model from the current fields without changing the state.
     */
    @NonNull
    @CheckResult
    public final PriceViewState buildViewState() {
        // Pickup falls back to start, and dropoff to end. A waypoint is built only from a non-null
        // location; otherwise it is null.
        Location pickup = booking.getPickup();
        if (pickup == null) {
            pickup = booking.getStart();
        }
        @Nullable final RouteWaypoint origin = pickup == null ? null : RouteWaypointKt.waypoint(pickup);
        Location dropoff = booking.getDropoff();
        if (dropoff == null) {
            dropoff = booking.getEnd();
        }
        @Nullable final RouteWaypoint destination = dropoff == null ? null : RouteWaypointKt.waypoint(dropoff);
        final String priceText = RideHailingBookingKt.getFormattedPrice(booking);
        @Nullable final UserPaymentMethodState userPaymentMethodState = methodState.getUserPaymentMethodState();
        @Nullable final List<PaymentMethod> paymentMethodList = userPaymentMethodState != null ?
                userPaymentMethodState.getAvailableMethods() : null;

        // Passes the progress flag and its negation as separate arguments, plus whether at least
        // one available method exists (false for a null or empty list).
        return new PriceViewState(origin, destination, priceText, bookingIsInProgress, !ListUtils.isNullOrEmpty(paymentMethodList),
                selectedTripPurpose(), !bookingIsInProgress, methodState.getPaymentSelectionState(), isPaymentSubmitted);
    }

    // Copy with defaults: each set bit of the mask keeps the current value of the matching field.
    public static RideHailingPriceState copy$default(RideHailingPriceState state, RideHailingBooking booking,
                                                     boolean isPaymentSubmitted, MethodState methodState,
                                                     boolean bookingIsInProgress, String selectedTripPurposeId,
                                                     PaymentEffect effect, int mask, Object marker) {
        // Example: mask 53 (1 + 4 + 0x10 + 0x20) keeps booking, methodState, purpose id and
        // effect, so only isPaymentSubmitted and bookingIsInProgress take the arguments. The
        // marker is not read.
        return state.copy((mask & 1) != 0 ? state.booking : booking,
                (mask & 2) != 0 ? state.isPaymentSubmitted : isPaymentSubmitted,
                (mask & 4) != 0 ? state.methodState : methodState,
                (mask & 8) != 0 ? state.bookingIsInProgress : bookingIsInProgress,
                (mask & 0x10) != 0 ? state.selectedTripPurposeId : selectedTripPurposeId,
                (mask & 0x20) != 0 ? state.effect : effect);
    }

    /**
     * Every new state that reduce produces is built here.
     */
    public final RideHailingPriceState copy(RideHailingBooking booking, boolean isPaymentSubmitted, MethodState methodState,
                                            boolean bookingIsInProgress, String selectedTripPurposeId, PaymentEffect effect) {
        Intrinsics.f(booking, "booking");
        Intrinsics.f(methodState, "methodState");
        return new RideHailingPriceState(booking, isPaymentSubmitted, methodState, bookingIsInProgress, selectedTripPurposeId, effect);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the six fields in declaration order, the booleans with == and the others
        // through Intrinsics.b; keep it in step with hashCode when fields change.
        if (this == o) {
            return true;
        }
        if (!(o instanceof RideHailingPriceState)) {
            return false;
        }
        RideHailingPriceState other = (RideHailingPriceState) o;
        if (!Intrinsics.b(booking, other.booking)) {
            return false;
        }
        if (isPaymentSubmitted != other.isPaymentSubmitted) {
            return false;
        }
        if (!Intrinsics.b(methodState, other.methodState)) {
            return false;
        }
        if (bookingIsInProgress != other.bookingIsInProgress) {
            return false;
        }
        if (!Intrinsics.b(selectedTripPurposeId, other.selectedTripPurposeId)) {
            return false;
        }
        if (!Intrinsics.b(effect, other.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 between the fields in declaration order, with booleans counted as 1 or
        // 0 and null fields as 0.
        int result = booking.hashCode() * 31;
        result = ((result + (isPaymentSubmitted ? 1 : 0)) * 31 + methodState.hashCode()) * 31;
        result = (result + (bookingIsInProgress ? 1 : 0)) * 31;
        result = (result + (selectedTripPurposeId == null ? 0 : selectedTripPurposeId.hashCode())) * 31;
        return result + (effect != null ? effect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RideHailingPriceState(booking=" + booking + ", isPaymentSubmitted=" + isPaymentSubmitted + ", methodState=" + methodState
                + ", bookingIsInProgress=" + bookingIsInProgress + ", selectedTripPurposeId=" + selectedTripPurposeId + ", effect=" + effect + ")";
    }

}
