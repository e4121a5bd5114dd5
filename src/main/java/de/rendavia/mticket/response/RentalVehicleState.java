/*
 * Holds the immutable state of the rental vehicle detail screen and moves it forward as a reducer.
 * reduce takes a RentalEvent and returns either this or a new state built through copy$default,
 * whose bitmask decides which fields are replaced. Navigation and network work are not run here.
 * Each event that needs such work stores a RentalFlowAction in effect for the screen to carry out,
 * and later events report the outcome back: requirements fetched, booking created or walk path
 * fetched. getUiState turns the current fields into the action button label and the adapter data,
 * and Factory.create builds the first state from a user that may be null, which stands for logged
 * out.
 */
package de.rendavia.mticket.response;

import com.vallato.core.R;
import com.vallato.core.model.DrivingLicenceRequirement;
import com.vallato.core.model.DrivingLicenceRequirementStatus;
import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderAccountIntent;
import com.vallato.core.model.ProviderAccountType;
import com.vallato.core.model.ProviderRequirementRequest;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.RequirementKt;
import com.vallato.core.model.StationAvailability;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.WalkPath;
import com.vallato.core.model.WalkPathResponse;
import com.vallato.networking.Status;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * reduce never changes an instance; it either returns this or a fresh copy. equals compares all
 * seventeen fields, so a transition that changes nothing through copy$default yields an equal but
 * distinct object.
 */
public final class RentalVehicleState implements Reducer<RentalVehicleState, RentalEvent> {
    /**
     * The Factory instance this class creates, reached from the static create below.
     */
    public static final Factory Factory = new Factory(null);

    /** The companion's factory as a static, the form the screen calls it in. */
    public static RentalVehicleState create(Provider provider, StationAvailability stationAvailability, RentalTripMode tripMode, RentalStationWithAvailabilities startStation, RentalStationWithAvailabilities endStation, User user, long rentalStartDateMillis, long rentalEndDateMillis, List<ManualSection> keySection, String selectedTripPurposeId) {
        // Forwards every argument unchanged, so all initialization rules live in Factory.create.
        return Factory.create(provider, stationAvailability, tripMode, startStation, endStation, user, rentalStartDateMillis, rentalEndDateMillis, keySection, selectedTripPurposeId);
    }
    private final Provider provider;
    /**
     * Source of the vehicle; getVehicle reads it on each call rather than keeping a separate copy.
     */
    private final StationAvailability stationAvailability;
    private final RentalTripMode tripMode;
    /**
     * True exactly when the user last given to the factory, ScreenOpened or UserUpdated was
     * non-null.
     */
    private final boolean isLoggedIn;
    /**
     * Both window bounds are only read when a booking starts, where they are formatted as strings,
     * and by getUiState for display.
     */
    private final long rentalStartDateMillis;
    private final long rentalEndDateMillis;
    private final RentalStationWithAvailabilities startStation;
    /**
     * Null means the rental ends at the start station, the fallback both getUiState and
     * withReservation apply.
     */
    private final RentalStationWithAvailabilities endStation;
    /**
     * Null when logged out; fed to the provider checks that pick the button label and the
     * reserve-tap route.
     */
    private final List<ProviderAccount> providerAccounts;
    /**
     * Null when logged out; a pending intent here sends a reserve tap to the registration steps
     * before any account check.
     */
    private final List<ProviderAccountIntent> providerAccountIntents;
    /**
     * Starts as the key section passed to the factory and is replaced whole by
     * ProviderManualUpdated.
     */
    private final List<ManualSection> howItWorksManual;
    /**
     * Begins as the start station's path and is replaced only by a non-null fetched path.
     */
    private final WalkPath walkPath;
    /**
     * Null when logged out; supplies the chosen payment method, that method's trip purposes and
     * the list of all methods.
     */
    private final UserPaymentMethodState userPaymentMethodState;
    /**
     * May name a purpose that the chosen method lacks; lookups then fall back to the method's
     * first purpose.
     */
    private final String selectedTripPurposeId;
    /**
     * True while a requirement check or booking request is outstanding; set by the no-account
     * branch and withReservation, reset to false by requirement results and booking failures.
     */
    private final boolean buttonInProgress;
    /**
     * Set on ScreenOpened to ask for a walk path from the user to the start station; UserUpdated
     * and most other events keep it.
     */
    private final WalkPathTrigger walkPathTrigger;
    /**
     * Pending one-shot action for the screen; most events overwrite it, Retried clears it, and
     * data-only events keep it.
     */
    private final RentalFlowAction effect;

