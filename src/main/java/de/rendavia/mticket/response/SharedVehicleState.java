/*
 * Holds the state of the shared-vehicle screen and maps each SharedVehicleEvent to the next state
 * in reduce(). Each new state is built with copyWithDefaults, whose bit mask says which fields
 * keep their current value and which take the passed value. The Retried, Refreshed and
 * UserRequirementsFulfilled events go through resolveBookingState, which checks login, account
 * setup, provider requirements, user location and confirmation prompts in a fixed order before it
 * emits a StartBooking effect. toViewState derives the buttons, payment-method row, zone
 * annotations and map marker from the same fields without changing them. Factory.create builds the
 * first state from the user, and the mask constructor fills its defaults.
 */
package de.rendavia.mticket.response;

import com.vallato.core.R;
import com.vallato.core.model.Distance;
import com.vallato.core.model.DrivingLicenceRequirement;
import com.vallato.core.model.DrivingLicenceRequirementStatus;
import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderAccountIntent;
import com.vallato.core.model.ProviderAccountType;
import com.vallato.core.model.ProviderPaymentMethods;
import com.vallato.core.model.ProviderRequirementRequest;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.RequirementKt;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.SharingBookingOptions;
import com.vallato.core.model.SharingProviderOptions;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.WalkDuration;
import com.vallato.core.model.WalkPath;
import com.vallato.core.model.Zone;
import com.vallato.core.model.ZoneType;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.networking.Status;
import com.vallato.ondemand.sharing.mobility.MobilityLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

/**
 * Screen state for one shared vehicle. It is immutable, and reduce() returns a new instance for
 * each event. The field effect carries a one-shot side effect for the screen to run, and
 * Cancelled clears it.
 */
public final class SharedVehicleState implements Reducer<SharedVehicleState, SharedVehicleEvent> {
    /**
     * Shared Factory instance. Its create method builds the first state for a screen from the
     * provider, vehicle, user and location.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Handlers that change only data fields keep this value, because their mask has bit 524288
     * set. It therefore stays until another event replaces it, and Cancelled passes null with that
     * bit clear.
     */
    private final SharedVehicleEffect effect;
    /**
     * Set by ZoneAnnotationTapped when the tapped zone's type id is known. BackPressed and
     * ScreenOpened set it back to null.
     */
    private final ZoneType selectedZoneType;
    /**
     * Replaced only by a successful VehicleResultReturned. The constructor and copy reject null
     * here, as they do for vehicle, zones and zoneTypes.
     */
    private final Provider provider;
    private final SharedVehicle vehicle;
    /**
     * Comes from whether the last ScreenOpened, UserUpdated or Factory.create call carried a user.
     * It is the first gate in both the button builders and resolveBookingState.
     */
    private final boolean isLoggedIn;
    /**
     * Taken from the user and null when logged out. isConnectable and hasRegisteredAccount read it
     * to decide between Link, the requirements check and a direct booking.
     */
    private final List<ProviderAccount> providerAccounts;
    /**
     * Taken from the user and null when logged out. hasPendingIntent reads it, and a pending
     * intent sends a booking to ShowFinishRegistrationSteps before any other account check.
     */
    private final List<ProviderAccountIntent> providerAccountIntents;
    /**
     * Passed into the details adapter in toViewState. Only ProviderManualUpdated replaces it.
     */
    private final List<ManualSection> howItWorksManual;
    /**
     * Walk route from the last successful vehicle load. Its distance drives the lease-button
     * cutoff, and its duration text labels the vehicle's map annotation.
     */
    private final WalkPath walkPath;
    /**
     * Drawn as zone annotations in toViewState. It is passed on with the booking in OpenBooking.
     */
    private final List<Zone> zones;
    /**
     * Searched by id when a zone annotation is tapped. An id with no match leaves selectedZoneType
     * as it is.
     */
    private final List<ZoneType> zoneTypes;
    /**
     * Derived from the user by SharingMapper. It supplies the chosen method when the provider
     * requires payment, and it always supplies the trip purposes.
     */
    private final UserPaymentMethodState userPaymentMethodState;
    /**
     * Id chosen by TripPurposeChanged. tripPurposeId() resolves it against the current user
     * payment method, so a stale id does not reach a booking as is.
     */
    private final String selectedTripPurposeId;
    /**
     * Provider-side payment methods, used when the provider does not require payment. A vehicle
     * reload re-selects the previously chosen id in the new list.
     */
    private final ProviderPaymentMethodState providerPaymentMethodState;
    /**
     * Level of the button whose booking is under way, which is shown as ButtonState.Active. It is
     * set when a booking starts or waits for a requirements check. It is cleared by any
     * BookingCreated result and by any ProviderRequirementsFetched result.
     */
    private final MobilityLevel activeButtonType;
    /**
     * Level and action saved when a booking must wait for a provider requirements check.
     * UserRequirementsFulfilled resumes it and then clears it. A failed requirements fetch also
     * clears it.
     */
    private final Pair<MobilityLevel, SharingBookingAction> pendingBookingAction;
    /**
     * Starts true from Factory.create and is set to false by a successful vehicle load. A fresh
     * login or a failed load other than NotFound sets it to true. While it is true, UserUpdated
     * and UserRequirementsFulfilled emit RestartVehicleRefresh.
     */
    private final boolean shouldUpdateVehicle;
    /**
     * Starts true from Factory.create. The first ProviderOnboardingFetched opens onboarding and
     * sets it to false.
     */
    private final boolean canShowOnboarding;
    /**
     * Last known user position, from Factory.create or UserLocationUpdated. A null value blocks
     * booking of vehicles that require a location, and the value is sent with StartBooking.
     */
    private final LatLng userLocation;
    /**
     * When true, leaseButton hides the unlock button for vehicles more than 2000 m away. When
     * false, distance is ignored.
     */
    private final boolean calculateDistance;

