/*
 * Holds the state of the detail screen for one vehicle rental booking. The state's fields are all
 * final, and reduce answers each Event with a new instance built through copy$default, whose bit
 * mask decides which fields keep their old values. Any one-shot action for the screen goes into
 * the effect field. toUiState turns the current state into a UiState with a sorted button list,
 * built from the provider's allowed actions and the booking status, plus station, walk path,
 * payment and trip-purpose data. UiState in turn builds map annotations and route points.
 * ClearEffectRequested stores DismissEffect, which effect() reports as null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.Location;
import com.vallato.core.model.ManualItem;
import com.vallato.core.model.ManualItemGroup;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalAllowedAction;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingAction;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.StationOperator;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.VehicleType;
import com.vallato.core.model.WalkPath;
import com.vallato.core.model.WalkPathResponse;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.Ingredient;
import com.vallato.mapannotation.model.ProviderRentalStationAnnotation;
import com.vallato.networking.Status;
import com.vallato.ondemand.rental.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

/**
 * No field is reassigned after construction, so an earlier state can be kept and compared with a
 * later one through equals.
 */
public final class RentalBookingDetailState implements Reducer<RentalBookingDetailState, RentalBookingDetailState.Event> {

    /**
     * Shared entry point for building a first state. Factory's no-argument constructor is private,
     * so this field is created through its marker overload.
     */
    public static final Factory factory = new Factory(null);

    /**
     * The booking being shown. Provider, mode, vehicle and status for every other method are read
     * from it. reduce replaces it in two places only: BookingsUpdated when an active booking has
     * the same id, and a successful BookingUpdateResponseReturned.
     */
    private final RentalBooking booking;
    /**
     * Handed unchanged to UiState as howItWorksData. Only ProviderManualUpdated replaces it, and
     * only with a non-null list. HowItWorksTapped opens the sections carried by the event, not
     * this list.
     */
    private final List<ManualSection> howItWorksManual;
    /**
     * Read by buildManualModal when a HOW_TO_FINISH button is tapped. ProviderManualUpdated
     * replaces it only with a non-null section.
     */
    private final ManualSection howToEndManual;
    /**
     * Read by buildManualModal when a HOW_TO_LEASE button is tapped. Like the end manual, it
     * changes only on a non-null ProviderManualUpdated value.
     */
    private final ManualSection howToStartManual;
    /**
     * Set once through Factory.create, and every copy$default mask in reduce keeps bit 16, so no
     * event changes it. getTripPurpose uses it to pick a trip purpose from the chosen payment
     * method.
     */
    private final String selectedTripPurposeId;
    /**
     * The action whose status or extension request was last emitted as an effect; buttonsFor and
     * the extend button flag the button with this action. ButtonTapped sets it only when its
     * effect is UpdateBookingStatus or ExtendBookingEndTime and clears it otherwise.
     * LeaseRequested, ReserveRequested and CancelRequested set it, and both outcomes of
     * BookingUpdateResponseReturned clear it.
     */
    private final ButtonAction pendingButtonAction;
    /**
     * The user's default payment option, recomputed from the user on DidEnterForeground and
     * UserUpdated; an event without a user sets it to null. toUiState derives the payment flag,
     * the chosen payment method and the trip purpose from it.
     */
    private final UserPaymentMethodState2 userPaymentMethodState;
    /**
     * Recomputed by walkPathTriggerFor on DidEnterForeground and BookingsUpdated and kept by every
     * other event. It is null unless the booking is reserved and both the user location and the
     * target coordinate are known.
     */
    private final WalkPathTrigger walkPathTrigger;
    /**
     * The path last received through WalkPathFetched. DidEnterForeground keeps it only while the
     * current booking is reserved, and BookingsUpdated drops it when the matching booking is no
     * longer reserved.
     */
    private final WalkPath walkPath;
    /**
     * Latch for the overtime modal. It starts false from Factory.create and is OR-ed with the
     * result of isOvertime on DidEnterForeground and BookingsUpdated. Every other mask keeps bit
     * 512, so reduce never turns it back to false. Once it is true, isOvertime returns false and
     * no further ShowOvertimeModal is produced.
     */
    private final boolean overtimeInfoModalWasShown;
    /**
     * Holds the booking id after BookingUpdateRequested. That event's mask, 1023, is the only one
     * in reduce without bit 1024, so the field changes nowhere else.
     */
    private final String updateBookingTrigger;
    /**
     * One-shot action for the screen, or null. ClearEffectRequested replaces it with
     * DismissEffect, and NoChange replaces it with null.
     */
    private final Effect effect;

    /**
     * Stores each argument as given. reduce reaches this constructor only through copy$default and
     * copy, and Factory.create reaches it through the masked overload below.
     */
    public RentalBookingDetailState(RentalBooking booking, List<ManualSection> howItWorksManual, ManualSection howToEndManual, ManualSection howToStartManual, String selectedTripPurposeId, ButtonAction pendingButtonAction, UserPaymentMethodState2 userPaymentMethodState, WalkPathTrigger walkPathTrigger, WalkPath walkPath, boolean overtimeInfoModalWasShown, String updateBookingTrigger, Effect effect) {
        Intrinsics.f(booking, "booking");
        this.booking = booking;
        this.howItWorksManual = howItWorksManual;
        this.howToEndManual = howToEndManual;
        this.howToStartManual = howToStartManual;
        this.selectedTripPurposeId = selectedTripPurposeId;
        this.pendingButtonAction = pendingButtonAction;
        this.userPaymentMethodState = userPaymentMethodState;
        this.walkPathTrigger = walkPathTrigger;
        this.walkPath = walkPath;
        this.overtimeInfoModalWasShown = overtimeInfoModalWasShown;
        this.updateBookingTrigger = updateBookingTrigger;
        this.effect = effect;
    }

    /**
     * Bits 16 to 2048 of mask replace arguments five to twelve with null or false. The first four
     * arguments are never masked and always pass through. Example: Factory.create passes 4000 = 32
     * + 128 + 256 + 512 + 1024 + 2048. Pending action, walk trigger, walk path, update trigger and
     * effect start null and the overtime flag starts false, while the trip purpose id and payment
     * state come from the arguments.
     */
    public /* synthetic */ RentalBookingDetailState(RentalBooking rentalBooking, List list, ManualSection manualSection, ManualSection manualSection2, String str, ButtonAction buttonAction, UserPaymentMethodState2 userPaymentMethodState, WalkPathTrigger walkPathTrigger, WalkPath walkPath, boolean overtimeInfoModalWasShown, String str2, Effect effect, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(rentalBooking, list, manualSection, manualSection2, (mask & 16) != 0 ? null : str, (mask & 32) != 0 ? null : buttonAction, (mask & 64) != 0 ? null : userPaymentMethodState, (mask & 128) != 0 ? null : walkPathTrigger, (mask & 256) != 0 ? null : walkPath, (mask & 512) != 0 ? false : overtimeInfoModalWasShown, (mask & 1024) != 0 ? null : str2, (mask & 2048) != 0 ? null : effect);
    }