    public /* synthetic */ RentalVehicleState(Provider provider, StationAvailability stationAvailability, RentalTripMode tripMode, boolean isLoggedIn, long rentalStartDateMillis, long rentalEndDateMillis, RentalStationWithAvailabilities startStation, RentalStationWithAvailabilities endStation, List providerAccounts, List providerAccountIntents, List keySection, WalkPath walkPath, UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId, boolean buttonInProgress, WalkPathTrigger walkPathTrigger, RentalFlowAction effect, int i, DefaultConstructorMarker constructorMarker) {
        // Bits of i choose defaults for the trailing parameters: 2048 takes startStation.getPath()
        // instead of walkPath, 16384 forces buttonInProgress false, and 4096, 8192, 32768 and
        // 65536 null the payment state, trip purpose id, trigger and effect. Factory.create passes
        // 116736 = 65536 + 32768 + 16384 + 2048, so its explicit payment state and trip purpose id
        // survive while its null walkPath becomes the start station's path.
        this(provider, stationAvailability, tripMode, isLoggedIn, rentalStartDateMillis, rentalEndDateMillis, startStation, endStation, providerAccounts, providerAccountIntents, keySection, (i & 2048) != 0 ? startStation.getPath() : walkPath, (i & 4096) != 0 ? null : userPaymentMethodState, (i & 8192) != 0 ? null : selectedTripPurposeId, (i & 16384) != 0 ? false : buttonInProgress, (i & 32768) != 0 ? null : walkPathTrigger, (i & 65536) != 0 ? null : effect);
    }

    public RentalVehicleState(Provider provider, StationAvailability stationAvailability, RentalTripMode tripMode, boolean isLoggedIn, long rentalStartDateMillis, long rentalEndDateMillis, RentalStationWithAvailabilities startStation, RentalStationWithAvailabilities endStation, List<ProviderAccount> providerAccounts, List<ProviderAccountIntent> providerAccountIntents, List<ManualSection> howItWorksManual, WalkPath walkPath, UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId, boolean buttonInProgress, WalkPathTrigger walkPathTrigger, RentalFlowAction effect) {
        // Only these four references are checked and fail fast on null; every other reference
        // field accepts null.
        Intrinsics.checkNotNull(provider, "provider");
        Intrinsics.checkNotNull(stationAvailability, "stationAvailability");
        Intrinsics.checkNotNull(tripMode, "tripMode");
        Intrinsics.checkNotNull(startStation, "startStation");
        this.provider = provider;
        this.stationAvailability = stationAvailability;
        this.tripMode = tripMode;
        this.isLoggedIn = isLoggedIn;
        this.rentalStartDateMillis = rentalStartDateMillis;
        this.rentalEndDateMillis = rentalEndDateMillis;
        this.startStation = startStation;
        this.endStation = endStation;
        this.providerAccounts = providerAccounts;
        this.providerAccountIntents = providerAccountIntents;
        this.howItWorksManual = howItWorksManual;
        this.walkPath = walkPath;
        this.userPaymentMethodState = userPaymentMethodState;
        this.selectedTripPurposeId = selectedTripPurposeId;
        this.buttonInProgress = buttonInProgress;
        this.walkPathTrigger = walkPathTrigger;
        this.effect = effect;
    }

    public final Provider getProvider() {
        return this.provider;
    }

    public final RentalVehicle getVehicle() {
        // Read through stationAvailability each time, so it always matches the stored
        // availability.
        return this.stationAvailability.getVehicle();
    }

    public final WalkPathTrigger getWalkPathTrigger() {
        return this.walkPathTrigger;
    }

    /**
     * Builds the view data on each call from the stored fields; nothing is cached between calls.
     */
    public final RentalVehicleUiState getUiState() {
        boolean canStart = !this.buttonInProgress;
        // Label precedence: a running request shows the reserving text for the vehicle type, then
        // a logged-out user sees login-and-reserve, then a provider that isConnectable reports for
        // the stored accounts shows link-and-reserve, otherwise the reserve text for the vehicle
        // type.
        TitleState actionState = this.buttonInProgress ? (TitleState) new TitleState.StartingBooking(VehicleSharingKt.getReservingButtonRes(getVehicle().getType())) : !this.isLoggedIn ? (TitleState) new TitleState.Login(R.string.VEHICLE_SHARING_BUTTON_LOGIN_AND_RESERVE) : ProviderExtensionsKt.isConnectable(this.provider, this.providerAccounts) ? (TitleState) new TitleState.LinkAccount(R.string.VEHICLE_SHARING_ACTION_LINK_AND_RESERVE) : (TitleState) new TitleState.StartBooking(VehicleSharingKt.getReserveButtonRes(getVehicle().getType()));
        RentalVehicle vehicle = getVehicle();
        Provider provider = this.provider;
        RentalStationWithAvailabilities rentalStationWithAvailabilities = this.startStation;
        RentalStationWithAvailabilities rentalStationWithAvailabilities2 = this.endStation;
        // Without an end station the trip is shown as returning to the start station.
        RentalStationWithAvailabilities it = rentalStationWithAvailabilities2 == null ? rentalStationWithAvailabilities : rentalStationWithAvailabilities2;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        // Stays null when logged out, so no method is marked as chosen.
        PaymentMethodState.ChosenPaymentMethodState chosenPaymentMethodState = null;
        if (userPaymentMethodState != null) {
            PaymentMethod method = userPaymentMethodState.getPaymentMethod();
            chosenPaymentMethodState = new PaymentMethodState.ChosenPaymentMethodState(method);
        }
        PaymentMethodState.ChosenPaymentMethodState chosenPaymentMethodState2 = chosenPaymentMethodState;
        // The first boolean is true only when a payment state exists with a non-empty method list.
        // The second needs no request in progress and more than one method, so a user with exactly
        // one method sees it but cannot change it. The trip purpose passed here uses the same
        // fallback as withReservation, so it is the one a booking would send.
        return new RentalVehicleUiState(new RentalAdapterData(vehicle, provider, howItWorksManual, rentalStationWithAvailabilities, it, rentalStartDateMillis, rentalEndDateMillis, !ListUtils.isNullOrEmpty(userPaymentMethodState == null ? null : userPaymentMethodState.getPaymentMethods()), chosenPaymentMethodState2, canStart && (userPaymentMethodState != null && (userPaymentMethodState.getPaymentMethods().size() > 1)), findSelectedTripPurpose()), CollectionUtils.emptyList(), actionState, this.walkPath);
    }