    /**
     * Only provider, vehicle, zones and zoneTypes are null-checked, so every other reference field
     * may be null. The wildcard Pair is cast to the exact type stored in the field.
     */
    public SharedVehicleState(Provider provider, SharedVehicle vehicle, boolean isLoggedIn, List<ProviderAccount> providerAccounts, List<ProviderAccountIntent> providerAccountIntents, List<ManualSection> howItWorksManual, WalkPath walkPath, List<Zone> zones, List<ZoneType> zoneTypes, UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId, ProviderPaymentMethodState providerPaymentMethodState, MobilityLevel activeButtonType, Pair<? extends MobilityLevel, ? extends SharingBookingAction> pendingBookingAction, boolean shouldUpdateVehicle, boolean canShowOnboarding, LatLng userLocation, boolean calculateDistance, ZoneType selectedZoneType, SharedVehicleEffect effect) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(zones, "zones");
        Intrinsics.checkNotNullParameter(zoneTypes, "zoneTypes");
        this.provider = provider;
        this.vehicle = vehicle;
        this.isLoggedIn = isLoggedIn;
        this.providerAccounts = providerAccounts;
        this.providerAccountIntents = providerAccountIntents;
        this.howItWorksManual = howItWorksManual;
        this.walkPath = walkPath;
        this.zones = zones;
        this.zoneTypes = zoneTypes;
        this.userPaymentMethodState = userPaymentMethodState;
        this.selectedTripPurposeId = selectedTripPurposeId;
        this.providerPaymentMethodState = providerPaymentMethodState;
        this.activeButtonType = activeButtonType;
        this.pendingBookingAction = (Pair<MobilityLevel, SharingBookingAction>) pendingBookingAction;
        this.shouldUpdateVehicle = shouldUpdateVehicle;
        this.canShowOnboarding = canShowOnboarding;
        this.userLocation = userLocation;
        this.calculateDistance = calculateDistance;
        this.selectedZoneType = selectedZoneType;
        this.effect = effect;
    }

    /**
     * Returns the user's chosen method id only when the provider requires payment.
     * providerPaymentMethodId covers the opposite case, so at most one of the two ids is non-null
     * in a StartBooking effect.
     */
    private final String userPaymentMethodId() {
        String id = null;
        if (ProviderExtensionsKt.requiresPayment(this.provider)) {
            UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
            if (userPaymentMethodState != null) {
                id = userPaymentMethodState.getPaymentMethod().getId();
            }
        }
        return id;
    }

    /**
     * Non-null only for providers that do not require payment and only after provider payment
     * methods have been loaded.
     */
    private final String providerPaymentMethodId() {
        String id = null;
        if (!ProviderExtensionsKt.requiresPayment(this.provider)) {
            ProviderPaymentMethodState providerPaymentMethodState = this.providerPaymentMethodState;
            if (providerPaymentMethodState != null) {
                id = providerPaymentMethodState.getPaymentMethod().getId();
            }
        }
        return id;
    }

    /**
     * Picks the lease button in priority order. It is Active when this level's booking is running,
     * Login when logged out, and Link when the provider account still has to be connected.
     * Otherwise it is Action or Hidden, depending on walking distance.
     */
    private final ButtonState leaseButton(MobilityLevel level) {
        ButtonState buttonState;
        if (this.activeButtonType == level) {
            buttonState = new ButtonState.Active(VehicleSharingKt.getUnlockNowButtonRes(this.vehicle.getType()), VehicleSharingKt.getLeaseActionTitle(this.provider, this.vehicle));
        } else if (!this.isLoggedIn) {
            buttonState = new ButtonState.Login(R.string.VEHICLE_SHARING_BUTTON_LOGIN_AND_UNLOCK, VehicleSharingKt.getLeaseLoginActionTitle(this.provider, this.vehicle));
        } else if (ProviderExtensionsKt.isConnectable(this.provider, this.providerAccounts)) {
            buttonState = new ButtonState.Link(R.string.VEHICLE_SHARING_ACTION_LINK_AND_UNLOCK, VehicleSharingKt.getLeaseSetupActionTitle(this.provider, this.vehicle));
        } else {
            // A missing walk path or distance counts as 0 m, so the button is shown until a route
            // is known.
            int distance = 0;
            WalkPath walkPath = this.walkPath;
            if (walkPath != null) {
                Distance walkDistance = walkPath.getDistance();
                if (walkDistance != null) {
                    distance = walkDistance.getMeters();
                }
            }
            // Vehicles more than 2000 m away get no unlock button while distance calculation is on
            if (distance <= 2000 || !this.calculateDistance) {
                buttonState = new ButtonState.Action(VehicleSharingKt.getUnlockNowButtonRes(this.vehicle.getType()), VehicleSharingKt.getLeaseActionTitle(this.provider, this.vehicle));
            } else {
                buttonState = ButtonState.Hidden.INSTANCE;
            }
        }
        return buttonState;
    }

    /**
     * Follows the same order as leaseButton but has no distance check, so a reserve button is
     * never Hidden, however far away the vehicle is.
     */
    private final ButtonState reserveButton(MobilityLevel level) {
        return this.activeButtonType == level ? new ButtonState.Active(VehicleSharingKt.getReserveButtonRes(this.vehicle.getType()), VehicleSharingKt.getReserveActionTitle(this.provider, this.vehicle)) : !this.isLoggedIn ? new ButtonState.Login(R.string.VEHICLE_SHARING_BUTTON_LOGIN_AND_RESERVE, VehicleSharingKt.getReserveLoginActionTitle(this.provider, this.vehicle)) : ProviderExtensionsKt.isConnectable(this.provider, this.providerAccounts) ? new ButtonState.Link(R.string.VEHICLE_SHARING_ACTION_LINK_AND_RESERVE, VehicleSharingKt.getReserveSetupActionTitle(this.provider, this.vehicle)) : new ButtonState.Action(VehicleSharingKt.getReserveButtonRes(this.vehicle.getType()), VehicleSharingKt.getReserveActionTitle(this.provider, this.vehicle));
    }

    /**
     * Resolves the trip purpose id for the header and for StartBooking. It returns null when there
     * is no user payment state or the chosen method has no trip purpose list. Otherwise it returns
     * the id of the purpose matching selectedTripPurposeId.
     */
    private final String tripPurposeId() {
        TripPurpose match;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        if (userPaymentMethodState == null) {
            return null;
        }
        List<TripPurpose> tripPurposes = userPaymentMethodState.getPaymentMethod().getTripPurposes();
        if (tripPurposes == null) {
            return null;
        }
        // A null selectedTripPurposeId matches only a purpose whose id is also null, because
        // areEqual treats two nulls as equal.
        String selectedId = this.selectedTripPurposeId;
        Iterator<TripPurpose> iterator = tripPurposes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (Intrinsics.areEqual(match.getId(), selectedId)) {
                break;
            }
        }
        TripPurpose tripPurpose = match;
        if (tripPurpose == null) {
            // Falls back to the first trip purpose
            tripPurpose = CollectionUtils.j0(tripPurposes);
        }
        if (tripPurpose == null) {
            return null;
        }
        return tripPurpose.getId();
    }

    /**
     * Maps an action to PRIMARY when it equals the provider's primary booking action for this
     * vehicle, and to SECONDARY otherwise. Closed and Reset use it to pick which button turns
     * Active.
     */
    private final MobilityLevel actionButtonType(SharingBookingAction action) {
        return SharingMapper.primaryBookingAction(this.provider, this.vehicle) == action ? MobilityLevel.PRIMARY : MobilityLevel.SECONDARY;
    }

    /**
     * Runs the booking gates in order and returns at the first one that applies, each gate
     * emitting one effect. The order is sign in, finish a pending registration, link the account,
     * check provider requirements, go back when a needed location is missing, confirm a lease or
     * paid reservation, and only then start the booking. Reordering the checks changes which
     * prompt the user sees first.
     */
    private final SharedVehicleState resolveBookingState(SharingBookingAction action, MobilityLevel level, boolean checkRequirements) {
        if (!this.isLoggedIn) {
            // Mask 524287 keeps every field except effect, so the early exits that use it set only
            // the effect and leave the buttons and the pending action untouched.
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, SharedVehicleEffect.SignIn.instance, 524287, null);
        }
        if (ProviderExtensionsKt.hasPendingIntent(this.provider, this.providerAccountIntents)) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.ShowFinishRegistrationSteps(this.provider, this.vehicle), 524287, null);
        }
        if (ProviderExtensionsKt.isConnectable(this.provider, this.providerAccounts)) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.LinkAccount(this.provider, this.vehicle), 524287, null);
        }
        // checkRequirements is false only when UserRequirementsFulfilled resumes a stored action.
        // The resumed booking is then not sent back to the requirements check while
        // providerAccounts still lacks a registered account.
        if (checkRequirements && !ProviderExtensionsKt.hasRegisteredAccount(this.provider, this.providerAccounts)) {
            // Mask 511999 clears bits 4096 and 8192, so activeButtonType and pendingBookingAction
            // are set as well. The pair is stored so that UserRequirementsFulfilled can resume this
            // exact action.
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, level, PairFactory.pairOf(level, action), false, false, null, false, null, new SharedVehicleEffect.CheckProviderRequirements(new ProviderRequirementRequest(this.provider.getId(), this.vehicle.getType(), ProviderAccountType.REGISTERED)), 511999, null);
        }
        // Only vehicles flagged as needing the user location are stopped here. When the location
        // is present, it travels on into StartBooking.
        if (this.userLocation == null && this.vehicle.getRequiresUserLocation()) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, SharedVehicleEffect.Back.instance, 524287, null);
        }
        if (action == SharingBookingAction.LEASE && ProviderExtensionsKt.requiresLegalConfirmation(this.provider, this.vehicle)) {
            SharingProviderOptions options = ProviderExtensionsKt.findSharingOptions(this.provider, this.vehicle);
            SharingBookingOptions sharingBookingOptions = null;
            if (options != null) {
                sharingBookingOptions = options.getBooking();
            }
            // Each confirmation flag stays false when the provider's sharing options, its booking
            // options or the flag itself is missing. For example, options with only the helmet
            // flag set to true prompt for the helmet alone.
            boolean driverLicenseConfirmation = false;
            boolean helmetConfirmation = false;
            if (sharingBookingOptions != null) {
                Boolean requiresHelmet = sharingBookingOptions.getRequiresHelmetConfirmationForLegalReasons();
                if (requiresHelmet != null) {
                    helmetConfirmation = requiresHelmet;
                }
                Boolean requiresDriverLicense = sharingBookingOptions.getRequiresDriverLicenseConfirmationForLegalReasons();
                if (requiresDriverLicense != null) {
                    driverLicenseConfirmation = requiresDriverLicense;
                }
            }
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.PromptToConfirmUnlock(driverLicenseConfirmation, helmetConfirmation, this.vehicle), 524287, null);
        } else if (action == SharingBookingAction.RESERVE && ProviderExtensionsKt.isPaidReservation(this.provider, this.vehicle)) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.PromptToConfirmReservation(this.vehicle), 524287, null);
        } else {
            // Mask 520191 replaces effect and activeButtonType, so this level's button becomes
            // Active. pendingBookingAction is kept here, and the UserRequirementsFulfilled caller
            // clears it afterwards.
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, level, null, false, false, null, false, null, bookingEffect(action), 520191, null);
        }
    }

    /**
     * Sets checkRequirements to true whenever bit 4 of mask is set, whatever value was passed.
     * Retried and Refreshed pass false with mask 4, so they still run the requirements check.
     */
    static SharedVehicleState resolveBookingState$default(SharedVehicleState sharedVehicleState, SharingBookingAction sharingBookingAction, MobilityLevel mobilityLevel, boolean checkRequirements, int mask, Object unused) {
        if ((mask & 4) != 0) {
            checkRequirements = true;
        }
        return sharedVehicleState.resolveBookingState(sharingBookingAction, mobilityLevel, checkRequirements);
    }

    /**
     * Bundles what the booking call needs: the provider id, the vehicle, the action, both payment
     * ids (at most one non-null), the user location and the resolved trip purpose id.
     */
    private final SharedVehicleEffect bookingEffect(SharingBookingAction action) {
        return new SharedVehicleEffect.StartBooking(this.provider.getId(), this.vehicle, action, providerPaymentMethodId(), userPaymentMethodId(), this.userLocation, tripPurposeId());
    }

    public final SharedVehicleEffect getEffect() {
        return this.effect;
    }

    public final ZoneType getSelectedZoneType() {
        return this.selectedZoneType;
    }

    /**
     * Builds the screen model from the current fields without changing state. It produces the
     * header from SharingActionInfo, the primary and secondary buttons by booking action, the
     * payment-method row, the zone annotations and the vehicle's map annotation.
     */
    public final SharedVehicleUiState toViewState() {
        ButtonState primaryButton;
        ButtonState secondaryButton;
        boolean noActiveButton = this.activeButtonType == null;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        // True when there is no user payment state or its available list is null or empty. It
        // hides the payment row for both payment sources, including providers that do not require
        // payment.
        boolean skipPaymentMethod = ListUtils.isNullOrEmpty(userPaymentMethodState == null ? null : userPaymentMethodState.getAvailableMethods());
        SharingActionInfo.Companion companion = SharingActionInfo.Companion;
        Provider provider = this.provider;
        SharedVehicle sharedVehicle = this.vehicle;
        UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
        HeaderData actionState = companion.create(provider, sharedVehicle, userPaymentMethodState2 == null ? null : userPaymentMethodState2.getAvailableMethods(), userPaymentMethodState2 == null ? null : userPaymentMethodState2.getPaymentMethod(), skipPaymentMethod, tripPurposeId());
        SharingBookingAction primaryBookingAction = SharingMapper.primaryBookingAction(this.provider, this.vehicle);
        // A LEASE primary action gets the lease button, and any other value falls through to the
        // reserve button.
        switch (primaryBookingAction) {
            case LEASE:
                primaryButton = leaseButton(MobilityLevel.PRIMARY);
                break;
            default:
                primaryButton = reserveButton(MobilityLevel.PRIMARY);
                break;
        }
        // The secondary button stays null when the secondary action is neither LEASE nor RESERVE.
        SharingBookingAction secondaryBookingAction = SharingMapper.secondaryBookingAction(this.provider, this.vehicle);
        if (secondaryBookingAction == SharingBookingAction.LEASE) {
            secondaryButton = leaseButton(MobilityLevel.SECONDARY);
        } else if (secondaryBookingAction == SharingBookingAction.RESERVE) {
            secondaryButton = reserveButton(MobilityLevel.SECONDARY);
        } else {
            secondaryButton = null;
        }
        SharedVehicle sharedVehicle2 = this.vehicle;
        Provider provider2 = this.provider;
        PaymentMethodState paymentMethodState = null;
        // The row shows the user's chosen method when the provider requires payment, and otherwise
        // the provider's selected method wrapped as PaymentMethodState.Failure. Either one stays
        // null when its source state is missing.
        if (!skipPaymentMethod) {
            if (ProviderExtensionsKt.requiresPayment(provider2)) {
                UserPaymentMethodState userPaymentMethodState3 = this.userPaymentMethodState;
                if (userPaymentMethodState3 != null) {
                    paymentMethodState = new PaymentMethodState.ChosenPaymentMethodState(userPaymentMethodState3.getPaymentMethod());
                }
            } else {
                ProviderPaymentMethodState providerPaymentMethodState = this.providerPaymentMethodState;
                if (providerPaymentMethodState != null) {
                    paymentMethodState = new PaymentMethodState.Failure(providerPaymentMethodState.getPaymentMethod());
                }
            }
        }
        // The payment method can be changed only without an active button and with more than one method
        boolean canChangePaymentMethod = false;
        if (noActiveButton) {
            int paymentMethodCount;
            if (ProviderExtensionsKt.requiresPayment(this.provider)) {
                UserPaymentMethodState userPaymentMethodState4 = this.userPaymentMethodState;
                paymentMethodCount = userPaymentMethodState4 == null ? 0 : userPaymentMethodState4.getAvailableMethods().size();
            } else {
                ProviderPaymentMethodState providerPaymentMethodState2 = this.providerPaymentMethodState;
                paymentMethodCount = providerPaymentMethodState2 == null ? 0 : providerPaymentMethodState2.getAvailableMethods().size();
            }
            // For example, two available methods with no active button give true. A single method,
            // or any count while a booking is under way, gives false.
            canChangePaymentMethod = paymentMethodCount > 1;
        }
        AdapterData2 adapterData2 = new AdapterData2(sharedVehicle2, provider2, this.howItWorksManual, paymentMethodState, canChangePaymentMethod);
        List<Zone> list = this.zones;
        // Each zone becomes one ZoneAnnotation flagged true. Capacity is sized from the list, with 10
        // used when the size is unknown.
        ArrayList<ZoneAnnotation> zoneItems = new ArrayList<>(CollectionUtils.t(list, 10));
        for (Zone zone : list) {
            zoneItems.add(new ZoneAnnotation(zone, true));
        }
        // The vehicle's own location is passed as the map position, separate from the annotation
        // built below.
        LatLng location = this.vehicle.getLocation();
        WalkPath walkPath = this.walkPath;
        // The text stays null when there is no walk path or it has no duration, and the annotation
        // is then built without a walk time.
        String walkDurationText = null;
        if (walkPath != null) {
            WalkDuration duration = walkPath.getDuration();
            if (duration != null) {
                walkDurationText = duration.getText();
            }
        }
        ProviderVehicleAnnotation providerVehicleAnnotation = new ProviderVehicleAnnotation(this.provider, this.vehicle, walkDurationText, false, null, 0, null, null, null, 496, null);
        return new SharedVehicleUiState(actionState, adapterData2, zoneItems, primaryButton, secondaryButton, location, providerVehicleAnnotation, this.walkPath);
    }

    @Override
    public SharedVehicleState reduce(SharedVehicleEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Mask 261603 replaces the login fields, the user payment state and the effect, and resets
        // selectedZoneType to null. Opening the screen therefore restarts the vehicle refresh
        // whether or not a user is present.
        if (event instanceof SharedVehicleEvent.ScreenOpened) {
            User user = ((SharedVehicleEvent.ScreenOpened) event).getUser();
            return copyWithDefaults(this, null, null, user != null, user == null ? null : user.getProviderAccounts(), user == null ? null : user.getProviderAccountIntents(), null, null, null, null, user == null ? null : SharingMapper.toUserPaymentMethodState(user), null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.RestartVehicleRefresh(this.provider.getId(), this.vehicle.getId()), 261603, null);
        }
        if (event instanceof SharedVehicleEvent.VehicleResultReturned) {
            SharedVehicleEvent.VehicleResultReturned vehicleLoaded = (SharedVehicleEvent.VehicleResultReturned) event;
            Result<OnDemandVehicleResponse> result = vehicleLoaded.getResult();
            // Mask 1029692 replaces provider, vehicle, walkPath, zones, zoneTypes and the provider
            // payment state, and sets shouldUpdateVehicle to false. The effect and all other
            // fields are kept.
            if (result instanceof Result.Success) {
                OnDemandVehicleResponse response = (OnDemandVehicleResponse) ((Result.Success) vehicleLoaded.getResult()).getValue();
                Provider provider = response.getProvider();
                SharedVehicle vehicle = response.getVehicle();
                List<Zone> zones = response.getZones();
                List<ZoneType> zoneTypes = response.getZoneTypes();
                WalkPath walkPath = response.getWalkPath();
                ProviderPaymentMethods providerPaymentMethods = response.getProviderPaymentMethods();
                // Stays null when the response has no provider payment methods, so any earlier
                // provider payment state is dropped.
                ProviderPaymentMethodState providerPaymentMethodState = null;
                if (providerPaymentMethods != null) {
                    ProviderPaymentMethodState loadedState = SharingMapper.toProviderPaymentMethodState(providerPaymentMethods);
                    ProviderPaymentMethodState currentState = this.providerPaymentMethodState;
                    // Keeps the previously selected provider payment method
                    providerPaymentMethodState = SharingMapper.selectPaymentMethod(loadedState, currentState == null ? null : currentState.getPaymentMethod().getId());
                }
                return copyWithDefaults(this, provider, vehicle, false, null, null, null, walkPath, zones, zoneTypes, null, null, providerPaymentMethodState, null, null, false, false, null, false, null, null, 1029692, null);
            }
            // An Result that is neither Success nor Failure throws. Every result branch below
            // follows the same pattern.
            if (!(result instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // Only NotFound clears shouldUpdateVehicle and ends the screen with Dismiss.
            // Other failures keep the update pending and the current effect.
            boolean vehicleExists = !(((Result.Failure) vehicleLoaded.getResult()).getStatus() instanceof Status.NotFound);
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, vehicleExists, false, null, false, null, !vehicleExists ? SharedVehicleEffect.Dismiss.instance : this.effect, 507903, null);
        }
        if (event instanceof SharedVehicleEvent.UserUpdated) {
            User user = ((SharedVehicleEvent.UserUpdated) event).getUser();
            // Trace: with isLoggedIn false and a non-null user, updateVehicle is true and the
            // effect becomes RestartVehicleRefresh. Once a successful load has set
            // shouldUpdateVehicle to false, a later UserUpdated while logged in keeps the current
            // effect.
            boolean loggedIn = user != null;
            // A fresh login forces the vehicle to be reloaded
            boolean updateVehicle = (!this.isLoggedIn && loggedIn) ? true : this.shouldUpdateVehicle;
            // Mask 507363 replaces the login fields and shouldUpdateVehicle. Unlike ScreenOpened,
            // it loads the vehicle only when an update is pending.
            return copyWithDefaults(this, null, null, loggedIn, user == null ? null : user.getProviderAccounts(), user == null ? null : user.getProviderAccountIntents(), null, null, null, null, user == null ? null : SharingMapper.toUserPaymentMethodState(user), null, null, null, null, updateVehicle, false, null, false, null, updateVehicle ? new SharedVehicleEffect.RestartVehicleRefresh(this.provider.getId(), this.vehicle.getId()) : this.effect, 507363, null);
        }
        // Mask 983039 replaces only userLocation. The effect, the buttons and the walk path are
        // left as they are.
        if (event instanceof SharedVehicleEvent.UserLocationUpdated) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, ((SharedVehicleEvent.UserLocationUpdated) event).getUserLocation(), false, null, null, 983039, null);
        }
        // Books the primary action on the PRIMARY level. The mask-4 call turns the passed false
        // into a requirements check.
        if (event instanceof SharedVehicleEvent.Retried) {
            return resolveBookingState$default(this, SharingMapper.primaryBookingAction(this.provider, this.vehicle), MobilityLevel.PRIMARY, false, 4, null);
        }
        // Books the secondary action on the SECONDARY level. A vehicle with no secondary action
        // returns this unchanged.
        if (event instanceof SharedVehicleEvent.Refreshed) {
            SharingBookingAction action = SharingMapper.secondaryBookingAction(this.provider, this.vehicle);
            if (action != null) {
                return resolveBookingState$default(this, action, MobilityLevel.SECONDARY, false, 4, null);
            }
            return this;
        }
        // Only the first requirement that carries a driving licence is inspected. Its status later
        // decides whether the ineligible error is shown.
        if (event instanceof SharedVehicleEvent.UserRequirementsFulfilled) {
            SharedVehicleEvent.UserRequirementsFulfilled requirementsChecked = (SharedVehicleEvent.UserRequirementsFulfilled) event;
            Requirement drivingLicenceRequirement = null;
            for (Requirement requirement : requirementsChecked.getRequirements()) {
                if (requirement.getDrivingLicence() != null) {
                    drivingLicenceRequirement = requirement;
                    break;
                }
            }
            DrivingLicenceRequirementStatus status;
            DrivingLicenceRequirement drivingLicence;
            if (drivingLicenceRequirement != null && (drivingLicence = drivingLicenceRequirement.getDrivingLicence()) != null) {
                status = drivingLicence.getStatus();
            } else {
                status = null;
            }
            // Resumes only when no requirement is pending, the event reports fulfilment and an
            // action was stored. Mask 1040383 then clears pendingBookingAction on the resumed
            // state and keeps everything resolveBookingState set.
            if (!RequirementKt.getPending(requirementsChecked.getRequirements()) && requirementsChecked.getWasFulfilled()) {
                Pair<MobilityLevel, SharingBookingAction> pendingBookingAction = this.pendingBookingAction;
                if (pendingBookingAction != null) {
                    // Continues the booking that waited for the requirement check
                    MobilityLevel level = pendingBookingAction.getFirst();
                    return copyWithDefaults(resolveBookingState(this.pendingBookingAction.getSecond(), level, false), null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, null, 1040383, null);
                }
            }
            // Mask 516095 clears pendingBookingAction and picks the effect. A pending vehicle
            // update wins, then EXPERIENCE_MISSING shows the ineligible error with the provider
            // name, and otherwise the current effect stays.
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, this.shouldUpdateVehicle ? new SharedVehicleEffect.RestartVehicleRefresh(this.provider.getId(), this.vehicle.getId()) : status == DrivingLicenceRequirementStatus.EXPERIENCE_MISSING ? new SharedVehicleEffect.ShowIneligibleError(this.provider.getName()) : this.effect, 516095, null);
        }
        // Closed and Reset skip every gate in resolveBookingState and start a LEASE or a RESERVE
        // booking at once. Each marks as Active the level that actionButtonType gives for that
        // action.
        if (event instanceof SharedVehicleEvent.Closed) {
            SharingBookingAction action = SharingBookingAction.LEASE;
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, actionButtonType(action), null, false, false, null, false, null, bookingEffect(action), 520191, null);
        }
        if (event instanceof SharedVehicleEvent.Reset) {
            SharingBookingAction action = SharingBookingAction.RESERVE;
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, actionButtonType(action), null, false, false, null, false, null, bookingEffect(action), 520191, null);
        }
        if (event instanceof SharedVehicleEvent.BookingCreated) {
            SharedVehicleEvent.BookingCreated bookingResult = (SharedVehicleEvent.BookingCreated) event;
            Result<SharingBooking> result = bookingResult.getResult();
            // A created booking opens together with the current vehicle, provider, zones, zone
            // types and walk path. Mask 520191 with null clears activeButtonType for every
            // BookingCreated result.
            if (result instanceof Result.Success) {
                return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.OpenBooking((SharingBooking) ((Result.Success) bookingResult.getResult()).getValue(), new OnDemandVehicleResponse(this.vehicle, this.provider, this.zones, this.zoneTypes, this.walkPath, null)), 520191, null);
            }
            if (!(result instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // FulfillRequirements is chosen only when the status matches the requirements-missing
            // code and the error carries provider requirements. Any other failure, including a
            // missing error, shows the status.
            com.vallato.core.model.Error error = StatusExtensionsKt.getError(((Result.Failure) bookingResult.getResult()).getStatus());
            ProviderWithRequirements requirements;
            if (error == null) {
                requirements = null;
            } else {
                requirements = error.getProviderWithRequirements();
            }
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, AuthFunctionsKt.matches(((Result.Failure) bookingResult.getResult()).getStatus(), ErrorCode.Companion.getRequirementsMissing()) && requirements != null ? new SharedVehicleEffect.FulfillRequirements(requirements, this.vehicle.getType()) : new SharedVehicleEffect.ShowStatus(((Result.Failure) bookingResult.getResult()).getStatus()), 520191, null);
        }
        if (event instanceof SharedVehicleEvent.ProviderRequirementsFetched) {
            SharedVehicleEvent.ProviderRequirementsFetched requirementsLoaded = (SharedVehicleEvent.ProviderRequirementsFetched) event;
            Result<ProviderWithRequirements> result = requirementsLoaded.getResult();
            // Success clears activeButtonType but keeps pendingBookingAction, so the stored action
            // can resume after UserRequirementsFulfilled. Failure uses mask 511999, which clears
            // both.
            if (result instanceof Result.Success) {
                return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.FulfillRequirements((ProviderWithRequirements) ((Result.Success) requirementsLoaded.getResult()).getValue(), this.vehicle.getType()), 520191, null);
            }
            if (!(result instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.ShowStatus(((Result.Failure) requirementsLoaded.getResult()).getStatus()), 511999, null);
        }
        if (event instanceof SharedVehicleEvent.MobilityBudgetTrialEndedTapped) {
            // Mask 524287 replaces only the effect, using the payment method named by the event.
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.ShowTrialEndedPaymentMethod(((SharedVehicleEvent.MobilityBudgetTrialEndedTapped) event).getPaymentMethod()), 524287, null);
        }
        if (event instanceof SharedVehicleEvent.ChangeTripPurposeTapped) {
            SharedVehicleEvent.ChangeTripPurposeTapped dialogRequested = (SharedVehicleEvent.ChangeTripPurposeTapped) event;
            // Passes the event's current purpose and purpose list to the dialog.
            // selectedTripPurposeId changes only with the later TripPurposeChanged.
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.ShowTripPurposeSelect(dialogRequested.getCurrentTripPurpose(), dialogRequested.getPurposeList()), 524287, null);
        }
        // Mask 1047551 replaces only selectedTripPurposeId. tripPurposeId() falls back when that
        // id is not in the current list.
        if (event instanceof SharedVehicleEvent.TripPurposeChanged) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, ((SharedVehicleEvent.TripPurposeChanged) event).getTripPurpose().getId(), null, null, null, false, false, null, false, null, null, 1047551, null);
        }
        // For a provider that requires payment it opens the user's payment methods. Otherwise it
        // shows the loaded provider methods, and without them the state is returned unchanged.
        if (event instanceof SharedVehicleEvent.Dismissed) {
            if (ProviderExtensionsKt.requiresPayment(this.provider)) {
                return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, SharedVehicleEffect.OpenPaymentMethods.instance, 524287, null);
            }
            ProviderPaymentMethodState providerPaymentMethodState = this.providerPaymentMethodState;
            if (providerPaymentMethodState != null) {
                return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.ShowProviderPaymentMethod(providerPaymentMethodState), 524287, null);
            }
            return this;
        }
        // Mask 1046527 replaces only providerPaymentMethodState. With no provider state loaded,
        // the field stays null.
        if (event instanceof SharedVehicleEvent.ProviderPaymentMethodSelected) {
            ProviderPaymentMethodState providerPaymentMethodState = this.providerPaymentMethodState;
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, providerPaymentMethodState == null ? null : SharingMapper.selectPaymentMethod(providerPaymentMethodState, ((SharedVehicleEvent.ProviderPaymentMethodSelected) event).getPaymentMethodId()), null, null, false, false, null, false, null, null, 1046527, null);
        }
        // Prefers the help modal when both a FAQ and support info exist, then support alone, then
        // the FAQ alone. With neither, the effect is unchanged.
        if (event instanceof SharedVehicleEvent.Started) {
            Faq faq = this.provider.getFaq();
            SupportInfo supportInfo = this.provider.getSupportInfo();
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, faq != null && supportInfo != null ? new SharedVehicleEffect.OpenHelpModal(faq, supportInfo, this.provider.getId(), this.vehicle.getId(), this.vehicle.getName()) : supportInfo != null ? new SharedVehicleEffect.OpenSupportInfo(supportInfo.getPhoneNumber()) : faq != null ? new SharedVehicleEffect.OpenFaq(faq.getWebUrl()) : this.effect, 524287, null);
        }
        if (event instanceof SharedVehicleEvent.SustainabilityInfoTapped) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.ShowSustainabilitySourceDetails(((SharedVehicleEvent.SustainabilityInfoTapped) event).getSustainabilitySourceDetails()), 524287, null);
        }
        // Navigates to the provider's about text only when it is present. Otherwise the current
        // effect is kept.
        if (event instanceof SharedVehicleEvent.Loaded) {
            String about = this.provider.getAbout();
            SharedVehicleEffect aboutEffect;
            if (about == null) {
                aboutEffect = null;
            } else {
                aboutEffect = new SharedVehicleEffect.NavigateToAboutProvider(about, this.provider.getId());
            }
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, aboutEffect == null ? this.effect : aboutEffect, 524287, null);
        }
        // Pricing is computed from the current vehicle and provider. The manual sections come from
        // the event, not from the howItWorksManual field.
        if (event instanceof SharedVehicleEvent.HowItWorksTapped) {
            VehiclePricing pricing = SharingMapper.vehiclePricing(this.vehicle, this.provider);
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.OpenHowItWorks(this.vehicle, ((SharedVehicleEvent.HowItWorksTapped) event).getManualSections(), pricing), 524287, null);
        }
        if (event instanceof SharedVehicleEvent.CallSupportTapped) {
            // Opens the phone number from the event's support info, not from the provider's.
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.OpenSupportInfo(((SharedVehicleEvent.CallSupportTapped) event).getSupportInfo().getPhoneNumber()), 524287, null);
        }
        if (event instanceof SharedVehicleEvent.ProviderFaqTapped) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, new SharedVehicleEffect.OpenFaq(((SharedVehicleEvent.ProviderFaqTapped) event).getFaq().getWebUrl()), 524287, null);
        }
        // Mask 491519 replaces canShowOnboarding with false and sets the effect. Any later fetch
        // keeps the current effect instead of opening onboarding again.
        if (event instanceof SharedVehicleEvent.ProviderOnboardingFetched) {
            // Onboarding is shown at most once
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, this.canShowOnboarding ? new SharedVehicleEffect.OpenProviderOnboarding(this.provider.getId(), ((SharedVehicleEvent.ProviderOnboardingFetched) event).getProviderOnboarding()) : this.effect, 491519, null);
        }
        // Mask 1048543 replaces only howItWorksManual, which the details adapter shows on the next
        // toViewState.
        if (event instanceof SharedVehicleEvent.ProviderManualUpdated) {
            return copyWithDefaults(this, null, null, false, null, null, ((SharedVehicleEvent.ProviderManualUpdated) event).getHowItWorksManual(), null, null, null, null, null, null, null, null, false, false, null, false, null, null, 1048543, null);
        }
        // Finds the zone type whose id equals the tapped zone's zoneTypeId. An unknown id leaves
        // the state unchanged.
        if (event instanceof SharedVehicleEvent.ZoneAnnotationTapped) {
            String zoneTypeId = ((SharedVehicleEvent.ZoneAnnotationTapped) event).getZone().getZoneTypeId();
            ZoneType type = null;
            for (ZoneType zoneType : this.zoneTypes) {
                if (Intrinsics.areEqual(zoneType.getId(), zoneTypeId)) {
                    type = zoneType;
                    break;
                }
            }
            if (type != null) {
                // Mask 786431 replaces selectedZoneType only, and BackPressed uses it to set
                // null.
                return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, type, null, 786431, null);
            }
            return this;
        }
        if (event instanceof SharedVehicleEvent.BackPressed) {
            return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, null, 786431, null);
        }
        // Cancelled is the last event type handled. Any type not matched above throws here.
        if (!(event instanceof SharedVehicleEvent.Cancelled)) {
            throw new NoWhenBranchMatchedException();
        }
        return copyWithDefaults(this, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, null, null, 524287, null);
    }

    // Each set bit in mask takes the default for the matching parameter instead of the passed value
    public SharedVehicleState(Provider provider, SharedVehicle vehicle, boolean isLoggedIn, List providerAccounts, List providerAccountIntents, List howItWorksManual, WalkPath walkPath, List zones, List zoneTypes, UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId, ProviderPaymentMethodState providerPaymentMethodState, MobilityLevel activeButtonType, Pair pendingBookingAction, boolean shouldUpdateVehicle, boolean canShowOnboarding, LatLng userLocation, boolean calculateDistance, ZoneType selectedZoneType, SharedVehicleEffect effect, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 32 have no defaults, so provider through howItWorksManual always pass through.
        // shouldUpdateVehicle, canShowOnboarding and calculateDistance default to true, zones and
        // zoneTypes to CollectionUtils.i(), and the other fields to null.
        this(provider, vehicle, isLoggedIn, providerAccounts, providerAccountIntents, howItWorksManual, (mask & 64) != 0 ? null : walkPath, (mask & 128) != 0 ? CollectionUtils.i() : zones, (mask & 256) != 0 ? CollectionUtils.i() : zoneTypes, (mask & 512) != 0 ? null : userPaymentMethodState, (mask & 1024) != 0 ? null : selectedTripPurposeId, (mask & 2048) != 0 ? null : providerPaymentMethodState, (mask & 4096) != 0 ? null : activeButtonType, (mask & 8192) != 0 ? null : pendingBookingAction, (mask & 16384) != 0 ? true : shouldUpdateVehicle, (32768 & mask) != 0 ? true : canShowOnboarding, (65536 & mask) != 0 ? null : userLocation, (131072 & mask) != 0 ? true : calculateDistance, (262144 & mask) != 0 ? null : selectedZoneType, (mask & 524288) != 0 ? null : effect);
    }

    /**
     * Builds a new state from explicit values and repeats the constructor's null checks on
     * provider, vehicle, zones and zoneTypes.
     */
    public final SharedVehicleState copy(Provider provider, SharedVehicle vehicle, boolean isLoggedIn, List<ProviderAccount> providerAccounts, List<ProviderAccountIntent> providerAccountIntents, List<ManualSection> howItWorksManual, WalkPath walkPath, List<Zone> zones, List<ZoneType> zoneTypes, UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId, ProviderPaymentMethodState providerPaymentMethodState, MobilityLevel activeButtonType, Pair<? extends MobilityLevel, ? extends SharingBookingAction> pendingBookingAction, boolean shouldUpdateVehicle, boolean canShowOnboarding, LatLng userLocation, boolean calculateDistance, ZoneType selectedZoneType, SharedVehicleEffect effect) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(zones, "zones");
        Intrinsics.checkNotNullParameter(zoneTypes, "zoneTypes");
        return new SharedVehicleState(provider, vehicle, isLoggedIn, providerAccounts, providerAccountIntents, howItWorksManual, walkPath, zones, zoneTypes, userPaymentMethodState, selectedTripPurposeId, providerPaymentMethodState, activeButtonType, pendingBookingAction, shouldUpdateVehicle, canShowOnboarding, userLocation, calculateDistance, selectedZoneType, effect);
    }

    // Each set bit in mask keeps the current value of the matching field
    public static SharedVehicleState copyWithDefaults(SharedVehicleState sharedVehicleState, Provider provider, SharedVehicle sharedVehicle, boolean isLoggedIn, List providerAccounts, List providerAccountIntents, List howItWorksManual, WalkPath walkPath, List zones, List zoneTypes, UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId, ProviderPaymentMethodState providerPaymentMethodState, MobilityLevel activeButtonType, Pair pendingBookingAction, boolean shouldUpdateVehicle, boolean canShowOnboarding, LatLng userLocation, boolean calculateDistance, ZoneType selectedZoneType, SharedVehicleEffect effect, int mask, Object unused) {
        // Example: mask 1047551 has every bit set except 1024, so only selectedTripPurposeId comes
        // from the arguments. Mask 524287 has every bit set except 524288, so only effect does.
        return sharedVehicleState.copy((mask & 1) != 0 ? sharedVehicleState.provider : provider, (mask & 2) != 0 ? sharedVehicleState.vehicle : sharedVehicle, (mask & 4) != 0 ? sharedVehicleState.isLoggedIn : isLoggedIn, (mask & 8) != 0 ? sharedVehicleState.providerAccounts : providerAccounts, (mask & 16) != 0 ? sharedVehicleState.providerAccountIntents : providerAccountIntents, (mask & 32) != 0 ? sharedVehicleState.howItWorksManual : howItWorksManual, (mask & 64) != 0 ? sharedVehicleState.walkPath : walkPath, (mask & 128) != 0 ? sharedVehicleState.zones : zones, (mask & 256) != 0 ? sharedVehicleState.zoneTypes : zoneTypes, (mask & 512) != 0 ? sharedVehicleState.userPaymentMethodState : userPaymentMethodState, (mask & 1024) != 0 ? sharedVehicleState.selectedTripPurposeId : selectedTripPurposeId, (mask & 2048) != 0 ? sharedVehicleState.providerPaymentMethodState : providerPaymentMethodState, (mask & 4096) != 0 ? sharedVehicleState.activeButtonType : activeButtonType, (mask & 8192) != 0 ? sharedVehicleState.pendingBookingAction : pendingBookingAction, (mask & 16384) != 0 ? sharedVehicleState.shouldUpdateVehicle : shouldUpdateVehicle, (mask & 32768) != 0 ? sharedVehicleState.canShowOnboarding : canShowOnboarding, (mask & 65536) != 0 ? sharedVehicleState.userLocation : userLocation, (mask & 131072) != 0 ? sharedVehicleState.calculateDistance : calculateDistance, (mask & 262144) != 0 ? sharedVehicleState.selectedZoneType : selectedZoneType, (mask & 524288) != 0 ? sharedVehicleState.effect : effect);
    }

    /**
     * Compares all twenty fields, including effect, so two states that differ only in their
     * pending effect are not equal. The enum and booleans are compared with ==, and the other
     * fields with null-safe areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedVehicleState)) {
            return false;
        }
        SharedVehicleState sharedVehicleState = (SharedVehicleState) obj;
        return Intrinsics.areEqual(this.provider, sharedVehicleState.provider) && Intrinsics.areEqual(this.vehicle, sharedVehicleState.vehicle) && this.isLoggedIn == sharedVehicleState.isLoggedIn && Intrinsics.areEqual(this.providerAccounts, sharedVehicleState.providerAccounts) && Intrinsics.areEqual(this.providerAccountIntents, sharedVehicleState.providerAccountIntents) && Intrinsics.areEqual(this.howItWorksManual, sharedVehicleState.howItWorksManual) && Intrinsics.areEqual(this.walkPath, sharedVehicleState.walkPath) && Intrinsics.areEqual(this.zones, sharedVehicleState.zones) && Intrinsics.areEqual(this.zoneTypes, sharedVehicleState.zoneTypes) && Intrinsics.areEqual(this.userPaymentMethodState, sharedVehicleState.userPaymentMethodState) && Intrinsics.areEqual(this.selectedTripPurposeId, sharedVehicleState.selectedTripPurposeId) && Intrinsics.areEqual(this.providerPaymentMethodState, sharedVehicleState.providerPaymentMethodState) && this.activeButtonType == sharedVehicleState.activeButtonType && Intrinsics.areEqual(this.pendingBookingAction, sharedVehicleState.pendingBookingAction) && this.shouldUpdateVehicle == sharedVehicleState.shouldUpdateVehicle && this.canShowOnboarding == sharedVehicleState.canShowOnboarding && Intrinsics.areEqual(this.userLocation, sharedVehicleState.userLocation) && this.calculateDistance == sharedVehicleState.calculateDistance && Intrinsics.areEqual(this.selectedZoneType, sharedVehicleState.selectedZoneType) && Intrinsics.areEqual(this.effect, sharedVehicleState.effect);
    }

    /**
     * Folds the same twenty fields with the multiplier 31, booleans as 1 or 0 and nulls as 0.
     * Provider, vehicle, zones and zoneTypes are hashed directly because the constructor rejects
     * null for them.
     */
    @Override
    public int hashCode() {
        int hashCode = ((this.provider.hashCode() * 31) + this.vehicle.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.isLoggedIn ? 1 : 0)) * 31;
        List<ProviderAccount> list = this.providerAccounts;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        List<ProviderAccountIntent> list2 = this.providerAccountIntents;
        int hashCode4 = (hashCode3 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<ManualSection> list3 = this.howItWorksManual;
        int hashCode5 = (hashCode4 + (list3 == null ? 0 : list3.hashCode())) * 31;
        WalkPath walkPath = this.walkPath;
        int hashCode6 = (((((hashCode5 + (walkPath == null ? 0 : walkPath.hashCode())) * 31) + this.zones.hashCode()) * 31) + this.zoneTypes.hashCode()) * 31;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        int hashCode7 = (hashCode6 + (userPaymentMethodState == null ? 0 : userPaymentMethodState.hashCode())) * 31;
        String tripPurposeId = this.selectedTripPurposeId;
        int hashCode8 = (hashCode7 + (tripPurposeId == null ? 0 : tripPurposeId.hashCode())) * 31;
        ProviderPaymentMethodState providerPaymentMethodState = this.providerPaymentMethodState;
        int hashCode9 = (hashCode8 + (providerPaymentMethodState == null ? 0 : providerPaymentMethodState.hashCode())) * 31;
        MobilityLevel mobilityLevel = this.activeButtonType;
        int hashCode10 = (hashCode9 + (mobilityLevel == null ? 0 : mobilityLevel.hashCode())) * 31;
        Pair<MobilityLevel, SharingBookingAction> pair = this.pendingBookingAction;
        int hashCode11 = (hashCode10 + (pair == null ? 0 : pair.hashCode())) * 31;
        int hashCode12 = (hashCode11 + (this.shouldUpdateVehicle ? 1 : 0)) * 31;
        int hashCode13 = (hashCode12 + (this.canShowOnboarding ? 1 : 0)) * 31;
        LatLng latLng = this.userLocation;
        int hashCode14 = (hashCode13 + (latLng == null ? 0 : latLng.hashCode())) * 31;
        int hashCode15 = (hashCode14 + (this.calculateDistance ? 1 : 0)) * 31;
        ZoneType zoneType = this.selectedZoneType;
        int hashCode16 = (hashCode15 + (zoneType == null ? 0 : zoneType.hashCode())) * 31;
        SharedVehicleEffect sharingAction2 = this.effect;
        return hashCode16 + (sharingAction2 == null ? 0 : sharingAction2.hashCode());
    }

    @Override
    public String toString() {
        return "SharedVehicleState(provider=" + this.provider + ", vehicle=" + this.vehicle + ", isLoggedIn=" + this.isLoggedIn + ", providerAccounts=" + this.providerAccounts + ", providerAccountIntents=" + this.providerAccountIntents + ", howItWorksManual=" + this.howItWorksManual + ", walkPath=" + this.walkPath + ", zones=" + this.zones + ", zoneTypes=" + this.zoneTypes + ", userPaymentMethodState=" + this.userPaymentMethodState + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ", providerPaymentMethodState=" + this.providerPaymentMethodState + ", activeButtonType=" + this.activeButtonType + ", pendingBookingAction=" + this.pendingBookingAction + ", shouldUpdateVehicle=" + this.shouldUpdateVehicle + ", canShowOnboarding=" + this.canShowOnboarding + ", userLocation=" + this.userLocation + ", calculateDistance=" + this.calculateDistance + ", selectedZoneType=" + this.selectedZoneType + ", effect=" + this.effect + ")";
    }

    /**
     * Builds the first state. A single shared instance is kept in Companion.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Derives the login fields and user payment state from the user, all null and logged out
         * when the user is null. Mask 850368 sets shouldUpdateVehicle and canShowOnboarding to
         * true, the zone lists to their defaults, and walkPath, provider payment, button, pending
         * action, zone type and effect to null. A UserUpdated before the first successful load
         * therefore still restarts the refresh.
         */
        public final SharedVehicleState create(Provider provider, SharedVehicle vehicle, User user, LatLng latLng, List<ManualSection> howItWorksManual, boolean calculateDistance, String selectedTripPurposeId) {
            UserPaymentMethodState userPaymentMethodState;
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            List<ProviderAccount> providerAccounts = user == null ? null : user.getProviderAccounts();
            List<ProviderAccountIntent> providerAccountIntents = user == null ? null : user.getProviderAccountIntents();
            boolean isLoggedIn = user != null;
            if (user == null) {
                userPaymentMethodState = null;
            } else {
                userPaymentMethodState = SharingMapper.toUserPaymentMethodState(user);
            }
            return new SharedVehicleState(provider, vehicle, isLoggedIn, providerAccounts, providerAccountIntents, howItWorksManual, null, null, null, userPaymentMethodState, selectedTripPurposeId, null, null, null, false, false, latLng, calculateDistance, null, null, 850368, null);
        }
    }
}