    /**
     * When RentalBookingUtilsKt.hasAllowedAction returns true for the action, this returns null.
     * Otherwise LEASE yields a PRIMARY HOW_TO_LEASE button and FINISH a PRIMARY HOW_TO_FINISH
     * button. toUiState calls it with LEASE for pending and reserved bookings and with FINISH for
     * leased ones, and adds the result through plusNotNull.
     */
    private static final BookingActionButtonState<ButtonAction> buttonForAction(List<RentalAllowedAction> allowedActions, RentalBookingAction action)
    {
        if (RentalBookingUtilsKt.hasAllowedAction(allowedActions, action)) {
            return null;
        }
        // A Java switch on a null enum throws NullPointerException; toUiState passes only the
        // constants LEASE and FINISH.
        switch (action) {
            case LEASE:
                return new BookingActionButtonState<>(R.string.VEHICLE_RENTAL_BUTTON_HOW_TO_UNLOCK_VEHICLE, null, null, ButtonAction.HOW_TO_LEASE, ButtonStyle.PRIMARY, false, 34, null);
            case FINISH:
                return new BookingActionButtonState<>(R.string.VEHICLE_RENTAL_BUTTON_HOW_TO_LOCK_VEHICLE, null, null, ButtonAction.HOW_TO_FINISH, ButtonStyle.PRIMARY, false, 34, null);
            // Trip-update actions map to no how-to button.
            case UPDATE_TRIP_FROM:
            case UPDATE_TRIP_TO:
            case UPDATE_TRIP_START_TIME:
            case UPDATE_TRIP_END_TIME:
                return null;
            // Reserve, pending-creation and cancel actions also map to no button.
            case RESERVE:
            case CREATE_PENDING:
            case CANCEL:
                return null;
            // Any enum constant not listed above throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Builds the manual modal for a how-to tap. A null section, a null page list or a null
     * first-page lookup each yield null, and the ButtonTapped branch then stores that null as the
     * effect.
     */
    private final Effect.OpenBookingActionManualModal buildManualModal(ManualSection section)
    {
        Effect.OpenBookingActionManualModal manualModal = null;
        if (section != null) {
            List<ManualItemGroup> pages = section.getPages();
            if (pages != null) {
                // Only the first page is shown; any further pages of the section are not used
                // here.
                ManualItemGroup firstPage = CollectionUtils.firstOrNull(pages);
                if (firstPage != null) {
                    // Provider id and vehicle come from the booking held at tap time.
                    manualModal = new Effect.OpenBookingActionManualModal(getProvider().getId(), getBooking().getVehicle(), firstPage.getContent());
                }
            }
        }
        return manualModal;
    }

    /**
     * Returns a new trigger only when updatedBooking and the current booking are both reserved and
     * a user location and destination coordinate exist; otherwise it returns null.
     * DidEnterForeground passes the current booking as updatedBooking, so only its reservation
     * counts. BookingsUpdated passes the matching active booking, which is null without a match
     * and then forces a null trigger.
     */
    private final WalkPathTrigger walkPathTriggerFor(LatLng userLocation, RentalBooking updatedBooking) {
        RentalBooking booking = this.booking;

        // The destination prefers the updated booking's location. It falls back to the current
        // booking's location when updatedBooking is null or has no location.
        Location targetLocation = updatedBooking != null ? RentalBookingUtilsKt.getLocation(updatedBooking) : null;
        targetLocation = targetLocation != null ? targetLocation : RentalBookingUtilsKt.getLocation(this.booking);
        LatLng destination = targetLocation != null ? targetLocation.getCoordinate() : null;

        // Example: both bookings reserved and a destination present, but userLocation null, gives
        // null. The same inputs with a user location give a trigger.
        if (!(updatedBooking != null && RentalBookingUtilsKt.isBookingReserved(updatedBooking)) || !RentalBookingUtilsKt.isBookingReserved(booking) ||
                destination == null || userLocation == null)
        {
            return null;
        }

        // Stamped with System.currentTimeMillis(), so triggers for the same pair of points made at
        // different times carry different timestamps.
        return new WalkPathTrigger(System.currentTimeMillis(), userLocation, destination);
    }

    /**
     * Turns each allowed action into at most one main button, in input order. LEASE, FINISH and
     * RESERVE become PRIMARY buttons and CANCEL a SECONDARY one; other or null actions add
     * nothing, and duplicate actions give duplicate buttons. Example: allowed actions RESERVE,
     * CANCEL and UPDATE_TRIP_TO with RESERVE pending give a RESERVE button flagged true and a
     * CANCEL button flagged false.
     */
    private final List<BookingActionButtonState<ButtonAction>> buttonsFor(List<RentalAllowedAction> rentalAllowedActions)
    {
        List<BookingActionButtonState<ButtonAction>> buttons;
        buttons = new ArrayList<>();
        for (RentalAllowedAction allowedAction : rentalAllowedActions) {
            // Reset for each allowed action, so one entry's style, titles or action cannot carry
            // over to the next.
            ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
            Integer titleResource = null;
            Integer progressTitleResource = null;
            ButtonAction buttonAction = null;

            RentalBookingAction bookingAction = allowedAction.getAction();
            // Guards the switch, because switching on a null enum throws NullPointerException.
            if (bookingAction != null) {
                // There is no default branch. Any other action leaves titleResource and
                // buttonAction null, and the entry is skipped below.
                switch (bookingAction) {
                    case LEASE:
                        titleResource = R.string.VEHICLE_SHARING_UNLOCK_NOW_BUTTON;
                        progressTitleResource = R.string.VEHICLE_SHARING_BUTTON_UNLOCKING_VEHICLE;
                        buttonAction = ButtonAction.LEASE;
                        break;
                    case FINISH:
                        titleResource = R.string.VEHICLE_SHARING_BUTTON_LOCK_VEHICLE;
                        progressTitleResource = R.string.VEHICLE_SHARING_BUTTON_LOCKING_VEHICLE;
                        buttonAction = ButtonAction.FINISH;
                        break;
                    case RESERVE:
                        titleResource = R.string.VEHICLE_SHARING_BUTTON_RESERVE;
                        progressTitleResource = R.string.VEHICLE_SHARING_BUTTON_RESERVING_VEHICLE;
                        buttonAction = ButtonAction.RESERVE;
                        break;
                    // CANCEL is the only action in this switch styled SECONDARY.
                    case CANCEL:
                        titleResource = R.string.VEHICLE_RENTAL_BOOKING_CANCEL_RESERVATION_BUTTON;
                        progressTitleResource = R.string.CARSHARING_CAR_DETAILS_CANCEL_PROGRESS;
                        buttonAction = ButtonAction.CANCEL;
                        buttonStyle = ButtonStyle.SECONDARY;
                        break;
                }
            }

            BookingActionButtonState<ButtonAction> bookingActionButtonState = null;
            // The switch sets the title and the action together, so this test drops exactly the
            // unmatched and null actions.
            if (titleResource != null && buttonAction != null) {
                // The sixth argument is true only for buttons whose action equals
                // pendingButtonAction.
                bookingActionButtonState = new BookingActionButtonState<>(
                        titleResource,
                        null,
                        progressTitleResource,
                        buttonAction,
                        buttonStyle,
                        pendingButtonAction == buttonAction,
                        2,
                        null
                );
            }

            if (bookingActionButtonState != null) {
                buttons.add(bookingActionButtonState);
            }
        }
        return buttons;
    }

    /**
     * All provider data, for the checks below and for effect payloads, is read through the current
     * booking. Replacing the booking in reduce therefore also switches the provider these methods
     * see.
     */
    private final Provider getProvider() {
        return booking.getProvider();
    }

    /**
     * Used by the FINISH branch of ButtonTapped in two ways: to decide whether a missing user
     * location leads to ShowUserLocationModal, and as the sendUserLocation flag of the FINISHED
     * update. The answer comes from ProviderExtensionsKt for the current provider, mode and
     * vehicle.
     */
    private final boolean canFinish() {
        return ProviderExtensionsKt.isRentalCancelAllowed(getProvider(), booking.getMode(), booking.getVehicle());
    }

    /**
     * Used by the LEASE branch of ButtonTapped and by LeaseRequested. It gates the location modal
     * and becomes the sendUserLocation flag of the LEASED update.
     */
    private final boolean canLease() {
        return ProviderExtensionsKt.isRentalReserveAllowed(getProvider(), booking.getMode(), booking.getVehicle());
    }

    /**
     * Used only by the RESERVE branch of ButtonTapped. Together with a non-null vehicle, it
     * chooses the reserve confirmation modal over a direct status update.
     */
    private final boolean canReserve() {
        return ProviderExtensionsKt.isRentalStartAllowed(getProvider(), booking.getMode(), booking.getVehicle());
    }

    /**
     * Used by the LEASE branch of ButtonTapped after the location check. When true, the tap shows
     * the unlock confirmation modal instead of sending the LEASED update.
     */
    private final boolean requiresUnlockConfirmation() {
        return ProviderExtensionsKt.isRentalEndAllowed(getProvider(), booking.getMode(), booking.getVehicle());
    }

    /**
     * True only while the overtime latch is false and RentalTimeFormatter reports the booking past
     * its end at the booking's own current time. Example: latch false and booking past its end
     * gives true, so reduce emits ShowOvertimeModal and sets the latch. The next check then
     * returns false whatever the times are.
     */
    private final boolean isOvertime(RentalBooking updateBooking) {
        return (
            !overtimeInfoModalWasShown &&
            RentalTimeFormatter.isPastEndTime(updateBooking, updateBooking.getCurrentTime())
        );
    }

    /**
     * Scans the chosen payment method's trip purposes for the first one where Intrinsics.b of its
     * id and selectedTripPurposeId is true. No payment state, no payment method or no trip-purpose
     * list gives null.
     */
    private final TripPurpose getTripPurpose() {
        PaymentMethod paymentMethod;
        List<TripPurpose> list;
        TripPurpose tripPurpose = null;
        Object obj = null;

        UserPaymentMethodState2 userPaymentMethodState2 = this.userPaymentMethodState;
        if (userPaymentMethodState2 != null && (paymentMethod = userPaymentMethodState2.getPaymentMethod()) != null
                && (list = paymentMethod.getTripPurposes()) != null) {
            Iterator<TripPurpose> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.b(((TripPurpose) next).getId(), this.selectedTripPurposeId)) {
                    obj = next;
                    break;
                }
            }
            TripPurpose tripPurpose2 = (TripPurpose) obj;
            tripPurpose = tripPurpose2;
            // A scan without a hit falls back to CollectionUtils.firstOrNull of the same list. The
            // UI can therefore show a purpose even when none was selected or the selected id is
            // missing from the list.
            if (tripPurpose2 == null) {
                tripPurpose = CollectionUtils.firstOrNull(list);
            }
        }

        return tripPurpose;
    }

    public final RentalBooking getBooking() {
        return this.booking;
    }

    /**
     * Returns the stored effect as is, DismissEffect included; effect() is the variant that hides
     * DismissEffect.
     */
    public final Effect getEffect() {
        return this.effect;
    }

    /** The effect still to run: none once the screen has consumed it (DismissEffect). */
    public final Effect effect() {
        return this.effect instanceof Effect.DismissEffect ? null : this.effect;
    }