    public final RentalFlowAction getEffect() {
        return this.effect;
    }

    /**
     * Resolves the purpose from the chosen payment method's list: the entry whose id equals
     * selectedTripPurposeId, else the first entry. For purposes [A, B] a stored id of B gives B,
     * an id matching no entry gives A, and an empty list, a null list or no payment state gives
     * null.
     */
    private final TripPurpose findSelectedTripPurpose() {
        TripPurpose tripPurpose;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        Object obj = null;
        if (userPaymentMethodState != null) {
            List<TripPurpose> it = userPaymentMethodState.getPaymentMethod().getTripPurposes();
            if (it != null) {
                Iterator<TripPurpose> it2 = it.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object element = it2.next();
                    if (Intrinsics.areEqual(((TripPurpose) element).getId(), this.selectedTripPurposeId)) {
                        obj = element;
                        break;
                    }
                }
                // The fallback means an id that matches nothing still yields a purpose whenever
                // the list is non-empty.
                if (((TripPurpose) obj) == null) {
                    obj = CollectionUtils.firstOrNull(it);
                }
                tripPurpose = (TripPurpose) obj;
                return tripPurpose;
            }
        }
        tripPurpose = null;
        return tripPurpose;
    }

    /**
     * Dispatches on the event type; every state change goes through copy$default. Mask 65535 keeps
     * all fields but effect, 49151 also takes buttonInProgress from its argument, and masks with
     * bit 65536 set keep the current effect. Any event outside the handled types reaches the final
     * else and throws NoWhenBranchMatchedException.
     */
    @Override
    public RentalVehicleState reduce(RentalEvent event) {
        Intrinsics.checkNotNull(event, "event");
        if ((event instanceof RentalEvent.ScreenOpened)) {
            RentalEvent.ScreenOpened screenOpened = (RentalEvent.ScreenOpened) event;
            LatLng userLocation = screenOpened.getUserLocation();
            // The user's presence alone decides login; a null user also nulls accounts, intents
            // and payment state.
            boolean userLoggedIn = screenOpened.getUser() != null;
            User user = screenOpened.getUser();
            List providerAccounts = user == null ? null : user.getProviderAccounts();
            User user2 = screenOpened.getUser();
            List providerAccountIntents = user2 == null ? null : user2.getProviderAccountIntents();
            User it = screenOpened.getUser();
            UserPaymentMethodState paymentState = it == null ? null : SharingMapper.toUserPaymentMethodState(it);
            // A walk path is requested only when none is stored and the user location is known;
            // the trigger carries the current time, the user location and the start station's
            // coordinate. Otherwise the earlier trigger is kept unchanged.
            WalkPathTrigger clear = this.walkPath != null || userLocation == null ? this.walkPathTrigger : new WalkPathTrigger(Long.valueOf(System.currentTimeMillis()), userLocation, this.startStation.getStation().getLocation().getCoordinate());
            RentalFlowAction flowAction = this.effect;
            ManualSection unfinishedOnboarding = screenOpened.getUnfinishedOnboarding();
            // Mask 27895 replaces isLoggedIn, accounts, intents, payment state, trigger and
            // effect. An unfinished onboarding section overrides any pending effect with
            // OpenProviderOnboarding; without one the current effect is passed back in explicitly.
            return copy$default(this, null, null, null, userLoggedIn, 0, 0, null, null, providerAccounts, providerAccountIntents, null, null, paymentState, null, false, clear, unfinishedOnboarding == null ? flowAction : new RentalFlowAction.OpenProviderOnboarding(getProvider().getId(), unfinishedOnboarding), 27895, null);
        } else if ((event instanceof RentalEvent.UserUpdated)) {
            User user3 = ((RentalEvent.UserUpdated) event).getUser();
            boolean z = user3 != null;
            User user4 = ((RentalEvent.UserUpdated) event).getUser();
            List providerAccounts2 = user4 == null ? null : user4.getProviderAccounts();
            User user5 = ((RentalEvent.UserUpdated) event).getUser();
            // Mask 126199 replaces isLoggedIn, accounts, intents and payment state. isLoggedIn
            // follows whether the updated user is present, so a null user here logs out and
            // clears the account data. The effect is kept.
            return copy$default(this, null, null, null, z, 0, 0, null, null, providerAccounts2, user5 == null ? null : user5.getProviderAccountIntents(), null, null, user3 == null ? null : SharingMapper.toUserPaymentMethodState(user3), null, false, null, null, 126199, null);
        } else if ((event instanceof RentalEvent.ReserveButtonTapped)) {
            // Gates run in a fixed order and the first that applies wins: login, pending
            // registration intent, connectable account, missing account, then the rental-start
            // check. Reordering them changes which action a user in several of these states gets;
            // a logged-out user, for instance, never reaches the account checks.
            if (!this.isLoggedIn) {
                // Logged out: emits the Reset action and leaves every other field as it was.
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, RentalFlowAction.Reset.INSTANCE, 65535, null);
            } else if (ProviderExtensionsKt.hasPendingIntent(this.provider, this.providerAccountIntents)) {
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.ShowFinishRegistrationSteps(this.provider, getVehicle().getType()), 65535, null);
            } else if (ProviderExtensionsKt.isConnectable(this.provider, this.providerAccounts)) {
                // Emits LinkAccount for the provider and vehicle type without touching
                // buttonInProgress.
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.LinkAccount(this.provider, getVehicle().getType()), 65535, null);
            } else if (!ProviderExtensionsKt.hasAccount(this.provider, this.providerAccounts)) {
                // No account yet: asks for the provider's requirements for a registered account
                // and sets buttonInProgress through mask 49151 with true, so the button shows the
                // reserving text until ProviderRequirementsFetched resets it.
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, true, null, new RentalFlowAction.CheckProviderRequirements(new ProviderRequirementRequest(this.provider.getId(), getVehicle().getType(), ProviderAccountType.REGISTERED)), 49151, null);
            } else if (ProviderExtensionsKt.isRentalStartAllowed(this.provider, this.tripMode, getVehicle())) {
                // When isRentalStartAllowed holds, the user is asked to confirm and the booking
                // starts on ReserveActionConfirmed; when it does not, the else branch starts the
                // booking at once.
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.PromptToConfirmReservation(getVehicle()), 65535, null);
            } else {
                return withReservation(((RentalEvent.ReserveButtonTapped) event).getUserLocation());
            }
        } else if ((event instanceof RentalEvent.ProviderRequirementsFetched)) {
            Result<ProviderWithRequirements> result = ((RentalEvent.ProviderRequirementsFetched) event).getResult();
            // Both outcomes reset buttonInProgress through mask 49151 with false; success hands
            // the fetched requirements to FulfillRequirements and failure shows the status.
            if ((result instanceof Result.Success)) {
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.FulfillRequirements((ProviderWithRequirements) ((Result.Success) ((RentalEvent.ProviderRequirementsFetched) event).getResult()).getValue(), getVehicle().getType()), 49151, null);
            } else if ((result instanceof Result.Failure)) {
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.ShowStatus(((Result.Failure) ((RentalEvent.ProviderRequirementsFetched) event).getResult()).getStatus()), 49151, null);
            } else {
                // A Result that is neither Success nor Failure throws instead of being ignored.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else if ((event instanceof RentalEvent.UserRequirementsFulfilled)) {
            // first requirement that carries driving licence details
            Requirement drivingLicenceRequirement = null;
            for (Requirement requirement : ((RentalEvent.UserRequirementsFulfilled) event).getRequirements()) {
                if (requirement.getDrivingLicence() != null) {
                    drivingLicenceRequirement = requirement;
                    break;
                }
            }
            DrivingLicenceRequirement drivingLicence = drivingLicenceRequirement == null ? null : drivingLicenceRequirement.getDrivingLicence();
            // A licence reported as EXPERIENCE_MISSING shows an ineligible error before the
            // pending test runs, so it wins even when nothing is pending. buttonInProgress is kept
            // by mask 65535.
            if ((drivingLicence == null ? null : drivingLicence.getStatus()) == DrivingLicenceRequirementStatus.EXPERIENCE_MISSING) {
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.ShowIneligibleError(this.provider.getName()), 65535, null);
            }
            // The booking starts only when no requirement is still pending and the event reports
            // fulfilment; otherwise this is returned, leaving effect and buttonInProgress as they
            // were.
            return (!RequirementKt.getPending(((RentalEvent.UserRequirementsFulfilled) event).getRequirements()) && ((RentalEvent.UserRequirementsFulfilled) event).getWasFulfilled()) ? withReservation(((RentalEvent.UserRequirementsFulfilled) event).getUserLocation()) : this;
        } else if ((event instanceof RentalEvent.ReserveActionConfirmed)) {
            // Starts the booking with the user location carried by the confirmation event.
            return withReservation(((RentalEvent.ReserveActionConfirmed) event).getUserLocation());
        } else if ((event instanceof RentalEvent.BookingCreated)) {
            Result<RentalBooking> result2 = ((RentalEvent.BookingCreated) event).getResult();
            if ((result2 instanceof Result.Success)) {
                // Success keeps buttonInProgress through mask 65535, so the button stays in its
                // reserving state while the booking screen opens.
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.OpenBookingNotifyBookingCreated((RentalBooking) ((Result.Success) ((RentalEvent.BookingCreated) event).getResult()).getValue()), 65535, null);
            } else if ((result2 instanceof Result.Failure)) {
                Status status = ((Result.Failure) ((RentalEvent.BookingCreated) event).getResult()).getStatus();
                com.vallato.core.model.Error errorDetails = StatusExtensionsKt.getError(status);
                ProviderWithRequirements requirementDetails = errorDetails == null ? null : errorDetails.getProviderWithRequirements();
                // A failure becomes FulfillRequirements only when the status matches the
                // requirements-not-met codes and its error carries provider requirements; if
                // either is missing it falls back to ShowStatus. Both paths reset buttonInProgress
                // through mask 49151.
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, !ErrorMatcher.matches(status, ErrorCodes.ErrorCodeSet.requirementsNotMet()) || requirementDetails == null ? new RentalFlowAction.ShowStatus(status) : new RentalFlowAction.FulfillRequirements(requirementDetails, getVehicle().getType()), 49151, null);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else if ((event instanceof RentalEvent.Dismissed)) {
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, RentalFlowAction.Dismiss.INSTANCE, 65535, null);
        } else if ((event instanceof RentalEvent.Cancelled)) {
            Faq faq = this.provider.getFaq();
            SupportInfo supportInfo = this.provider.getSupportInfo();
            RentalFlowAction flowAction2 = this.effect;
            // Picks the fullest help available: FAQ and support together give the help modal,
            // support alone opens support info with its phone number, FAQ alone opens its web URL,
            // and with neither the current effect is copied over unchanged.
            if (faq != null && supportInfo != null) {
                RentalFlowAction.OpenHelpModal openHelpModal = new RentalFlowAction.OpenHelpModal(faq, supportInfo, this.provider.getId(), getVehicle().getId(), getVehicle().getName());
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, openHelpModal, 65535, null);
            } else if (supportInfo != null) {
                RentalFlowAction.OpenSupportInfo openSupportInfo = new RentalFlowAction.OpenSupportInfo(supportInfo.getPhoneNumber());
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, openSupportInfo, 65535, null);
            } else if (faq != null) {
                RentalFlowAction.OpenFaq openFaq = new RentalFlowAction.OpenFaq(faq.getWebUrl());
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, openFaq, 65535, null);
            } else {
                RentalFlowAction effect = flowAction2;
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, effect, 65535, null);
            }
        } else if ((event instanceof RentalEvent.HowItWorksTapped)) {
            // Pricing is merged from the current vehicle and provider when the tap arrives,
            // alongside the sections carried by the event.
            RentalFlowAction.OpenHowItWorks openHowItWorks = new RentalFlowAction.OpenHowItWorks(getVehicle(), ((RentalEvent.HowItWorksTapped) event).getManualSections(), TripUtils.mergePricing(getVehicle(), this.provider));
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, openHowItWorks, 65535, null);
        } else if ((event instanceof RentalEvent.CallSupportTapped)) {
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.OpenSupportInfo(((RentalEvent.CallSupportTapped) event).getSupportInfo().getPhoneNumber()), 65535, null);
        } else if ((event instanceof RentalEvent.ProviderFaqTapped)) {
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.OpenFaq(((RentalEvent.ProviderFaqTapped) event).getFaq().getWebUrl()), 65535, null);
        } else if ((event instanceof RentalEvent.Reset)) {
            // A Reset event emits MarkOnboardingCompletion for the vehicle; it is not the Reset
            // action emitted when a logged-out user taps reserve.
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.MarkOnboardingCompletion(getVehicle()), 65535, null);
        } else if ((event instanceof RentalEvent.RentalStationInfoTapped)) {
            RentalFlowAction.ShowRentalStationInfoModal showRentalStationInfoModal = new RentalFlowAction.ShowRentalStationInfoModal(this.provider, ((RentalEvent.RentalStationInfoTapped) event).getStation());
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, showRentalStationInfoModal, 65535, null);
        } else if ((event instanceof RentalEvent.WalkPathFetched)) {
            Result<WalkPathResponse> result3 = ((RentalEvent.WalkPathFetched) event).getResult();
            // A failure, or a response without a path, keeps the stored walkPath, so a failed
            // fetch does not erase the start station's path set at creation.
            Result.Success success = result3 instanceof Result.Success ? (Result.Success) result3 : null;
            WalkPathResponse it2 = success == null ? null : (WalkPathResponse) success.getValue();
            WalkPath path = it2 == null ? null : it2.getPath();
            WalkPath walkPath = this.walkPath;
            if (path == null) {
                path = walkPath;
            }
            // Mask 129023 replaces only walkPath; effect and trigger are kept.
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, path, null, null, false, null, null, 129023, null);
        } else if ((event instanceof RentalEvent.ProviderManualUpdated)) {
            // Mask 130047 replaces only howItWorksManual.
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, ((RentalEvent.ProviderManualUpdated) event).getHowItWorksManual(), null, null, null, false, null, null, 130047, null);
        } else if ((event instanceof RentalEvent.Retried)) {
            // Mask 65535 with a null argument clears effect and keeps every other field.
            return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, null, 65535, null);
        } else if (Intrinsics.areEqual(event, RentalEvent.Refreshed.INSTANCE)) {
            // Refreshed offers the trip purpose picker when the chosen method has purposes.
            return withDefaultTripPurpose();
        } else {
            // Closed skips this block and goes on to the payment-details step below; any other
            // event reaching here must be one of the two listed or it throws.
            if (!Intrinsics.areEqual(event, RentalEvent.Closed.INSTANCE)) {
                if ((event instanceof RentalEvent.SustainabilityInfoTapped)) {
                    RentalFlowAction.ShowSustainabilitySourceDetailsModal showSustainabilitySourceDetailsModal = new RentalFlowAction.ShowSustainabilitySourceDetailsModal(((RentalEvent.SustainabilityInfoTapped) event).getSourceInfo());
                    return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, showSustainabilitySourceDetailsModal, 65535, null);
                } else if ((event instanceof RentalEvent.TripPurposeChanged)) {
                    // Mask 122879 replaces only selectedTripPurposeId. The id is stored without
                    // checking it against the method's purposes, and findSelectedTripPurpose falls
                    // back to the first purpose if it does not match.
                    return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, ((RentalEvent.TripPurposeChanged) event).getTripPurpose().getId(), false, null, null, 122879, null);
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // On Closed, a known payment state opens the details of the chosen method; without
            // one, control falls through and this is returned.
            UserPaymentMethodState paymentState = this.userPaymentMethodState;
            if (paymentState != null) {
                RentalFlowAction.OpenPaymentMethodDetails openPaymentMethodDetails = new RentalFlowAction.OpenPaymentMethodDetails(paymentState.getPaymentMethod());
                return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, openPaymentMethodDetails, 65535, null);
            }
        }
        // Reached only by Closed when there is no payment state.
        return this;
    }

    /**
     * Opens the trip purpose picker with the resolved purpose preselected, or returns this when
     * there is no payment state, the method has no purpose list, or no purpose can be resolved.
     */
    private final RentalVehicleState withDefaultTripPurpose() {
        List<TripPurpose> purposes;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        if (userPaymentMethodState == null) {
            purposes = null;
        } else {
            purposes = userPaymentMethodState.getPaymentMethod().getTripPurposes();
        }
        if (purposes == null) {
            return this;
        }
        TripPurpose selectedPurpose = findSelectedTripPurpose();
        if (selectedPurpose == null) {
            return this;
        }
        // The modal receives the full purpose list together with the resolved purpose to
        // preselect; the effect is the only field that changes.
        return purposes.isEmpty() ? this : copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, false, null, new RentalFlowAction.ShowChangeTripPurposeSelectModal(selectedPurpose, purposes), 65535, null);
    }

    /**
     * Assembles the StartBooking action from stored state and marks the button as in progress; the
     * caller supplies only the user location.
     */
    private final RentalVehicleState withReservation(LatLng userLocation) {
        Provider provider = this.provider;
        RentalVehicle vehicle = getVehicle();
        String id = this.stationAvailability.getId();
        RentalTripMode rentalTripMode = this.tripMode;
        RentalBookingStatus rentalBookingStatus = RentalBookingStatus.RESERVED;
        String id2 = this.startStation.getStation().getId();
        // Both bounds use the same pattern, with a literal T between date and time and a numeric
        // zone offset for the Z letter.
        String d = DateFormatter.format(this.rentalStartDateMillis, null, "yyyy-MM-dd'T'HH:mm:ssZ", 2, null);
        String d2 = DateFormatter.format(this.rentalEndDateMillis, null, "yyyy-MM-dd'T'HH:mm:ssZ", 2, null);
        RentalStationWithAvailabilities rentalStationWithAvailabilities = this.endStation;
        RentalStation station = rentalStationWithAvailabilities == null ? null : rentalStationWithAvailabilities.getStation();
        String id3 = station == null ? null : station.getId();
        // Without an end station the booking returns to the start station, the same fallback
        // getUiState uses.
        if (id3 == null) {
            id3 = this.startStation.getStation().getId();
        }
        // Uses the resolved purpose, so an unset or unknown id sends the method's first purpose,
        // and null only when the method has no purposes.
        TripPurpose findSelectedTripPurpose = findSelectedTripPurpose();
        String id4 = findSelectedTripPurpose == null ? null : findSelectedTripPurpose.getId();
        UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
        // No payment state sends a null payment method id.
        String id5 = userPaymentMethodState2 == null ? null : userPaymentMethodState2.getPaymentMethod().getId();
        RentalFlowAction.StartBooking startBooking = new RentalFlowAction.StartBooking(provider, vehicle, id, rentalTripMode, rentalBookingStatus, id2, d, d2, id3, userLocation, id4, id5);
        // Mask 49151 with true sets buttonInProgress, which switches the label to the reserving
        // text and blocks payment method changes until a booking failure or requirement result
        // resets it.
        return copy$default(this, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, true, null, startBooking, 49151, null);
    }

    /**
     * Full-argument builder that copy$default goes through; it repeats the constructor's four null
     * checks before constructing.
     */
    public final RentalVehicleState create(Provider provider2, StationAvailability stationAvailability2, RentalTripMode tripMode2, boolean isLoggedIn2, long rentalStartDateMillis2, long rentalEndDateMillis2, RentalStationWithAvailabilities startStation2, RentalStationWithAvailabilities endStation2, List<ProviderAccount> providerAccounts2, List<ProviderAccountIntent> providerAccountIntents2, List<ManualSection> keySection, WalkPath walkPath2, UserPaymentMethodState userPaymentMethodState2, String selectedTripPurposeId2, boolean buttonInProgress2, WalkPathTrigger walkPathTrigger2, RentalFlowAction effect2) {
        Intrinsics.checkNotNull(provider2, "provider");
        Intrinsics.checkNotNull(stationAvailability2, "stationAvailability");
        Intrinsics.checkNotNull(tripMode2, "tripMode");
        Intrinsics.checkNotNull(startStation2, "startStation");
        return new RentalVehicleState(provider2, stationAvailability2, tripMode2, isLoggedIn2, rentalStartDateMillis2, rentalEndDateMillis2, startStation2, endStation2, providerAccounts2, providerAccountIntents2, keySection, walkPath2, userPaymentMethodState2, selectedTripPurposeId2, buttonInProgress2, walkPathTrigger2, effect2);
    }

    /**
     * Each set bit of i keeps the current field and each clear bit takes the passed argument, bits
     * following the constructor parameters from 1 for provider up to 65536 for effect. For 49151,
     * every bit from 1 to 32768 except 16384 is set, so only buttonInProgress and effect come from
     * the arguments.
     */
    public static /* synthetic */ RentalVehicleState copy$default(RentalVehicleState rentalVehicleState, Provider provider2, StationAvailability stationAvailability2, RentalTripMode rentalTripMode, boolean z, long j, long j2, RentalStationWithAvailabilities rentalStationWithAvailabilities, RentalStationWithAvailabilities rentalStationWithAvailabilities2, List list, List list2, List list3, WalkPath walkPath2, UserPaymentMethodState userPaymentMethodState2, String str, boolean z2, WalkPathTrigger walkPathTrigger2, RentalFlowAction flowAction, int i, Object obj) {
        return rentalVehicleState.create((i & 1) != 0 ? rentalVehicleState.provider : provider2, (i & 2) != 0 ? rentalVehicleState.stationAvailability : stationAvailability2, (i & 4) != 0 ? rentalVehicleState.tripMode : rentalTripMode, (i & 8) != 0 ? rentalVehicleState.isLoggedIn : z, (i & 16) != 0 ? rentalVehicleState.rentalStartDateMillis : j, (i & 32) != 0 ? rentalVehicleState.rentalEndDateMillis : j2, (i & 64) != 0 ? rentalVehicleState.startStation : rentalStationWithAvailabilities, (i & 128) != 0 ? rentalVehicleState.endStation : rentalStationWithAvailabilities2, (i & 256) != 0 ? rentalVehicleState.providerAccounts : list, (i & 512) != 0 ? rentalVehicleState.providerAccountIntents : list2, (i & 1024) != 0 ? rentalVehicleState.howItWorksManual : list3, (i & 2048) != 0 ? rentalVehicleState.walkPath : walkPath2, (i & 4096) != 0 ? rentalVehicleState.userPaymentMethodState : userPaymentMethodState2, (i & 8192) != 0 ? rentalVehicleState.selectedTripPurposeId : str, (i & 16384) != 0 ? rentalVehicleState.buttonInProgress : z2, (i & 32768) != 0 ? rentalVehicleState.walkPathTrigger : walkPathTrigger2, (i & 65536) != 0 ? rentalVehicleState.effect : flowAction);
    }

    /**
     * Compares every field, tripMode by reference with != and the rest through null-tolerant
     * areEqual. effect and walkPathTrigger take part, so two states differing only in their
     * pending action are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RentalVehicleState)) {
            return false;
        }
        RentalVehicleState rentalVehicleState = (RentalVehicleState) other;
        if (!Intrinsics.areEqual(this.provider, rentalVehicleState.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationAvailability, rentalVehicleState.stationAvailability)) {
            return false;
        }
        if (this.tripMode != rentalVehicleState.tripMode) {
            return false;
        }
        if (this.isLoggedIn != rentalVehicleState.isLoggedIn) {
            return false;
        }
        if (this.rentalStartDateMillis != rentalVehicleState.rentalStartDateMillis) {
            return false;
        }
        if (this.rentalEndDateMillis != rentalVehicleState.rentalEndDateMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startStation, rentalVehicleState.startStation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endStation, rentalVehicleState.endStation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerAccounts, rentalVehicleState.providerAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerAccountIntents, rentalVehicleState.providerAccountIntents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.howItWorksManual, rentalVehicleState.howItWorksManual)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walkPath, rentalVehicleState.walkPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPaymentMethodState, rentalVehicleState.userPaymentMethodState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedTripPurposeId, rentalVehicleState.selectedTripPurposeId)) {
            return false;
        }
        if (this.buttonInProgress != rentalVehicleState.buttonInProgress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walkPathTrigger, rentalVehicleState.walkPathTrigger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effect, rentalVehicleState.effect)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same seventeen fields as equals, in the same order, with the factor 31; null
     * fields add 0 and booleans add 1 or 0, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = this.provider.hashCode();
        int hashCode = ((((result * 31) + this.stationAvailability.hashCode()) * 31) + this.tripMode.hashCode()) * 31;
        boolean z = this.isLoggedIn;
        int result2 = (((((((((hashCode + (z ? 1 : 0)) * 31) + Long.hashCode(this.rentalStartDateMillis)) * 31) + Long.hashCode(this.rentalEndDateMillis)) * 31) + this.startStation.hashCode()) * 31) + (this.endStation == null ? 0 : this.endStation.hashCode())) * 31;
        List<ProviderAccount> list = this.providerAccounts;
        int hashCode2 = (((result2 + (list == null ? 0 : list.hashCode())) * 31) + (this.providerAccountIntents == null ? 0 : this.providerAccountIntents.hashCode())) * 31;
        List<ManualSection> list2 = this.howItWorksManual;
        int hashCode3 = (((hashCode2 + (list2 == null ? 0 : list2.hashCode())) * 31) + (this.walkPath == null ? 0 : this.walkPath.hashCode())) * 31;
        UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
        int hashCode4 = (hashCode3 + (userPaymentMethodState2 == null ? 0 : userPaymentMethodState2.hashCode())) * 31;
        String str = this.selectedTripPurposeId;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        boolean z2 = this.buttonInProgress;
        int i = (hashCode5 + (z2 ? 1 : 0)) * 31;
        WalkPathTrigger walkPathTrigger2 = this.walkPathTrigger;
        int result3 = (i + (walkPathTrigger2 == null ? 0 : walkPathTrigger2.hashCode())) * 31;
        RentalFlowAction flowAction = this.effect;
        int i2 = 0;
        if (flowAction != null) {
            i2 = flowAction.hashCode();
        }
        return result3 + i2;
    }

    @Override
    public String toString() {
        // Prints each field as name=value in constructor order.
        return "RentalVehicleState(provider=" + this.provider + ", stationAvailability=" + this.stationAvailability + ", tripMode=" + this.tripMode + ", isLoggedIn=" + this.isLoggedIn + ", rentalStartDateMillis=" + this.rentalStartDateMillis + ", rentalEndDateMillis=" + this.rentalEndDateMillis + ", startStation=" + this.startStation + ", endStation=" + this.endStation + ", providerAccounts=" + this.providerAccounts + ", providerAccountIntents=" + this.providerAccountIntents + ", howItWorksManual=" + this.howItWorksManual + ", walkPath=" + this.walkPath + ", userPaymentMethodState=" + this.userPaymentMethodState + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ", buttonInProgress=" + this.buttonInProgress + ", walkPathTrigger=" + this.walkPathTrigger + ", effect=" + this.effect + ')';
    }

    /**
     * Turns a possibly null user into the starting state of the screen.
     */
    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final RentalVehicleState create(Provider provider, StationAvailability stationAvailability, RentalTripMode tripMode, RentalStationWithAvailabilities startStation, RentalStationWithAvailabilities endStation, User user, long rentalStartDateMillis, long rentalEndDateMillis, List<ManualSection> keySection, String selectedTripPurposeId) {
            Intrinsics.checkNotNull(provider, "provider");
            Intrinsics.checkNotNull(stationAvailability, "stationAvailability");
            Intrinsics.checkNotNull(tripMode, "tripMode");
            Intrinsics.checkNotNull(startStation, "startStation");
            // A null user stands for logged out: accounts, intents and payment state stay null and
            // isLoggedIn is false.
            List providerAccounts = user == null ? null : user.getProviderAccounts();
            List providerAccountIntents = user == null ? null : user.getProviderAccountIntents();
            boolean isLoggedIn = user != null;
            User it = user;
            UserPaymentMethodState paymentState = it == null ? null : SharingMapper.toUserPaymentMethodState(it);
            // Mask 116736 sets defaults only for walkPath, buttonInProgress, walkPathTrigger and
            // effect, so the explicit null walkPath is replaced by startStation.getPath() while
            // paymentState and selectedTripPurposeId are kept as given.
            return new RentalVehicleState(provider, stationAvailability, tripMode, isLoggedIn, rentalStartDateMillis, rentalEndDateMillis, startStation, endStation, providerAccounts, providerAccountIntents, keySection, (WalkPath) null, paymentState, selectedTripPurposeId, false, (WalkPathTrigger) null, (RentalFlowAction) null, 116736, (DefaultConstructorMarker) null);
        }
    }
}
