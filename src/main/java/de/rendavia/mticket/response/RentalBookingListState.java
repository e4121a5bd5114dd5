/*
 * Immutable screen state for a list of rental bookings, advanced by passing Event objects to
 * reduce, which returns a new state instead of changing this one. The state holds the provider ids
 * and vehicle type that scope the list, the bookings currently shown, and at most one pending
 * Effect for the caller to act on. Booking lists from events go through filterBookings before
 * being stored, and getContentState turns the stored list into Empty or Content. An effect set by
 * a tap or start request stays in every following state until an EffectCleared event sets it to
 * null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.VehicleType;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Every instance is a value: equals, hashCode and toString cover all four fields, so two states
 * built from equal inputs compare equal.
 */
public final class RentalBookingListState implements Reducer<RentalBookingListState, RentalBookingListState.Event> {

    /**
     * Entry point for building an initial state through create.
     */
    public static final Companion factory = new Companion(null);
    /**
     * A booking survives filterBookings only if its provider id is in this list; the list is also
     * copied into StartNewRental.
     */
    private final List<String> providerIds;
    /**
     * Type that bookings with a typed vehicle must match, compared by reference, and also handed
     * to StartNewRental.
     */
    private final VehicleType vehicleType;
    /**
     * Bookings coming from an event are already filtered; the list given to create is stored as
     * is, without filtering.
     */
    private final List<RentalBooking> rentalBookings;
    /**
     * Pending one-shot action for the caller, or null when none; only reduce sets or clears it.
     */
    private final Effect effect;