    /**
     * Works in three steps. First it gets the allowed actions for the booking's provider, mode,
     * vehicle and status. Then it builds a button list chosen by status. Finally it sorts the
     * buttons and returns them with station, target location, walk path, payment and trip-purpose
     * data in a new UiState.
     */
    public final UiState toUiState() {
        // allowedActions may be null. buttonsFor is called only when it is not, while the how-to
        // and extend checks hand the possibly null list to RentalBookingUtilsKt.hasAllowedAction.
        List<RentalAllowedAction> allowedActions = ProviderExtensionsKt.getRentalAllowedActions(getProvider(), booking.getMode(),
                booking.getVehicle(), booking.getStatus());
        RentalBooking booking = this.booking;
        List<ManualSection> list = this.howItWorksManual;
        List emptyList = CollectionUtils.emptyList();
        List contentButtons;
        switch (this.booking.getStatus()) {
            // Pending and reserved bookings get the LEASE how-to button when buttonForAction
            // returns one, followed by a button for each allowed main action.
            case PENDING:
            case RESERVED:
                contentButtons = CollectionUtilsKt.plusAllNullable(
                    CollectionUtilsKt.plusNotNull(
                            CollectionUtils.emptyList(),
                            buttonForAction(allowedActions, RentalBookingAction.LEASE)
                    ),
                    allowedActions == null ? null : buttonsFor(allowedActions)
                );
                break;
            // Leased bookings get an EXTEND button when UPDATE_TRIP_END_TIME is allowed, flagged
            // while EXTEND is the pending action. Then come the main action buttons, then the
            // FINISH how-to button when buttonForAction returns one.
            case LEASED:
                contentButtons = CollectionUtilsKt.plusNotNull(
                    CollectionUtilsKt.plusAllNullable(
                        CollectionUtilsKt.plusIf(
                            CollectionUtils.emptyList(),
                            RentalBookingUtilsKt.hasAllowedAction(allowedActions, RentalBookingAction.UPDATE_TRIP_END_TIME),
                            new BookingActionButtonState<>(
                                    R.string.VEHICLE_RENTAL_BUTTON_EXTEND_RIDE_FOR_HALF_HOUR,
                                    null,
                                    null, ButtonAction.EXTEND,
                                    ButtonStyle.PRIMARY_VARIANT, pendingButtonAction == ButtonAction.EXTEND,
                                    2,
                                    null
                            )
                        ),
                        allowedActions == null ? null : buttonsFor(allowedActions)
                    ),
                    buttonForAction(allowedActions, RentalBookingAction.FINISH)
                );
                 break;
            // Finished and canceled bookings contribute a null button list.
            case FINISHED:
            case CANCELED:
                contentButtons = null;
                break;
            // Any other status constant throws NoWhenBranchMatchedException; a null status already
            // fails in the switch with NullPointerException.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The order built above does not survive: ButtonOrderComparator compares the buttons'
        // ButtonAction values with nulls first and otherwise by enum declaration order. On-screen
        // order therefore follows the ButtonAction enum, not the switch.
        List buttons =  CollectionUtils.sortedWith(
                CollectionUtilsKt.plusAllNullable(emptyList, contentButtons),
                new ButtonOrderComparator<>());

        // The booking location is looked up twice, once for the null check and once to read its
        // station. A location without a station yields null.
        RentalStation station = RentalBookingUtilsKt.getBookingLocation(this.booking) != null ?
                RentalBookingUtilsKt.getBookingLocation(this.booking).getStation() : null;

        // showPaymentWithTripPurpose is true when the payment state lists at least one available
        // method. chosenPaymentMethod wraps the state's payment method when there is one, and
        // chosenPaymentMethodCanChange is passed as false.
        return new UiState(booking, buttons, list, station, RentalBookingUtilsKt.getLocation(this.booking), this.walkPath,
                !ListUtils.isNullOrEmpty(this.userPaymentMethodState != null ? this.userPaymentMethodState.getAvailableMethods() : null),
                this.userPaymentMethodState != null && this.userPaymentMethodState.getPaymentMethod() != null ?
                        new PaymentMethodState.ChosenPaymentMethodState(this.userPaymentMethodState.getPaymentMethod()) : null,
                false,
                getTripPurpose()
        );
    }

    /**
     * The booking id stored by the last BookingUpdateRequested, or null before any; reduce never
     * clears it.
     */
    public final String getUpdateBookingTrigger() {
        return this.updateBookingTrigger;
    }

    /**
     * The trigger computed by the last DidEnterForeground or BookingsUpdated event.
     */
    public final WalkPathTrigger getWalkPathTrigger() {
        return this.walkPathTrigger;
    }

    /**
     * Picks a branch by event class in an if-else chain, and every branch returns a copy$default
     * result. A set mask bit keeps the old field: 1 booking, 2 how-it-works, 4 end manual, 8 start
     * manual, 16 trip purpose id, 32 pending action, 64 payment, 128 walk trigger, 256 walk path,
     * 512 overtime flag, 1024 update trigger, 2048 effect. Most taps use 2047, replacing only the
     * effect. An unknown event class throws NoWhenBranchMatchedException.
     */
    @Override
    public RentalBookingDetailState reduce(Event event) {
        RentalBookingDetailState event2;
        Effect faqWebUrl;
        Intrinsics.f(event, "event");
        boolean isForegroundEvent = event instanceof Event.DidEnterForeground;
        WalkPath walkPath = null;
        // On returning to the foreground, the overtime check runs on the current booking and the
        // payment state is rebuilt from the event's user. The walk path survives only for a
        // reserved booking, and the trigger is recomputed. Mask 1087 keeps bits 1 to 32 and 1024
        // and replaces payment, trigger, walk path, overtime flag and effect.
        if (isForegroundEvent) {
            boolean isOvertime = isOvertime(this.booking);
            // Without overtime the existing effect is carried over, so an effect not yet dismissed
            // stays in place.
            Effect effect2 = isOvertime ? new Effect.ShowOvertimeModal(this.booking) : this.effect;
            Event.DidEnterForeground didEnterForeground = (Event.DidEnterForeground) event;
            User user = didEnterForeground.getUser();
            // A null user sets the payment state to null, discarding any earlier one.
            UserPaymentMethodState2 defaultPaymentOption = user != null ? TripUtils.getDefaultPaymentOption(user) : null;
            if (RentalBookingUtilsKt.isBookingReserved(this.booking)) {
                walkPath = this.walkPath;
            }
            // The flag is OR-ed, so once true it stays true. Example: flag false and isOvertime
            // true gives a true flag and ShowOvertimeModal. A true flag makes isOvertime false,
            // and the old effect is kept.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, defaultPaymentOption, walkPathTriggerFor(didEnterForeground.getUserLocation(), this.booking), walkPath, this.overtimeInfoModalWasShown || isOvertime, null, effect2, 1087, null);
        } else if (event instanceof Event.BookingsUpdated) {
            Event.BookingsUpdated bookingsUpdated = (Event.BookingsUpdated) event;
            Iterator<RentalBooking> it = bookingsUpdated.getActiveBookings().iterator();
            RentalBooking rentalBooking;
            while (true) {
                if (!it.hasNext()) {
                    rentalBooking = null;
                    break;
                }
                rentalBooking = it.next();
                if (Intrinsics.b(rentalBooking.getId(), getBooking().getId())) {
                    break;
                }
            }

            // Overtime is checked on the matching booking; without a match it is false.
            boolean isOvertime2 = rentalBooking == null ? false : isOvertime(rentalBooking);

            // Effect precedence: no match gives NoEffect, replacing any earlier effect. A match
            // whose status is in RentalBookingProvider.getInactiveStatuses() gives
            // NavigateToSummary with the new booking. Otherwise overtime gives ShowOvertimeModal,
            // and failing that the current effect stays.
            Effect effect3;
            if (rentalBooking == null) {
                effect3 = Effect.NoEffect.instance;
            }
            else if (RentalBookingProvider.getInactiveStatuses().contains(rentalBooking.getStatus())) {
                effect3 = new Effect.NavigateToSummary(rentalBooking);
            } else if (isOvertime2) {
                effect3 = new Effect.ShowOvertimeModal(this.booking);
            }
            else {
                effect3 = this.effect;
            }

            // Without a match the current booking is kept, and the trigger becomes null because
            // walkPathTriggerFor receives a null booking. The walk path survives a missing match
            // or a reserved booking and is dropped otherwise. Mask 1150 replaces booking, trigger,
            // walk path, overtime flag and effect.
            RentalBooking rentalBooking2 = rentalBooking == null ? this.booking : rentalBooking;
            WalkPath walkPath2 = !(rentalBooking == null || RentalBookingUtilsKt.isBookingReserved(rentalBooking)) ? null : this.walkPath;
            event2 = RentalBookingDetailState.copy$default(this, rentalBooking2, null, null, null, null, null, null, walkPathTriggerFor(bookingsUpdated.getUserLocation(), rentalBooking), walkPath2, this.overtimeInfoModalWasShown || isOvertime2, null, effect3, 1150, null);
        } else if (event instanceof Event.BookingUpdateResponseReturned) {
            // Handles the answer to a status or extension request. Both outcomes clear
            // pendingButtonAction, since masks 2014 and 2015 lack bit 32 and pass null.
            Result<RentalBooking> result = ((Event.BookingUpdateResponseReturned) event).getResult();
            if (result instanceof Result.Success) {
                RentalBooking rentalBooking3 = (RentalBooking) ((Result.Success) ((Event.BookingUpdateResponseReturned) event).getResult()).getValue();
                // Success stores the returned booking. It sends the screen to the summary when the
                // new status is inactive, and otherwise keeps the current effect.
                event2 = RentalBookingDetailState.copy$default(this, rentalBooking3, null, null, null, null, null, null, null, null, false, null, RentalBookingProvider.getInactiveStatuses().contains(rentalBooking3.getStatus()) ? new Effect.NavigateToSummary(rentalBooking3) : this.effect, 2014, null);
            } else {
                // Result values other than Success and Failure throw.
                if (!(result instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Failure keeps the booking and reports the result's status through
                // BookingRequestFailed, replacing any earlier effect.
                event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, new Effect.BookingRequestFailed(((Result.Failure) ((Event.BookingUpdateResponseReturned) event).getResult()).getStatus()), 2015, null);
            }
        } else if (event instanceof Event.HowItWorksTapped) {
            // Opens the manuals carried by the event, not the stored howItWorksManual. They go
            // with the vehicle and the pricing that TripUtils.mergePricing derives from vehicle
            // and provider.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, new Effect.OpenProviderManuals(getProvider().getId(), ((Event.HowItWorksTapped) event).getManualSections(), this.booking.getVehicle(), TripUtils.mergePricing(this.booking.getVehicle(), getProvider())), 2047, null);
        } else if (event instanceof Event.CallSupportTapped) {
            // The phone number comes from the support info in the event, not from the provider.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, new Effect.OpenSupportInfo(((Event.CallSupportTapped) event).getSupportInfo().getPhoneNumber()), 2047, null);
        } else if (event instanceof Event.ProviderFaqTapped) {
            // The link is read from the FAQ carried by the event.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, new Effect.OpenFaq(((Event.ProviderFaqTapped) event).getFaq().getWebUrl()), 2047, null);
        } else if (event instanceof Event.UserUpdated) {
            User user2 = ((Event.UserUpdated) event).getUser();
            // Mask 4031 lacks only bit 64, so the payment state is replaced and every other field,
            // the effect included, stays.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, user2 != null ? TripUtils.getDefaultPaymentOption(user2) : null, null, null, false, null, null, 4031, null);
        } else if (event instanceof Event.ClearEffectRequested) {
            // DismissEffect marks the current effect as consumed: effect() then returns null while
            // getEffect() still returns the singleton.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, Effect.DismissEffect.instance, 2047, null);
        } else if (event instanceof Event.AboutProviderTapped) {
            // Without about text on the provider, the current effect is passed back, so the result
            // equals the old state.
            Effect navigateToAboutProvider = null;
            String aboutData = getProvider().getAbout();
            if (aboutData != null) {
                navigateToAboutProvider = new Effect.NavigateToAboutProvider(aboutData, getProvider().getId());
            }
            RentalBookingDetailState copy$default = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, navigateToAboutProvider != null ? navigateToAboutProvider : this.effect, 2047, null);
            event2 = copy$default;
        } else if (event instanceof Event.HelpTapped) {
            // Help tries three choices in order. FAQ and support info together open the help
            // modal, support info alone opens the support number, and a FAQ alone opens its link.
            // Neither keeps the current effect.
            Faq faq = getProvider().getFaq();
            SupportInfo supportInfo = getProvider().getSupportInfo();
            if (faq != null && supportInfo != null) {
                faqWebUrl = new Effect.OpenHelpModal(faq, supportInfo);
            } else if (supportInfo != null) {
                faqWebUrl = new Effect.OpenSupportInfo(supportInfo.getPhoneNumber());
            } else {
                faqWebUrl = faq != null ? new Effect.OpenFaq(faq.getWebUrl()) : this.effect;
            }
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, faqWebUrl, 2047, null);
        } else if (event instanceof Event.ButtonTapped) {
            // A null user location on the event matters only to the LEASE and FINISH branches.
            boolean withoutUserLocation = ((Event.ButtonTapped) event).getUserLocation() == null;

            switch (((Event.ButtonTapped) event).getButtonAction()) {

                case HOW_TO_LEASE:
                    // Null when the start manual has no first page; the stored effect then becomes
                    // null.
                    faqWebUrl = buildManualModal(this.howToStartManual);
                    break;

                case HOW_TO_FINISH:
                    // Likewise null when the end manual has no first page.
                    faqWebUrl = buildManualModal(this.howToEndManual);
                    break;
                case LEASE:
                    // Three outcomes, checked in order. The location modal comes first, when
                    // canLease() is true and the tap carried no location. Next is the unlock
                    // confirmation modal, when requiresUnlockConfirmation() is true. Otherwise the
                    // LEASED update is sent with canLease() as sendUserLocation. Example: both
                    // checks false gives UpdateBookingStatus(LEASED, id, false) at once.
                    if (canLease() && withoutUserLocation) {
                        faqWebUrl = new Effect.ShowUserLocationModal(getProvider());
                        break;
                    } else if (requiresUnlockConfirmation()) {
                        // A booking without a vehicle, or a vehicle without a type, gives
                        // VehicleType.UNKNOWN. This branch passes false for both requirement
                        // flags.
                        VehicleType vehicleType = this.booking.getVehicle() != null ? this.booking.getVehicle().getType() : null;
                        faqWebUrl = new Effect.ShowUnlockConfirmationModal(false, false,
                                vehicleType == null ? VehicleType.UNKNOWN : vehicleType);
                        break;
                    }

                    faqWebUrl = new Effect.UpdateBookingStatus(RentalBookingStatus.LEASED, this.booking.getId(),
                            canLease());
                    break;

                case RESERVE:
                    // The confirmation modal needs both canReserve() and a vehicle to show.
                    // Otherwise the tap goes straight to the RESERVED update, where constructor
                    // mask 4 makes sendUserLocation false.
                    RentalVehicle vehicle = this.booking.getVehicle();
                    if (canReserve() && vehicle != null) {
                        faqWebUrl = new Effect.ShowReserveConfirmationModal(vehicle);
                        break;
                    }

                    faqWebUrl = new Effect.UpdateBookingStatus(RentalBookingStatus.RESERVED, this.booking.getId(), false, 4, null);
                    break;

                case CANCEL:
                    // No status change is sent from this branch; the tap only asks for
                    // confirmation, so pendingButtonAction is cleared.
                    RentalBooking booking = this.booking;

                    // Vehicle id and name are read behind null checks, each giving an empty string
                    // when the vehicle or the value is missing.
                    faqWebUrl = new Effect.ShowCancelConfirmModal(
                            booking.getId(),
                            this.getProvider().getId(),
                            booking.getVehicle() != null && booking.getVehicle().getId() != null ? booking.getVehicle().getId() : "",
                            booking.getVehicle() != null && booking.getVehicle().getName() != null ? booking.getVehicle().getName() : "",
                            booking.getMode()
                    );
                    break;

                case FINISH:
                    // Like LEASE but without a confirmation modal. The location modal comes when
                    // canFinish() holds and no location was sent; otherwise the FINISHED update
                    // goes out with canFinish() as sendUserLocation.
                    if (this.canFinish() && withoutUserLocation) {
                        faqWebUrl = new Effect.ShowUserLocationModal(this.getProvider());
                    } else {
                        faqWebUrl = new Effect.UpdateBookingStatus(
                                RentalBookingStatus.FINISHED, this.booking.getId(), this.canFinish());
                    }
                    break;

                case EXTEND:
                    // The new end time is the booking's end in milliseconds plus
                    // TimeUnit.MINUTES.toMillis(30) = 1,800,000 ms, formatted with the given
                    // pattern. Example: an end of 5,000,000 ms gives 6,800,000 ms before
                    // formatting. Each tap adds to the stored end time, not to an earlier request.
                    faqWebUrl = new Effect.ExtendBookingEndTime(
                            DateFormatter.format(
                                    RentalTimeFormatter.getEndTimeMillis(this.booking) + TimeUnit.MINUTES.toMillis(30),
                                    null, "yyyy-MM-dd'T'HH:mm:ssZ", 2, null
                            ),
                            this.booking.getId()
                    );
                    break;

                default:
                    // Any ButtonAction not listed above throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }

            // Only request effects mark the tapped action as pending; modal effects and a null
            // manual effect clear it. Mask 2015 replaces only the pending action and the effect.
            // Example: EXTEND yields ExtendBookingEndTime with EXTEND pending, which flags the
            // extend button in toUiState until a response arrives.
            event2 = RentalBookingDetailState.copy$default(
                    this, null, null, null, null, null,
                    (faqWebUrl instanceof Effect.UpdateBookingStatus || faqWebUrl instanceof Effect.ExtendBookingEndTime
                    ) ? ((Event.ButtonTapped) event).getButtonAction() : null,
                    null, null, null,
                    false, null, faqWebUrl, 2015, null);

        } else if (event instanceof Event.LeaseRequested) {
            // Goes straight to the LEASED update, skipping the location and confirmation checks of
            // a LEASE tap, and marks LEASE pending. sendUserLocation follows canLease().
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, ButtonAction.LEASE, null, null, null, false, null, new Effect.UpdateBookingStatus(RentalBookingStatus.LEASED, this.booking.getId(), canLease()), 2015, null);
        } else if (event instanceof Event.ReserveRequested) {
            // Sends the RESERVED update with sendUserLocation false and marks RESERVE pending,
            // skipping the confirmation check of a RESERVE tap.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, ButtonAction.RESERVE, null, null, null, false, null, new Effect.UpdateBookingStatus(RentalBookingStatus.RESERVED, this.booking.getId(), false, 4, null), 2015, null);
        } else if (Intrinsics.b(event, Event.CancelRequested.instance)) {
            // Matched against the singleton through Intrinsics.b rather than instanceof. It sends
            // the CANCELED update with sendUserLocation false and marks CANCEL pending.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, ButtonAction.CANCEL, null, null, null, false, null, new Effect.UpdateBookingStatus(RentalBookingStatus.CANCELED, this.booking.getId(), false, 4, null), 2015, null);
        } else if (event instanceof Event.WalkPathFetched) {
            // A failed fetch, or a success without a path, keeps the existing walk path. Mask 3839
            // lacks only bit 256, so nothing else changes, not even the effect.
            Result<WalkPathResponse> result2 = ((Event.WalkPathFetched) event).getResult();
            Result.Success success = result2 instanceof Result.Success ? (Result.Success) result2 : null;
            WalkPathResponse walkPathResponse = success != null ? (WalkPathResponse) success.getValue() : null;

            RentalBookingDetailState copy$default = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, walkPathResponse != null && walkPathResponse.getPath() != null ? walkPathResponse.getPath() : this.walkPath, false, null, null, 3839, null);
            event2 = copy$default;
        } else if (event instanceof Event.RentalStationInfoTapped) {
            // Station info opens for the station carried by the event, together with the current
            // provider.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, new Effect.ShowRentalStationInfoModal(getProvider(), ((Event.RentalStationInfoTapped) event).getStation()), 2047, null);
        } else if (event instanceof Event.SustainabilityDetailsTapped) {
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, new Effect.ShowSustainabilitySourceDetailsModal(((Event.SustainabilityDetailsTapped) event).getSourceDetails()), 2047, null);
        } else if (event instanceof Event.BookingUpdateRequested) {
            // Mask 1023 replaces exactly two fields: the update trigger becomes the booking id and
            // the effect becomes ClearUpdateEffect. A repeated request for the same booking stores
            // the same id again.
            event2 = RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, this.booking.getId(), Effect.ClearUpdateEffect.instance, 1023, null);
        } else {
            // The chain ends here: NoChange is handled inside this branch, and any other class
            // throws.
            if (!(event instanceof Event.ProviderManualUpdated)) {
                if (event instanceof Event.NoChange) {
                    // Mask 2047 lacks bit 2048, so the null effect argument is used. NoChange
                    // keeps every other field and sets the effect to null.
                    return RentalBookingDetailState.copy$default(this, null, null, null, null, null, null, null, null, null, false, null, null, 2047, null);
                }
                throw new NoWhenBranchMatchedException();
            }
            Event.ProviderManualUpdated providerManualUpdated = (Event.ProviderManualUpdated) event;
            // Each manual part is replaced only when the event supplies it. A null part keeps the
            // stored value, so this event cannot clear a manual.
            List<ManualSection> howItWorksManual = providerManualUpdated.getHowItWorksManual();
            if (howItWorksManual == null) {
                howItWorksManual = this.howItWorksManual;
            }
            ManualSection howToStartManual = providerManualUpdated.getHowToStartManual();
            if (howToStartManual == null) {
                howToStartManual = this.howToStartManual;
            }
            ManualSection howToEndManual = providerManualUpdated.getHowToEndManual();
            // Mask 4081 lacks bits 2, 4 and 8. The end manual goes in the third argument position
            // and the start manual in the fourth, matching the field order.
            event2 = RentalBookingDetailState.copy$default(this, null, howItWorksManual, howToEndManual == null ? this.howToEndManual : howToEndManual, howToStartManual, null, null, null, null, null, false, null, null, 4081, null);
        }
        return event2;
    }


    /**
     * A set bit in mask keeps the old field value, and a clear bit takes the argument, from bit 1
     * for booking up to bit 2048 for effect. Example: 2047 sets bits 1 to 1024, so only the effect
     * argument is used. The trailing Object parameter is not read.
     */
    public static /* synthetic */ RentalBookingDetailState copy$default(RentalBookingDetailState rentalBookingDetailState, RentalBooking rentalBooking, List list, ManualSection manualSection, ManualSection manualSection2, String str, ButtonAction buttonAction, UserPaymentMethodState2 userPaymentMethodState2, WalkPathTrigger walkPathTrigger, WalkPath walkPath, boolean overtimeInfoModalWasShown, String str2, Effect effect, int mask, Object obj) {
        return rentalBookingDetailState.copy((mask & 1) != 0 ? rentalBookingDetailState.booking : rentalBooking, (mask & 2) != 0 ? rentalBookingDetailState.howItWorksManual : list, (mask & 4) != 0 ? rentalBookingDetailState.howToEndManual : manualSection, (mask & 8) != 0 ? rentalBookingDetailState.howToStartManual : manualSection2, (mask & 16) != 0 ? rentalBookingDetailState.selectedTripPurposeId : str, (mask & 32) != 0 ? rentalBookingDetailState.pendingButtonAction : buttonAction, (mask & 64) != 0 ? rentalBookingDetailState.userPaymentMethodState : userPaymentMethodState2, (mask & 128) != 0 ? rentalBookingDetailState.walkPathTrigger : walkPathTrigger, (mask & 256) != 0 ? rentalBookingDetailState.walkPath : walkPath, (mask & 512) != 0 ? rentalBookingDetailState.overtimeInfoModalWasShown : overtimeInfoModalWasShown, (mask & 1024) != 0 ? rentalBookingDetailState.updateBookingTrigger : str2, (mask & 2048) != 0 ? rentalBookingDetailState.effect : effect);
    }

    /**
     * Builds a new state from all twelve values; the booking argument gets the same check as in
     * the constructor.
     */
    public final RentalBookingDetailState copy(RentalBooking booking, List<ManualSection> howItWorksManual, ManualSection howToEndManual, ManualSection howToStartManual, String selectedTripPurposeId, ButtonAction pendingButtonAction, UserPaymentMethodState2 userPaymentMethodState, WalkPathTrigger walkPathTrigger, WalkPath walkPath, boolean overtimeInfoModalWasShown, String updateBookingTrigger, Effect effect) {
        Intrinsics.f(booking, "booking");
        return new RentalBookingDetailState(booking, howItWorksManual, howToEndManual, howToStartManual, selectedTripPurposeId, pendingButtonAction, userPaymentMethodState, walkPathTrigger, walkPath, overtimeInfoModalWasShown, updateBookingTrigger, effect);
    }

    /**
     * Compares all twelve fields in declaration order and stops at the first difference.
     * pendingButtonAction and the overtime flag use !=, and the rest go through Intrinsics.b.
     * Because the effect takes part, states that differ only in effect are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RentalBookingDetailState)) {
            return false;
        }
        RentalBookingDetailState rentalBookingDetailState = (RentalBookingDetailState) other;
        if (!Intrinsics.b(this.booking, rentalBookingDetailState.booking)) {
            return false;
        }
        if (!Intrinsics.b(this.howItWorksManual, rentalBookingDetailState.howItWorksManual)) {
            return false;
        }
        if (!Intrinsics.b(this.howToEndManual, rentalBookingDetailState.howToEndManual)) {
            return false;
        }
        if (!Intrinsics.b(this.howToStartManual, rentalBookingDetailState.howToStartManual)) {
            return false;
        }
        if (!Intrinsics.b(this.selectedTripPurposeId, rentalBookingDetailState.selectedTripPurposeId)) {
            return false;
        }
        if (this.pendingButtonAction != rentalBookingDetailState.pendingButtonAction) {
            return false;
        }
        if (!Intrinsics.b(this.userPaymentMethodState, rentalBookingDetailState.userPaymentMethodState)) {
            return false;
        }
        if (!Intrinsics.b(this.walkPathTrigger, rentalBookingDetailState.walkPathTrigger)) {
            return false;
        }
        if (!Intrinsics.b(this.walkPath, rentalBookingDetailState.walkPath)) {
            return false;
        }
        if (this.overtimeInfoModalWasShown != rentalBookingDetailState.overtimeInfoModalWasShown) {
            return false;
        }
        if (!Intrinsics.b(this.updateBookingTrigger, rentalBookingDetailState.updateBookingTrigger)) {
            return false;
        }
        if (!Intrinsics.b(this.effect, rentalBookingDetailState.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based hash over the same twelve fields in equals order; null fields add 0 and the
        // flag adds 1 or 0. Example: with every field after booking null or false, the result is
        // booking.hashCode() multiplied by 31 eleven times, with int overflow wrapping.
        int hashCode = this.booking.hashCode() * 31;
        List<ManualSection> list = this.howItWorksManual;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        ManualSection manualSection = this.howToEndManual;
        int hashCode3 = (hashCode2 + (manualSection == null ? 0 : manualSection.hashCode())) * 31;
        ManualSection manualSection2 = this.howToStartManual;
        int hashCode4 = (hashCode3 + (manualSection2 == null ? 0 : manualSection2.hashCode())) * 31;
        String str = this.selectedTripPurposeId;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        ButtonAction buttonAction = this.pendingButtonAction;
        int hashCode6 = (hashCode5 + (buttonAction == null ? 0 : buttonAction.hashCode())) * 31;
        UserPaymentMethodState2 userPaymentMethodState2 = this.userPaymentMethodState;
        int hashCode7 = (hashCode6 + (userPaymentMethodState2 == null ? 0 : userPaymentMethodState2.hashCode())) * 31;
        WalkPathTrigger walkPathTrigger = this.walkPathTrigger;
        int hashCode8 = (hashCode7 + (walkPathTrigger == null ? 0 : walkPathTrigger.hashCode())) * 31;
        WalkPath walkPath = this.walkPath;
        int hashCode9 = (hashCode8 + (walkPath == null ? 0 : walkPath.hashCode())) * 31;
        int hashCode10 = (hashCode9 + (this.overtimeInfoModalWasShown ? 1 : 0)) * 31;
        String str2 = this.updateBookingTrigger;
        int hashCode11 = (hashCode10 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Effect effect2 = this.effect;
        return hashCode11 + (effect2 != null ? effect2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order, using each value's own toString.
        return "RentalBookingDetailState(booking=" + this.booking + ", howItWorksManual=" + this.howItWorksManual + ", howToEndManual=" + this.howToEndManual + ", howToStartManual=" + this.howToStartManual + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ", pendingButtonAction=" + this.pendingButtonAction + ", userPaymentMethodState=" + this.userPaymentMethodState + ", walkPathTrigger=" + this.walkPathTrigger + ", walkPath=" + this.walkPath + ", overtimeInfoModalWasShown=" + this.overtimeInfoModalWasShown + ", updateBookingTrigger=" + this.updateBookingTrigger + ", effect=" + this.effect + ")";
    }

    /**
     * Holds the only creation path that derives the payment state from a user.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Lets the enclosing class build the single factory instance despite the private
         * constructor.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The second argument becomes howItWorksManual, the third howToEndManual and the fourth
         * howToStartManual, and str becomes selectedTripPurposeId. The user's default payment
         * option, or null without a user, fills the payment state. Mask 4000 leaves the other
         * fields null and the overtime flag false.
         */
        public final RentalBookingDetailState create(RentalBooking rentalBooking, List<ManualSection> list, ManualSection manualSection, ManualSection manualSection2, User user, String str) {
            Intrinsics.f(rentalBooking, "rentalBooking");
            return new RentalBookingDetailState(rentalBooking, list, manualSection, manualSection2, str, null, user != null ? TripUtils.getDefaultPaymentOption(user) : null, null, null, false, null, null, 4000, null);
        }
    }

    /**
     * Base of the one-shot screen actions stored in the effect field. Value-carrying subclasses
     * override equals and hashCode over their fields. The singletons keep Object identity, which
     * works because each exposes one instance.
     */
    public static abstract class Effect {

        /**
         * Emitted when a booking request returns Failure. It overrides neither equals nor
         * hashCode, so two failures with the same status differ under Object.equals, and so do
         * states holding them.
         */
        public static class BookingRequestFailed extends Effect {
            private final Status status;

            public BookingRequestFailed(Status status) {
                Intrinsics.f(status, "status");
                this.status = status;
            }

            public Status getStatus() {
                return this.status;
            }
        }

        /**
         * Singleton set by BookingUpdateRequested together with the new update trigger.
         */
        public static final class ClearUpdateEffect extends Effect {
            public static final ClearUpdateEffect instance = new ClearUpdateEffect();

            private ClearUpdateEffect() {
            }
        }

        /**
         * Singleton stored by ClearEffectRequested. effect() maps it to null, so it marks the last
         * effect as consumed.
         */
        public static final class DismissEffect extends Effect {
            public static final DismissEffect instance = new DismissEffect();

            private DismissEffect() {
            }
        }

        /**
         * Request to move the booking's end time. endTime is the formatted string built in the
         * EXTEND branch of reduce.
         */
        public static final class ExtendBookingEndTime extends Effect {
            private final String endTime;
            private final String bookingId;

            public ExtendBookingEndTime(String endTime, String bookingId) {
                Intrinsics.f(endTime, "endTime");
                Intrinsics.f(bookingId, "bookingId");
                this.endTime = endTime;
                this.bookingId = bookingId;
            }

            public final String getBookingId() {
                return this.bookingId;
            }

            public final String getEndTime() {
                return this.endTime;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ExtendBookingEndTime)) {
                    return false;
                }
                ExtendBookingEndTime extendBookingEndTime = (ExtendBookingEndTime) other;
                if (!Intrinsics.b(this.endTime, extendBookingEndTime.endTime)) {
                    return false;
                }
                if (!Intrinsics.b(this.bookingId, extendBookingEndTime.bookingId)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A 31-based hash over both strings. Example: endTime "a" and bookingId "b" have
                // String hashes 97 and 98, so the result is 97 × 31 + 98 = 3105.
                return (this.endTime.hashCode() * 31) + this.bookingId.hashCode();
            }

            @Override
            public String toString() {
                return "ExtendBookingEndTime(endTime=" + this.endTime + ", bookingId=" + this.bookingId + ")";
            }
        }

        /**
         * Carries the provider's about text and id; reduce emits it only when the provider has
         * about text.
         */
        public static final class NavigateToAboutProvider extends Effect {
            private final String aboutData;
            private final String providerId;

            public NavigateToAboutProvider(String aboutData, String providerId) {
                Intrinsics.f(aboutData, "aboutData");
                Intrinsics.f(providerId, "providerId");
                this.aboutData = aboutData;
                this.providerId = providerId;
            }

            public final String getAboutData() {
                return this.aboutData;
            }

            public final String getProviderId() {
                return this.providerId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NavigateToAboutProvider)) {
                    return false;
                }
                NavigateToAboutProvider navigateToAboutProvider = (NavigateToAboutProvider) other;
                if (!Intrinsics.b(this.aboutData, navigateToAboutProvider.aboutData)) {
                    return false;
                }
                if (!Intrinsics.b(this.providerId, navigateToAboutProvider.providerId)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.aboutData.hashCode() * 31) + this.providerId.hashCode();
            }

            @Override
            public String toString() {
                return "NavigateToAboutProvider(aboutData=" + this.aboutData + ", providerId=" + this.providerId + ")";
            }
        }

        /**
         * Emitted with the new booking when a status from
         * RentalBookingProvider.getInactiveStatuses() arrives through BookingsUpdated or a
         * successful update response.
         */
        public static final class NavigateToSummary extends Effect {
            private final RentalBooking booking;

            public NavigateToSummary(RentalBooking booking) {
                Intrinsics.f(booking, "booking");
                this.booking = booking;
            }

            public final RentalBooking getBooking() {
                return this.booking;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NavigateToSummary)) {
                    return false;
                }
                NavigateToSummary navigateToSummary = (NavigateToSummary) other;
                if (!Intrinsics.b(this.booking, navigateToSummary.booking)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.booking.hashCode();
            }

            @Override
            public String toString() {
                return "NavigateToSummary(booking=" + this.booking + ")";
            }
        }

        /**
         * Singleton set by BookingsUpdated when the current booking is not among the active
         * bookings.
         */
        public static final class NoEffect extends Effect {
            public static final NoEffect instance = new NoEffect();

            private NoEffect() {
            }
        }

        /**
         * Content of a manual page for a how-to tap. The vehicle may be null and then counts as 0
         * in hashCode.
         */
        public static final class OpenBookingActionManualModal extends Effect {
            private final String providerId;
            private final RentalVehicle vehicle;
            private final List<ManualItem> content;

            public OpenBookingActionManualModal(String providerId, RentalVehicle rentalVehicle, List<ManualItem> content) {
                Intrinsics.f(providerId, "providerId");
                Intrinsics.f(content, "content");
                this.providerId = providerId;
                this.vehicle = rentalVehicle;
                this.content = content;
            }

            public final List<ManualItem> getContent() {
                return this.content;
            }

            public final String getProviderId() {
                return this.providerId;
            }

            public final RentalVehicle getVehicle() {
                return this.vehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenBookingActionManualModal)) {
                    return false;
                }
                OpenBookingActionManualModal openBookingActionManualModal = (OpenBookingActionManualModal) other;
                if (!Intrinsics.b(this.providerId, openBookingActionManualModal.providerId)) {
                    return false;
                }
                if (!Intrinsics.b(this.vehicle, openBookingActionManualModal.vehicle)) {
                    return false;
                }
                if (!Intrinsics.b(this.content, openBookingActionManualModal.content)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int hashCode = this.providerId.hashCode() * 31;
                RentalVehicle rentalVehicle = this.vehicle;
                return ((hashCode + (rentalVehicle != null ? rentalVehicle.hashCode() : 0)) * 31) + this.content.hashCode();
            }

            @Override
            public String toString() {
                return "OpenBookingActionManualModal(providerId=" + this.providerId + ", vehicle=" + this.vehicle + ", content=" + this.content + ")";
            }
        }

        /**
         * Carries a FAQ link, either from ProviderFaqTapped or from the help tap when the provider
         * has a FAQ but no support info.
         */
        public static final class OpenFaq extends Effect {
            private final String faqUrl;

            public OpenFaq(String faqUrl) {
                Intrinsics.f(faqUrl, "faqUrl");
                this.faqUrl = faqUrl;
            }

            public final String getFaqUrl() {
                return this.faqUrl;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenFaq)) {
                    return false;
                }
                OpenFaq openFaq = (OpenFaq) other;
                if (!Intrinsics.b(this.faqUrl, openFaq.faqUrl)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.faqUrl.hashCode();
            }

            @Override
            public String toString() {
                return "OpenFaq(faqUrl=" + this.faqUrl + ")";
            }
        }

        /**
         * Emitted by the help tap when the provider has both a FAQ and support info.
         */
        public static final class OpenHelpModal extends Effect {
            private final Faq faq;
            private final SupportInfo supportInfo;

            public OpenHelpModal(Faq faq, SupportInfo supportInfo) {
                Intrinsics.f(faq, "faq");
                Intrinsics.f(supportInfo, "supportInfo");
                this.faq = faq;
                this.supportInfo = supportInfo;
            }

            public final Faq getFaq() {
                return this.faq;
            }

            public final SupportInfo getSupportInfo() {
                return this.supportInfo;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenHelpModal)) {
                    return false;
                }
                OpenHelpModal openHelpModal = (OpenHelpModal) other;
                if (!Intrinsics.b(this.faq, openHelpModal.faq)) {
                    return false;
                }
                if (!Intrinsics.b(this.supportInfo, openHelpModal.supportInfo)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.faq.hashCode() * 31) + this.supportInfo.hashCode();
            }

            @Override
            public String toString() {
                return "OpenHelpModal(faq=" + this.faq + ", supportInfo=" + this.supportInfo + ")";
            }
        }

        /**
         * Emitted by HowItWorksTapped with the event's sections. Vehicle and pricing may be null
         * and count as 0 in hashCode.
         */
        public static final class OpenProviderManuals extends Effect {
            private final String providerId;
            private final List<ManualSection> sections;
            private final RentalVehicle vehicle;
            private final VehiclePricing pricing;

            public OpenProviderManuals(String providerId, List<ManualSection> sections, RentalVehicle rentalVehicle, VehiclePricing vehiclePricing) {
                Intrinsics.f(providerId, "providerId");
                Intrinsics.f(sections, "sections");
                this.providerId = providerId;
                this.sections = sections;
                this.vehicle = rentalVehicle;
                this.pricing = vehiclePricing;
            }

            public final VehiclePricing getPricing() {
                return this.pricing;
            }

            public final String getProviderId() {
                return this.providerId;
            }

            public final List<ManualSection> getSections() {
                return this.sections;
            }

            public final RentalVehicle getVehicle() {
                return this.vehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenProviderManuals)) {
                    return false;
                }
                OpenProviderManuals openProviderManuals = (OpenProviderManuals) other;
                if (!Intrinsics.b(this.providerId, openProviderManuals.providerId)) {
                    return false;
                }
                if (!Intrinsics.b(this.sections, openProviderManuals.sections)) {
                    return false;
                }
                if (!Intrinsics.b(this.vehicle, openProviderManuals.vehicle)) {
                    return false;
                }
                if (!Intrinsics.b(this.pricing, openProviderManuals.pricing)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int iHashCode = ((this.providerId.hashCode() * 31) + this.sections.hashCode()) * 31;
                RentalVehicle rentalVehicle = this.vehicle;
                int iHashCode2 = (iHashCode + (rentalVehicle == null ? 0 : rentalVehicle.hashCode())) * 31;
                VehiclePricing vehiclePricing = this.pricing;
                return iHashCode2 + (vehiclePricing != null ? vehiclePricing.hashCode() : 0);
            }

            @Override
            public String toString() {
                return "OpenProviderManuals(providerId=" + this.providerId + ", sections=" + this.sections + ", vehicle=" + this.vehicle + ", pricing=" + this.pricing + ")";
            }
        }

        /**
         * Carries a phone number, either from CallSupportTapped or from the help tap when the
         * provider has support info but no FAQ.
         */
        public static final class OpenSupportInfo extends Effect {
            private final String phoneNumber;

            public OpenSupportInfo(String phoneNumber) {
                Intrinsics.f(phoneNumber, "phoneNumber");
                this.phoneNumber = phoneNumber;
            }

            public final String getPhoneNumber() {
                return this.phoneNumber;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenSupportInfo)) {
                    return false;
                }
                OpenSupportInfo openSupportInfo = (OpenSupportInfo) other;
                if (!Intrinsics.b(this.phoneNumber, openSupportInfo.phoneNumber)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.phoneNumber.hashCode();
            }

            @Override
            public String toString() {
                return "OpenSupportInfo(phoneNumber=" + this.phoneNumber + ")";
            }
        }

        /**
         * Confirmation request for cancelling the booking. reduce passes empty strings for a
         * missing vehicle id or name, and the booking's trip mode.
         */
        public static final class ShowCancelConfirmModal extends Effect {
            private final String bookingId;
            private final String providerId;
            private final String vehicleId;
            private final String productName;
            private final RentalTripMode rentalTripMode;

            public ShowCancelConfirmModal(String bookingId, String providerId, String vehicleId, String productName, RentalTripMode rentalTripMode) {
                Intrinsics.f(bookingId, "bookingId");
                Intrinsics.f(providerId, "providerId");
                Intrinsics.f(vehicleId, "vehicleId");
                Intrinsics.f(productName, "productName");
                Intrinsics.f(rentalTripMode, "rentalTripMode");
                this.bookingId = bookingId;
                this.providerId = providerId;
                this.vehicleId = vehicleId;
                this.productName = productName;
                this.rentalTripMode = rentalTripMode;
            }

            public final String getBookingId() {
                return this.bookingId;
            }

            public final String getProductName() {
                return this.productName;
            }

            public final String getProviderId() {
                return this.providerId;
            }

            public final RentalTripMode getRentalTripMode() {
                return this.rentalTripMode;
            }

            public final String getVehicleId() {
                return this.vehicleId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowCancelConfirmModal)) {
                    return false;
                }
                ShowCancelConfirmModal showCancelConfirmModal = (ShowCancelConfirmModal) other;
                if (!Intrinsics.b(this.bookingId, showCancelConfirmModal.bookingId)) {
                    return false;
                }
                if (!Intrinsics.b(this.providerId, showCancelConfirmModal.providerId)) {
                    return false;
                }
                if (!Intrinsics.b(this.vehicleId, showCancelConfirmModal.vehicleId)) {
                    return false;
                }
                if (!Intrinsics.b(this.productName, showCancelConfirmModal.productName)) {
                    return false;
                }
                if (this.rentalTripMode != showCancelConfirmModal.rentalTripMode) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (((((((this.bookingId.hashCode() * 31) + this.providerId.hashCode()) * 31) + this.vehicleId.hashCode()) * 31) + this.productName.hashCode()) * 31) + this.rentalTripMode.hashCode();
            }

            @Override
            public String toString() {
                return "ShowCancelConfirmModal(bookingId=" + this.bookingId + ", providerId=" + this.providerId + ", vehicleId=" + this.vehicleId + ", productName=" + this.productName + ", rentalTripMode=" + this.rentalTripMode + ")";
            }
        }

        /**
         * reduce creates it only when isOvertime is true, and sets the overtime latch in the same
         * step.
         */
        public static final class ShowOvertimeModal extends Effect {
            private final RentalBooking booking;

            public ShowOvertimeModal(RentalBooking booking) {
                Intrinsics.f(booking, "booking");
                this.booking = booking;
            }

            public final RentalBooking getBooking() {
                return this.booking;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowOvertimeModal)) {
                    return false;
                }
                ShowOvertimeModal showOvertimeModal = (ShowOvertimeModal) other;
                if (!Intrinsics.b(this.booking, showOvertimeModal.booking)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.booking.hashCode();
            }

            @Override
            public String toString() {
                return "ShowOvertimeModal(booking=" + this.booking + ")";
            }
        }

        /**
         * Station details opened from RentalStationInfoTapped, together with the current provider.
         */
        public static final class ShowRentalStationInfoModal extends Effect {
            private final Provider provider;
            private final RentalStation station;

            public ShowRentalStationInfoModal(Provider provider, RentalStation rentalStation) {
                Intrinsics.f(provider, "provider");
                Intrinsics.f(rentalStation, "station");
                this.provider = provider;
                this.station = rentalStation;
            }

            public final Provider getProvider() {
                return this.provider;
            }

            public final RentalStation getStation() {
                return this.station;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowRentalStationInfoModal)) {
                    return false;
                }
                ShowRentalStationInfoModal showRentalStationInfoModal = (ShowRentalStationInfoModal) other;
                if (!Intrinsics.b(this.provider, showRentalStationInfoModal.provider)) {
                    return false;
                }
                if (!Intrinsics.b(this.station, showRentalStationInfoModal.station)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.provider.hashCode() * 31) + this.station.hashCode();
            }

            @Override
            public String toString() {
                return "ShowRentalStationInfoModal(provider=" + this.provider + ", station=" + this.station + ")";
            }
        }

        /**
         * Wraps the details carried by SustainabilityDetailsTapped.
         */
        public static final class ShowSustainabilitySourceDetailsModal extends Effect {
            private final SustainabilitySourceDetails sourceDetails;

            public ShowSustainabilitySourceDetailsModal(SustainabilitySourceDetails sourceDetails) {
                Intrinsics.f(sourceDetails, "sourceDetails");
                this.sourceDetails = sourceDetails;
            }

            public final SustainabilitySourceDetails getSourceDetails() {
                return this.sourceDetails;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowSustainabilitySourceDetailsModal)) {
                    return false;
                }
                ShowSustainabilitySourceDetailsModal showSustainabilitySourceDetailsModal = (ShowSustainabilitySourceDetailsModal) other;
                if (!Intrinsics.b(this.sourceDetails, showSustainabilitySourceDetailsModal.sourceDetails)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.sourceDetails.hashCode();
            }

            @Override
            public String toString() {
                return "ShowSustainabilitySourceDetailsModal(sourceDetails=" + this.sourceDetails + ")";
            }
        }

        /**
         * Shown before leasing when requiresUnlockConfirmation() holds. reduce passes false for
         * both flags, plus the vehicle type or UNKNOWN.
         */
        public static final class ShowUnlockConfirmationModal extends Effect {
            private final boolean requiresDrivingLicence;
            private final boolean requiresHelmet;
            private final VehicleType vehicleType;

            public ShowUnlockConfirmationModal(boolean requiresDrivingLicence, boolean requiresHelmet, VehicleType vehicleType) {
                Intrinsics.f(vehicleType, "vehicleType");
                this.requiresDrivingLicence = requiresDrivingLicence;
                this.requiresHelmet = requiresHelmet;
                this.vehicleType = vehicleType;
            }

            public final boolean getRequiresDrivingLicence() {
                return this.requiresDrivingLicence;
            }

            public final boolean getRequiresHelmet() {
                return this.requiresHelmet;
            }

            public final VehicleType getVehicleType() {
                return this.vehicleType;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowUnlockConfirmationModal)) {
                    return false;
                }
                ShowUnlockConfirmationModal showUnlockConfirmationModal = (ShowUnlockConfirmationModal) other;
                if (this.requiresDrivingLicence != showUnlockConfirmationModal.requiresDrivingLicence) {
                    return false;
                }
                if (this.requiresHelmet != showUnlockConfirmationModal.requiresHelmet) {
                    return false;
                }
                if (this.vehicleType != showUnlockConfirmationModal.vehicleType) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // With both flags false, as reduce creates it, the hash is (0 × 31 + 0) × 31 plus
                // the vehicle type's hash, which is just vehicleType.hashCode().
                int iHashCode = (this.requiresDrivingLicence ? 1 : 0) * 31;
                return ((iHashCode + (this.requiresHelmet ? 1 : 0)) * 31) + this.vehicleType.hashCode();
            }

            @Override
            public String toString() {
                return "ShowUnlockConfirmationModal(requiresDrivingLicence=" + this.requiresDrivingLicence + ", requiresHelmet=" + this.requiresHelmet + ", vehicleType=" + this.vehicleType + ")";
            }
        }

        /**
         * Shown for a RESERVE tap when canReserve() holds and the booking has a vehicle.
         */
        public static final class ShowReserveConfirmationModal extends Effect {
            private final RentalVehicle vehicle;

            public ShowReserveConfirmationModal(RentalVehicle rentalVehicle) {
                Intrinsics.f(rentalVehicle, "vehicle");
                this.vehicle = rentalVehicle;
            }

            public final RentalVehicle getVehicle() {
                return this.vehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowReserveConfirmationModal)) {
                    return false;
                }
                ShowReserveConfirmationModal showReserveConfirmationModal = (ShowReserveConfirmationModal) other;
                if (!Intrinsics.b(this.vehicle, showReserveConfirmationModal.vehicle)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.vehicle.hashCode();
            }

            @Override
            public String toString() {
                return "ShowReserveConfirmationModal(vehicle=" + this.vehicle + ")";
            }
        }

        /**
         * Shown for a LEASE or FINISH tap without a user location when the matching provider check
         * holds.
         */
        public static final class ShowUserLocationModal extends Effect {
            private final Provider provider;

            public ShowUserLocationModal(Provider provider) {
                Intrinsics.f(provider, "provider");
                this.provider = provider;
            }

            public final Provider getProvider() {
                return this.provider;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowUserLocationModal)) {
                    return false;
                }
                ShowUserLocationModal showUserLocationModal = (ShowUserLocationModal) other;
                if (!Intrinsics.b(this.provider, showUserLocationModal.provider)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.provider.hashCode();
            }

            @Override
            public String toString() {
                return "ShowUserLocationModal(provider=" + this.provider + ")";
            }
        }

        /**
         * Request to move the booking to newStatus. sendUserLocation comes from canLease() for
         * LEASED and canFinish() for FINISHED, and is false for RESERVED and CANCELED. Producing
         * it also marks the matching action as pending.
         */
        public static final class UpdateBookingStatus extends Effect {
            private final RentalBookingStatus newStatus;
            private final String bookingId;
            private final boolean sendUserLocation;

            /**
             * Bit 4 of mask replaces the third argument with false. reduce passes false there as
             * well, so the flag is false either way.
             */
            public /* synthetic */ UpdateBookingStatus(RentalBookingStatus newStatus, String bookingId, boolean sendUserLocation, int mask, DefaultConstructorMarker defaultConstructorMarker) {
                this(newStatus, bookingId, (mask & 4) != 0 ? false : sendUserLocation);
            }

            public UpdateBookingStatus(RentalBookingStatus newStatus, String bookingId, boolean sendUserLocation) {
                Intrinsics.f(newStatus, "newStatus");
                Intrinsics.f(bookingId, "bookingId");
                this.newStatus = newStatus;
                this.bookingId = bookingId;
                this.sendUserLocation = sendUserLocation;
            }

            public final String getBookingId() {
                return this.bookingId;
            }

            /**
             * Returns newStatus; the getter name differs from the field name that equals and
             * toString use.
             */
            public final RentalBookingStatus getStatus() {
                return this.newStatus;
            }

            public final boolean getSendUserLocation() {
                return this.sendUserLocation;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UpdateBookingStatus)) {
                    return false;
                }
                UpdateBookingStatus updateBookingStatus = (UpdateBookingStatus) other;
                if (this.newStatus != updateBookingStatus.newStatus) {
                    return false;
                }
                if (!Intrinsics.b(this.bookingId, updateBookingStatus.bookingId)) {
                    return false;
                }
                if (this.sendUserLocation != updateBookingStatus.sendUserLocation) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hashes status, id and flag in equals order, the flag adding 1 or 0. Enum
                // hashCode is identity-based, so values are not stable between runs.
                int iHashCode = ((this.newStatus.hashCode() * 31) + this.bookingId.hashCode()) * 31;
                return iHashCode + (this.sendUserLocation ? 1 : 0);
            }

            @Override
            public String toString() {
                return "UpdateBookingStatus(newStatus=" + this.newStatus + ", bookingId=" + this.bookingId + ", sendUserLocation=" + this.sendUserLocation + ")";
            }

        }

        /**
         * Private, so subclasses must be nested here; the public marker overload below delegates
         * to it.
         */
        private Effect() {
        }

        public /* synthetic */ Effect(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Inputs to reduce: taps, lifecycle and data updates, and request results. The singleton
     * events carry no data and, without an equals override, compare by identity.
     */
    public static abstract class Event {
        private Event() {
        }

        public /* synthetic */ Event(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens the provider's about text when there is one; otherwise reduce keeps the current
         * effect.
         */
        public static final class AboutProviderTapped extends Event {
            public static final AboutProviderTapped instance = new AboutProviderTapped();

            private AboutProviderTapped() {
            }
        }

        /**
         * Makes reduce store the booking id as the update trigger and set ClearUpdateEffect.
         */
        public static final class BookingUpdateRequested extends Event {
            public static final BookingUpdateRequested instance = new BookingUpdateRequested();

            private BookingUpdateRequested() {
            }
        }

        /**
         * Result of a status or extension request. Success stores the returned booking, Failure
         * yields BookingRequestFailed, and both clear the pending action.
         */
        public static final class BookingUpdateResponseReturned extends Event {
            private final Result<RentalBooking> result;

            public BookingUpdateResponseReturned(Result<RentalBooking> result) {
                Intrinsics.f(result, "result");
                this.result = result;
            }

            public final Result<RentalBooking> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BookingUpdateResponseReturned)) {
                    return false;
                }
                BookingUpdateResponseReturned bookingUpdateResponseReturned = (BookingUpdateResponseReturned) other;
                if (!Intrinsics.b(this.result, bookingUpdateResponseReturned.result)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.result.hashCode();
            }

            @Override
            public String toString() {
                return "BookingUpdateResponseReturned(result=" + this.result + ")";
            }
        }

        /**
         * Active bookings plus the user's position. The position may be null, which makes
         * walkPathTriggerFor return null.
         */
        public static final class BookingsUpdated extends Event {
            private final List<RentalBooking> activeBookings;
            private final LatLng userLocation;

            public BookingsUpdated(List<RentalBooking> activeBookings, LatLng latLng) {
                Intrinsics.f(activeBookings, "activeBookings");
                this.activeBookings = activeBookings;
                this.userLocation = latLng;
            }

            public final List<RentalBooking> getActiveBookings() {
                return this.activeBookings;
            }

            public final LatLng getUserLocation() {
                return this.userLocation;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BookingsUpdated)) {
                    return false;
                }
                BookingsUpdated bookingsUpdated = (BookingsUpdated) other;
                if (!Intrinsics.b(this.activeBookings, bookingsUpdated.activeBookings)) {
                    return false;
                }
                if (!Intrinsics.b(this.userLocation, bookingsUpdated.userLocation)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int hashCode = this.activeBookings.hashCode() * 31;
                LatLng latLng = this.userLocation;
                return hashCode + (latLng == null ? 0 : latLng.hashCode());
            }

            @Override
            public String toString() {
                return "BookingsUpdated(activeBookings=" + this.activeBookings + ", userLocation=" + this.userLocation + ")";
            }
        }

        /**
         * Tap on a UiState button. A null userLocation is what lets LEASE and FINISH ask for the
         * location first.
         */
        public static final class ButtonTapped extends Event {
            private final ButtonAction buttonAction;
            private final LatLng userLocation;

            public ButtonTapped(ButtonAction buttonAction, LatLng latLng) {
                Intrinsics.f(buttonAction, "buttonAction");
                this.buttonAction = buttonAction;
                this.userLocation = latLng;
            }

            public final ButtonAction getButtonAction() {
                return this.buttonAction;
            }

            public final LatLng getUserLocation() {
                return this.userLocation;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ButtonTapped)) {
                    return false;
                }
                ButtonTapped buttonTapped = (ButtonTapped) other;
                if (this.buttonAction != buttonTapped.buttonAction) {
                    return false;
                }
                if (!Intrinsics.b(this.userLocation, buttonTapped.userLocation)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int iHashCode = this.buttonAction.hashCode() * 31;
                LatLng latLng = this.userLocation;
                return iHashCode + (latLng == null ? 0 : latLng.hashCode());
            }

            @Override
            public String toString() {
                return "ButtonTapped(buttonAction=" + this.buttonAction + ", userLocation=" + this.userLocation + ")";
            }
        }

        /**
         * Carries support info whose phone number reduce forwards unchanged.
         */
        public static final class CallSupportTapped extends Event {
            private final SupportInfo supportInfo;

            public CallSupportTapped(SupportInfo supportInfo) {
                Intrinsics.f(supportInfo, "supportInfo");
                this.supportInfo = supportInfo;
            }

            public final SupportInfo getSupportInfo() {
                return this.supportInfo;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CallSupportTapped)) {
                    return false;
                }
                CallSupportTapped callSupportTapped = (CallSupportTapped) other;
                if (!Intrinsics.b(this.supportInfo, callSupportTapped.supportInfo)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.supportInfo.hashCode();
            }

            @Override
            public String toString() {
                return "CallSupportTapped(supportInfo=" + this.supportInfo + ")";
            }
        }

        /**
         * Sends the CANCELED update directly and marks CANCEL pending.
         */
        public static final class CancelRequested extends Event {
            public static final CancelRequested instance = new CancelRequested();

            private CancelRequested() {
            }
        }

        /**
         * Replaces the current effect with DismissEffect.
         */
        public static final class ClearEffectRequested extends Event {
            public static final ClearEffectRequested instance = new ClearEffectRequested();

            private ClearEffectRequested() {
            }
        }

        /**
         * Both fields may be null. A null user clears the payment state, and a null location gives
         * no walk path trigger.
         */
        public static final class DidEnterForeground extends Event {
            private final User user;
            private final LatLng userLocation;

            public DidEnterForeground(User user, LatLng latLng) {
                this.user = user;
                this.userLocation = latLng;
            }

            public final User getUser() {
                return this.user;
            }

            public final LatLng getUserLocation() {
                return this.userLocation;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof DidEnterForeground)) {
                    return false;
                }
                DidEnterForeground didEnterForeground = (DidEnterForeground) other;
                if (!Intrinsics.b(this.user, didEnterForeground.user)) {
                    return false;
                }
                if (!Intrinsics.b(this.userLocation, didEnterForeground.userLocation)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                User user2 = this.user;
                int iHashCode = (user2 == null ? 0 : user2.hashCode()) * 31;
                LatLng latLng = this.userLocation;
                return iHashCode + (latLng != null ? latLng.hashCode() : 0);
            }

            @Override
            public String toString() {
                return "DidEnterForeground(user=" + this.user + ", userLocation=" + this.userLocation + ")";
            }
        }

        /**
         * reduce picks the help modal, the support number, the FAQ link or no change, depending on
         * what the provider offers.
         */
        public static final class HelpTapped extends Event {
            public static final HelpTapped instance = new HelpTapped();

            private HelpTapped() {
            }
        }

        /**
         * Carries the manual sections that OpenProviderManuals will show.
         */
        public static final class HowItWorksTapped extends Event {
            private final List<ManualSection> manualSections;

            public HowItWorksTapped(List<ManualSection> manualSections) {
                Intrinsics.f(manualSections, "manualSections");
                this.manualSections = manualSections;
            }

            public final List<ManualSection> getManualSections() {
                return this.manualSections;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof HowItWorksTapped)) {
                    return false;
                }
                HowItWorksTapped howItWorksTapped = (HowItWorksTapped) other;
                if (!Intrinsics.b(this.manualSections, howItWorksTapped.manualSections)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.manualSections.hashCode();
            }

            @Override
            public String toString() {
                return "HowItWorksTapped(manualSections=" + this.manualSections + ")";
            }
        }

        /**
         * Sends the LEASED update without the checks of a LEASE tap.
         */
        public static final class LeaseRequested extends Event {
            public static final LeaseRequested instance = new LeaseRequested();

            private LeaseRequested() {
            }
        }

        /**
         * Produces a copy that keeps every field except the effect, which becomes null.
         */
        public static final class NoChange extends Event {
            public static final NoChange instance = new NoChange();

            private NoChange() {
            }
        }

        /**
         * Carries the FAQ whose web link becomes OpenFaq.
         */
        public static final class ProviderFaqTapped extends Event {
            private final Faq faq;

            public ProviderFaqTapped(Faq faq) {
                Intrinsics.f(faq, "faq");
                this.faq = faq;
            }

            public final Faq getFaq() {
                return this.faq;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProviderFaqTapped)) {
                    return false;
                }
                ProviderFaqTapped providerFaqTapped = (ProviderFaqTapped) other;
                if (!Intrinsics.b(this.faq, providerFaqTapped.faq)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.faq.hashCode();
            }

            @Override
            public String toString() {
                return "ProviderFaqTapped(faq=" + this.faq + ")";
            }
        }

        /**
         * Any part may be null; reduce keeps the stored manual for each null part.
         */
        public static final class ProviderManualUpdated extends Event {
            private final List<ManualSection> howItWorksManual;
            private final ManualSection howToStartManual;
            private final ManualSection howToEndManual;

            public ProviderManualUpdated(List<ManualSection> list, ManualSection manualSection, ManualSection manualSection2) {
                this.howItWorksManual = list;
                this.howToStartManual = manualSection;
                this.howToEndManual = manualSection2;
            }

            public final List<ManualSection> getHowItWorksManual() {
                return this.howItWorksManual;
            }

            public final ManualSection getHowToEndManual() {
                return this.howToEndManual;
            }

            public final ManualSection getHowToStartManual() {
                return this.howToStartManual;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProviderManualUpdated)) {
                    return false;
                }
                ProviderManualUpdated providerManualUpdated = (ProviderManualUpdated) other;
                if (!Intrinsics.b(this.howItWorksManual, providerManualUpdated.howItWorksManual)) {
                    return false;
                }
                if (!Intrinsics.b(this.howToStartManual, providerManualUpdated.howToStartManual)) {
                    return false;
                }
                if (!Intrinsics.b(this.howToEndManual, providerManualUpdated.howToEndManual)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                List<ManualSection> list = this.howItWorksManual;
                int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
                ManualSection manualSection = this.howToStartManual;
                int iHashCode2 = (iHashCode + (manualSection == null ? 0 : manualSection.hashCode())) * 31;
                ManualSection manualSection2 = this.howToEndManual;
                return iHashCode2 + (manualSection2 != null ? manualSection2.hashCode() : 0);
            }

            @Override
            public String toString() {
                return "ProviderManualUpdated(howItWorksManual=" + this.howItWorksManual + ", howToStartManual=" + this.howToStartManual + ", howToEndManual=" + this.howToEndManual + ")";
            }
        }

        /**
         * Station to show in ShowRentalStationInfoModal.
         */
        public static final class RentalStationInfoTapped extends Event {
            private final RentalStation station;

            public RentalStationInfoTapped(RentalStation rentalStation) {
                Intrinsics.f(rentalStation, "station");
                this.station = rentalStation;
            }

            public final RentalStation getStation() {
                return this.station;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RentalStationInfoTapped)) {
                    return false;
                }
                RentalStationInfoTapped rentalStationInfoTapped = (RentalStationInfoTapped) other;
                if (!Intrinsics.b(this.station, rentalStationInfoTapped.station)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.station.hashCode();
            }

            @Override
            public String toString() {
                return "RentalStationInfoTapped(station=" + this.station + ")";
            }
        }

        /**
         * Sends the RESERVED update with sendUserLocation false, without the confirmation check of
         * a RESERVE tap.
         */
        public static final class ReserveRequested extends Event {
            public static final ReserveRequested instance = new ReserveRequested();

            private ReserveRequested() {
            }
        }

        /**
         * Source details for ShowSustainabilitySourceDetailsModal.
         */
        public static final class SustainabilityDetailsTapped extends Event {
            private final SustainabilitySourceDetails sourceDetails;

            public SustainabilityDetailsTapped(SustainabilitySourceDetails sourceDetails) {
                Intrinsics.f(sourceDetails, "sourceInfo");
                this.sourceDetails = sourceDetails;
            }

            public final SustainabilitySourceDetails getSourceDetails() {
                return this.sourceDetails;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SustainabilityDetailsTapped)) {
                    return false;
                }
                SustainabilityDetailsTapped sustainabilityDetailsTapped = (SustainabilityDetailsTapped) other;
                if (!Intrinsics.b(this.sourceDetails, sustainabilityDetailsTapped.sourceDetails)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.sourceDetails.hashCode();
            }

            @Override
            public String toString() {
                return "SustainabilityDetailsTapped(sourceInfo=" + this.sourceDetails + ")";
            }
        }

        /**
         * User whose default payment option replaces the payment state; a null user sets that
         * state to null.
         */
        public static final class UserUpdated extends Event {
            private final User user;

            public UserUpdated(User user) {
                this.user = user;
            }

            public final User getUser() {
                return this.user;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UserUpdated)) {
                    return false;
                }
                UserUpdated userUpdated = (UserUpdated) other;
                if (!Intrinsics.b(this.user, userUpdated.user)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                User user2 = this.user;
                return user2 == null ? 0 : user2.hashCode();
            }

            @Override
            public String toString() {
                return "UserUpdated(user=" + this.user + ")";
            }
        }

        /**
         * Result of the walk path lookup. Only a Success whose response has a path changes the
         * state.
         */
        public static final class WalkPathFetched extends Event {
            private final Result<WalkPathResponse> result;

            public WalkPathFetched(Result<WalkPathResponse> result) {
                Intrinsics.f(result, "result");
                this.result = result;
            }

            public final Result<WalkPathResponse> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof WalkPathFetched)) {
                    return false;
                }
                WalkPathFetched walkPathFetched = (WalkPathFetched) other;
                if (!Intrinsics.b(this.result, walkPathFetched.result)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.result.hashCode();
            }

            @Override
            public String toString() {
                return "WalkPathFetched(result=" + this.result + ")";
            }
        }

    }

    /**
     * View model produced by toUiState. Besides its getters, it builds map annotations and route
     * points on request from the booking, station, target location and walk path it holds.
     */
    public static final class UiState {

        private final RentalBooking rentalBooking;
        /**
         * Already sorted by ButtonAction order in toUiState.
         */
        private final List<BookingActionButtonState<ButtonAction>> buttons;
        private final List<ManualSection> howItWorksData;
        /**
         * The booking location's station, or null; mapAnnotations builds a station from
         * targetLocation when this is null.
         */
        private final RentalStation station;
        /**
         * Booking location from RentalBookingUtilsKt.getLocation. It feeds the built station in
         * mapAnnotations and the first point of routePoints.
         */
        private final Location targetLocation;
        private final WalkPath walkPath;
        /**
         * True when the payment state lists at least one available method.
         */
        private final boolean showPaymentWithTripPurpose;
        private final PaymentMethodState chosenPaymentMethod;
        /**
         * toUiState passes false here.
         */
        private final boolean chosenPaymentMethodCanChange;
        /**
         * The selected trip purpose of the chosen payment method, the list's first purpose, or
         * null.
         */
        private final TripPurpose tripPurpose;

        public UiState(RentalBooking rentalBooking, List<BookingActionButtonState<ButtonAction>> buttons, List<ManualSection> howItWorksData, RentalStation station, Location targetLocation, WalkPath walkPath, boolean showPaymentWithTripPurpose, PaymentMethodState chosenPaymentMethod, boolean chosenPaymentMethodCanChange, TripPurpose tripPurpose) {

            Intrinsics.f(rentalBooking, "rentalBooking");
            Intrinsics.f(buttons, "buttons");
            this.rentalBooking = rentalBooking;
            this.buttons = buttons;
            this.howItWorksData = howItWorksData;
            this.station = station;
            this.targetLocation = targetLocation;
            this.walkPath = walkPath;
            this.showPaymentWithTripPurpose = showPaymentWithTripPurpose;
            this.chosenPaymentMethod = chosenPaymentMethod;
            this.chosenPaymentMethodCanChange = chosenPaymentMethodCanChange;
            this.tripPurpose = tripPurpose;

        }

        /**
         * Returns at most one station annotation followed by walk steps. The station is the stored
         * one, or one built from targetLocation, or none.
         */
        public final List<Object> mapAnnotations(LatLng userLocation) {

            Provider provider = rentalBooking.getProvider();
            RentalVehicle vehicle = this.rentalBooking.getVehicle();
            ProviderRentalStationAnnotation providerRentalStationAnnotation = null;

            // The built station's first argument is the vehicle id, or the booking id when the
            // vehicle or its id is missing. It takes the vehicle type when there is a vehicle and
            // passes an empty list where availabilities are expected.
            RentalStation station = this.station != null ? this.station : this.targetLocation != null ?
                new RentalStation(vehicle == null || vehicle.getId() == null ? this.rentalBooking.getId() : vehicle.getId(),
                    provider.getId(),
                    this.targetLocation, new StationOperator("", null), CollectionUtils.emptyList(),
                    vehicle == null ? null : vehicle.getType(),
                        null,
                        null
                ) : null;

            List<Object> emptyList = CollectionUtils.emptyList();

            if (station != null) {
                RentalStationWithAvailabilities stationWithAvailabilities = new
                        RentalStationWithAvailabilities(station, CollectionUtils.emptyList(), null);
                // Marker colours come from the provider's colour and accent colour through
                // ColorUtils2.colorOrDefault.
                Ingredient ingredient = new Ingredient(provider.getIcon(),
                        ColorUtils2.colorOrDefault(provider.getColor(), 0, 1, null),
                        ColorUtils2.colorOrDefault(provider.getAccentColor(), 0, 1, null));

                // The annotation is built at AnnotationSize.LARGE from the provider, the wrapped
                // station and the colour ingredient.
                providerRentalStationAnnotation = new ProviderRentalStationAnnotation(provider,
                        stationWithAvailabilities,
                        ingredient, null, false, false, AnnotationSize.LARGE);
            }

            List<Object> annotations = CollectionUtilsKt.plusNotNull(emptyList, providerRentalStationAnnotation);

            WalkPath walkPath = this.getWalkPath();

            // Walk steps from TripUtils.buildWalkSteps are appended only when both userLocation
            // and the walk path are present.
            return CollectionUtilsKt.plusAllNullable(annotations, userLocation != null && walkPath != null
                    ?  TripUtils.buildWalkSteps(walkPath, userLocation) : null);

        }

        /**
         * Builds two points, target coordinate first and the given position second. Either may be
         * null, since the array goes to CollectionUtils.listOf as is.
         */
        public final List<LatLng> routePoints(LatLng latLng)
        {
            LatLng[] latLngArr = new LatLng[2];
            Location targetLocation = this.targetLocation;
            latLngArr[0] = targetLocation == null ? null : targetLocation.getCoordinate();
            latLngArr[1] = latLng;

            return CollectionUtils.listOf(latLngArr);
        }

        public final List<BookingActionButtonState<ButtonAction>> getButtons() {

            return this.buttons;

        }

        public final PaymentMethodState getChosenPaymentMethod() {

            return this.chosenPaymentMethod;

        }

        public final boolean getChosenPaymentMethodCanChange() {

            return this.chosenPaymentMethodCanChange;

        }

        public final List<ManualSection> getHowItWorksData() {

            return this.howItWorksData;

        }

        public final RentalBooking getRentalBooking() {

            return this.rentalBooking;

        }

        public final boolean getShowPaymentWithTripPurpose() {

            return this.showPaymentWithTripPurpose;

        }

        public final RentalStation getStation() {

            return this.station;

        }

        public final TripPurpose getTripPurpose() {

            return this.tripPurpose;

        }

        public final WalkPath getWalkPath() {

            return this.walkPath;

        }

        /**
         * Compares all ten fields in declaration order; the two booleans use !=, and the rest go
         * through Intrinsics.b.
         */
        @Override // java.lang.Object

        public boolean equals(Object obj) {

            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UiState)) {
                return false;
            }
            UiState
                    ui2 = (UiState) obj;
            if (!Intrinsics.b(this.rentalBooking, ui2.rentalBooking)) {
                return false;
            }
            if (!Intrinsics.b(this.buttons, ui2.buttons)) {
                return false;
            }
            if (!Intrinsics.b(this.howItWorksData, ui2.howItWorksData)) {
                return false;
            }
            if (!Intrinsics.b(this.station, ui2.station)) {
                return false;
            }
            if (!Intrinsics.b(this.targetLocation, ui2.targetLocation)) {
                return false;
            }
            if (!Intrinsics.b(this.walkPath, ui2.walkPath)) {
                return false;
            }
            if (this.showPaymentWithTripPurpose != ui2.showPaymentWithTripPurpose) {
                return false;
            }
            if (!
                    Intrinsics.b(this.chosenPaymentMethod, ui2.chosenPaymentMethod)) {
                return false;
            }
            if (this.chosenPaymentMethodCanChange != ui2.chosenPaymentMethodCanChange) {
                return false;
            }
            if (!Intrinsics.b(this.tripPurpose, ui2.tripPurpose)) {
                return false;
            }
            return true;

        }

        @Override
        public int hashCode() {

            // A 31-based hash in the same field order as equals; nullable fields add 0 and
            // booleans add 1 or 0.
            int iHashCode = ((this.rentalBooking.hashCode() * 31) + this.buttons.hashCode()) * 31;
            List<ManualSection> list = this.howItWorksData;
            int iHashCode2 = (iHashCode + (list == null ? 0 : list.hashCode())) * 31;
            RentalStation rentalStation = this.station;
            int iHashCode3 = (iHashCode2 + (rentalStation == null ? 0 : rentalStation.hashCode())) * 31;
            Location location = this.targetLocation;
            int iHashCode4 = (iHashCode3 + (location == null ? 0 : location.hashCode())) * 31;
            WalkPath walkPath = this.walkPath;
            int iHashCode5 = (iHashCode4 + (walkPath == null ? 0 : walkPath.hashCode())) * 31;
            int iHashCode6 = (iHashCode5 + (this.showPaymentWithTripPurpose ? 1 : 0)) * 31;
            PaymentMethodState chosenPaymentMethodState = this.chosenPaymentMethod;
            int iHashCode7 = (iHashCode6 + (chosenPaymentMethodState == null ? 0 : chosenPaymentMethodState.hashCode())) * 31;
            int iHashCode8 = (iHashCode7 + (this.chosenPaymentMethodCanChange ? 1 : 0)) * 31;
            TripPurpose tripPurpose = this.tripPurpose;
            return iHashCode8 + (tripPurpose != null ? tripPurpose.hashCode() : 0);

        }

        @Override
        public String toString() {

            return "Ui(rentalBooking=" + this.rentalBooking + ", buttons=" + this.buttons + ", howItWorksData=" + this.howItWorksData + ", station=" + this.station + ", targetLocation=" + this.targetLocation + ", walkPath=" + this.walkPath + ", showPaymentWithTripPurpose=" + this.showPaymentWithTripPurpose + ", chosenPaymentMethod=" + this.chosenPaymentMethod + ", chosenPaymentMethodCanChange=" + this.chosenPaymentMethodCanChange + ", tripPurpose=" + this.tripPurpose + ")";

        }

    }

}