    // Keeps bookings of the given providers whose vehicle type is unknown or matches.
    private final List<RentalBooking> filterBookings(List<RentalBooking> list) {
        // Builds a fresh list, so the event's list is left unchanged and input order is kept.
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            RentalBooking rentalBooking = (RentalBooking) next;
            // The provider test comes first. Example: with providerIds [a] and vehicleType X,
            // bookings (a, no vehicle), (a, X), (a, Y) and (b, X) yield only the first two.
            if (this.providerIds.contains(rentalBooking.getProvider().getId())) {
                RentalVehicle vehicle = rentalBooking.getVehicle();
                VehicleType type;
                // Short-circuit order matters: the type is read only when a vehicle exists, and a
                // booking whose vehicle or type is null is kept rather than dropped.
                if (vehicle == null || (type = vehicle.getType()) == null || type == vehicleType) {
                    arrayList.add(next);
                }
            }
        }
        return arrayList;
    }

    public final Effect getEffect() {
        return this.effect;
    }

    public final ContentState getContentState() {
        // An empty list maps to the shared Empty instance; otherwise each call wraps the same list
        // object in a new Content, and Content instances compare equal by their lists.
        return this.rentalBookings.isEmpty() ? ContentState.Empty.INSTANCE : new ContentState.Content(this.rentalBookings);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the starting state with no effect: mask 8 makes the masked constructor use null
         * for the effect. The bookings are stored without filterBookings.
         */
        public final RentalBookingListState create(List<String> list, VehicleType vehicleType, List<RentalBooking> list2) {
            Intrinsics.f(list, "providerIds");
            Intrinsics.f(vehicleType, "vehicleType");
            Intrinsics.f(list2, "rentalBookings");
            return new RentalBookingListState(list, vehicleType, list2, null, 8, null);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * What the list area shows, as produced by getContentState.
     */
    public abstract static class ContentState {
        private ContentState() {
        }

        public ContentState(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * When built by getContentState the list is never empty; equals and hashCode use only that
         * list.
         */
        public static final class Content extends ContentState {
            private final List<RentalBooking> rentalBookings;

            public Content(List<RentalBooking> list) {
                super((DefaultConstructorMarker) null);
                Intrinsics.f(list, "rentalBookings");
                this.rentalBookings = list;
            }

            public final List<RentalBooking> getRentalBookings() {
                return this.rentalBookings;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Content)) {
                    return false;
                }
                return Intrinsics.areEqual(this.rentalBookings, ((Content) obj).rentalBookings);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.rentalBookings.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "Content(rentalBookings=" + this.rentalBookings + ")";
            }
        }

        /**
         * Has no fields and does not override equals, so comparisons rely on identity with
         * INSTANCE.
         */
        public static final class Empty extends ContentState {
            public static final Empty INSTANCE = new Empty();

            private Empty() {
                super((DefaultConstructorMarker) null);
            }
        }
    }

    /**
     * Inputs to reduce; each subclass selects one branch there.
     */
    public abstract static class Event {
        private Event() {
        }

        public Event(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Asks for a StartNewRental effect built from the state's current provider ids and vehicle
         * type.
         */
        public static final class StartRentalRequested extends Event {
            public static final StartRentalRequested INSTANCE = new StartRentalRequested();

            private StartRentalRequested() {
                super((DefaultConstructorMarker) null);
            }
        }

        /**
         * The tapped booking becomes the payload of an OpenRentalBooking effect.
         */
        public static final class ActiveRentalTapped extends Event {
            private final RentalBooking booking;

            public ActiveRentalTapped(RentalBooking rentalBooking) {
                super((DefaultConstructorMarker) null);
                Intrinsics.f(rentalBooking, "booking");
                this.booking = rentalBooking;
            }

            public final RentalBooking getBooking() {
                return this.booking;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ActiveRentalTapped)) {
                    return false;
                }
                return Intrinsics.areEqual(this.booking, ((ActiveRentalTapped) obj).booking);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.booking.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "ActiveRentalTapped(booking=" + this.booking + ")";
            }
        }

        /**
         * Sent once the caller has handled the pending effect; reduce then sets effect to null.
         */
        public static final class EffectCleared extends Event {
            public static final EffectCleared INSTANCE = new EffectCleared();

            private EffectCleared() {
                super((DefaultConstructorMarker) null);
            }
        }

        /**
         * Carries an unfiltered booking list; reduce handles it exactly like RentalsUpdated.
         */
        public static final class DidEnterForeground extends Event {
            private final List<RentalBooking> rentals;

            public DidEnterForeground(List<RentalBooking> list) {
                super((DefaultConstructorMarker) null);
                Intrinsics.f(list, "rentals");
                this.rentals = list;
            }

            public final List<RentalBooking> getRentals() {
                return this.rentals;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DidEnterForeground)) {
                    return false;
                }
                return Intrinsics.areEqual(this.rentals, ((DidEnterForeground) obj).rentals);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.rentals.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "DidEnterForeground(rentals=" + this.rentals + ")";
            }
        }

        /**
         * The rentals are filtered and replace the stored bookings, while any pending effect is
         * kept.
         */
        public static final class RentalsUpdated extends Event {
            private final List<RentalBooking> rentals;

            public RentalsUpdated(List<RentalBooking> list) {
                super((DefaultConstructorMarker) null);
                Intrinsics.f(list, "rentals");
                this.rentals = list;
            }

            public final List<RentalBooking> getRentals() {
                return this.rentals;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof RentalsUpdated)) {
                    return false;
                }
                return Intrinsics.areEqual(this.rentals, ((RentalsUpdated) obj).rentals);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.rentals.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "RentalsUpdated(rentals=" + this.rentals + ")";
            }
        }
    }

    /**
     * One-shot actions a state can request; a state holds at most one, and setting a new one
     * replaces the earlier one.
     */
    public abstract static class Effect {
        private Effect() {
        }

        public Effect(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The payload is the booking taken from ActiveRentalTapped.
         */
        public static final class OpenRentalBooking extends Effect {
            private final RentalBooking booking;

            public OpenRentalBooking(RentalBooking rentalBooking) {
                super((DefaultConstructorMarker) null);
                Intrinsics.f(rentalBooking, "booking");
                this.booking = rentalBooking;
            }

            public final RentalBooking getBooking() {
                return this.booking;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenRentalBooking)) {
                    return false;
                }
                return Intrinsics.areEqual(this.booking, ((OpenRentalBooking) obj).booking);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.booking.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "OpenRentalBooking(booking=" + this.booking + ")";
            }
        }

        /**
         * Carries the provider ids and vehicle type of the state that produced it, so the new
         * rental has the same scope as the list.
         */
        public static final class StartNewRental extends Effect {
            private final List<String> providerIds;
            private final VehicleType vehicleType;

            public StartNewRental(List<String> list, VehicleType vehicleType2) {
                super((DefaultConstructorMarker) null);
                Intrinsics.f(list, "providerIds");
                Intrinsics.f(vehicleType2, "vehicleType");
                this.providerIds = list;
                this.vehicleType = vehicleType2;
            }

            public final List<String> getProviderIds() {
                return this.providerIds;
            }

            public final VehicleType getVehicleType() {
                return this.vehicleType;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof StartNewRental)) {
                    return false;
                }
                StartNewRental startNewRental = (StartNewRental) obj;
                // vehicleType is compared by reference, providerIds by list equality.
                return Intrinsics.areEqual(this.providerIds, startNewRental.providerIds) && this.vehicleType == startNewRental.vehicleType;
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Combines both field hashes with the usual multiplier 31.
                return (this.providerIds.hashCode() * 31) + this.vehicleType.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "StartNewRental(providerIds=" + this.providerIds + ", vehicleType=" + this.vehicleType + ")";
            }
        }
    }

    /**
     * Main constructor; effect may be null, the other three are required.
     */
    public RentalBookingListState(List<String> list, VehicleType vehicleType2, List<RentalBooking> list2, Effect effect2) {
        Intrinsics.f(list, "providerIds");
        Intrinsics.f(vehicleType2, "vehicleType");
        Intrinsics.f(list2, "rentalBookings");
        this.providerIds = list;
        this.vehicleType = vehicleType2;
        this.rentalBookings = list2;
        this.effect = effect2;
    }

    /**
     * Default-argument form: if bit 8 of i2 is set, effect2 is replaced with null; no other bit is
     * checked.
     */
    public RentalBookingListState(List list, VehicleType vehicleType2, List list2, Effect effect2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, vehicleType2, list2, (i2 & 8) != 0 ? null : effect2);
    }

    /**
     * Each branch returns a copy and this instance is left unchanged. In copy$default, a set mask
     * bit keeps the current field. Mask 7 (1+2+4) keeps providerIds, vehicleType and bookings and
     * replaces only the effect. Mask 11 (1+2+8) keeps providerIds, vehicleType and effect and
     * replaces only the bookings.
     */
    @Override
    public RentalBookingListState reduce(Event event) {
        RentalBookingListState rentalBookingListState;
        Intrinsics.f(event, "event");
        if (event instanceof Event.StartRentalRequested) {
            // The effect captures the current providerIds and vehicleType and replaces any pending
            // effect.
            rentalBookingListState = copy$default(this, null, null, null, new Effect.StartNewRental(this.providerIds, this.vehicleType), 7, null);
        } else if (event instanceof Event.ActiveRentalTapped) {
            rentalBookingListState = copy$default(this, null, null, null, new Effect.OpenRentalBooking(((Event.ActiveRentalTapped) event).getBooking()), 7, null);
        } else if (event instanceof Event.EffectCleared) {
            // With mask 7, bit 8 is clear, so the null argument is used and the effect becomes
            // null.
            rentalBookingListState = copy$default(this, null, null, null, null, 7, null);
        } else if (event instanceof Event.DidEnterForeground) {
            // Mask 11 leaves bit 4 clear, so the filtered list replaces the bookings and an
            // unhandled effect survives the refresh.
            rentalBookingListState = copy$default(this, null, null, filterBookings(((Event.DidEnterForeground) event).getRentals()), null, 11, null);
        } else if (event instanceof Event.RentalsUpdated) {
            rentalBookingListState = copy$default(this, null, null, filterBookings(((Event.RentalsUpdated) event).getRentals()), null, 11, null);
        } else {
            // Reached for any Event subclass not matched above.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return rentalBookingListState;
    }

    /**
     * Each set bit in i2 replaces the matching argument with this state's own field: 1
     * providerIds, 2 vehicleType, 4 rentalBookings, 8 effect. Example: mask 11 keeps fields 1, 2
     * and 8 and takes list2 as passed.
     */
    public static RentalBookingListState copy$default(RentalBookingListState rentalBookingListState, List<String> list, VehicleType vehicleType2, List<RentalBooking> list2, Effect effect2, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            list = rentalBookingListState.providerIds;
        }
        if ((i2 & 2) != 0) {
            vehicleType2 = rentalBookingListState.vehicleType;
        }
        if ((i2 & 4) != 0) {
            list2 = rentalBookingListState.rentalBookings;
        }
        if ((i2 & 8) != 0) {
            effect2 = rentalBookingListState.effect;
        }
        return rentalBookingListState.copy(list, vehicleType2, list2, effect2);
    }

    /**
     * Plain four-field copy; effect may be null.
     */
    public final RentalBookingListState copy(List<String> list, VehicleType vehicleType2, List<RentalBooking> list2, Effect effect2) {
        Intrinsics.f(list, "providerIds");
        Intrinsics.f(vehicleType2, "vehicleType");
        Intrinsics.f(list2, "rentalBookings");
        return new RentalBookingListState(list, vehicleType2, list2, effect2);
    }

    /**
     * Compares all four fields; vehicleType by reference, the others through Intrinsics.areEqual.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RentalBookingListState)) {
            return false;
        }
        RentalBookingListState rentalBookingListState = (RentalBookingListState) obj;
        return Intrinsics.areEqual(this.providerIds, rentalBookingListState.providerIds) && this.vehicleType == rentalBookingListState.vehicleType && Intrinsics.areEqual(this.rentalBookings, rentalBookingListState.rentalBookings) && Intrinsics.areEqual(this.effect, rentalBookingListState.effect);
    }

    /**
     * Folds the fields in declaration order with multiplier 31; a null effect adds 0.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = ((((this.providerIds.hashCode() * 31) + this.vehicleType.hashCode()) * 31) + this.rentalBookings.hashCode()) * 31;
        Effect effect2 = this.effect;
        return hashCode + (effect2 == null ? 0 : effect2.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "RentalBookingListState(providerIds=" + this.providerIds + ", vehicleType=" + this.vehicleType + ", rentalBookings=" + this.rentalBookings + ", effect=" + this.effect + ")";
    }
}
