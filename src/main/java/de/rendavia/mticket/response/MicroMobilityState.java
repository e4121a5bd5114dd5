/*
 * Holds the state of a shared-vehicle map screen as one immutable value and advances it in reduce,
 * which maps each SharingScreenEvent to a new state built by copy$default; that method's bit mask
 * picks the fields that change. Fetched nearby vehicles pass through selectVehicle into
 * VehicleData, and toViewState turns that into buttons, payment info and map annotations. Work
 * outside the state is asked for by putting a SharingAction in effect, and its outcome comes back
 * as a later event. Booking steps that must wait for onboarding or provider requirements park
 * their level and action in pendingOnboarding or pendingBookingAction, and ScreenOpened or
 * ProviderRequirementsFulfilled resumes them.
 */
package de.rendavia.mticket.response;

import android.os.SystemClock;

import com.vallato.core.model.Distance;
import com.vallato.core.model.DrivingLicenceRequirement;
import com.vallato.core.model.DrivingLicenceRequirementStatus;
import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngKt;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderAccountIntent;
import com.vallato.core.model.ProviderAccountType;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.ProviderPaymentMethod;
import com.vallato.core.model.ProviderPaymentMethods;
import com.vallato.core.model.ProviderRequirementRequest;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.RequirementKt;
import com.vallato.core.model.SelectedVehicleData;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.SharingBookingOptions;
import com.vallato.core.model.SharingNearbyResponse;
import com.vallato.core.model.SharingProviderOptions;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.VehicleGroup;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.VehicleType;
import com.vallato.core.model.WalkPath;
import com.vallato.core.model.WalkPathResponse;
import com.vallato.core.model.Zone;
import com.vallato.core.model.ZoneType;
import com.vallato.map.model.MapCameraState;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation;
import com.vallato.networking.Status;
import com.vallato.ondemand.sharing.R;
import com.vallato.ondemand.sharing.mobility.MobilityLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Pair;

/**
 * Acts as both the state and its reducer. reduce never mutates a field, so an earlier instance
 * stays valid after an event. equals and hashCode cover all 23 fields, so two states built from
 * the same values compare equal.
 */
public final class MicroMobilityState implements Reducer<MicroMobilityState, SharingScreenEvent> {
    /**
     * Sole holder of create, which builds the first state from a user and the screen arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * No reduce branch replaces it, because mask bit 0 is set in every copy. It is passed into the
     * vehicle-not-available modal and into FulfillRequirements.
     */
    private final VehicleType vehicleType;
    /**
     * No reduce branch changes it. In the shown code it is only read by equals, hashCode and
     * toString.
     */
    private final String providerIds;
    /**
     * Grows by one each time selectVehicle switches to a vehicle with a different id, so a vehicle
     * picked again after another one appears twice. CloseTapped hands the list to
     * MarkIntegrationsAsSeen and empties it.
     */
    private final List<SharedVehicle> shownVehicles;
    /**
     * Null when logged out. isConnectable and hasRegisteredAccount read it to decide the link and
     * requirement steps; ScreenOpened and UserUpdated refresh it.
     */
    private final List<ProviderAccount> providerAccounts;
    /**
     * hasPendingIntent reads it before a booking, and a match sends the user to finish
     * registration instead of booking.
     */
    private final List<ProviderAccountIntent> providerAccountIntents;
    /**
     * Last successful nearby result. A later failed fetch leaves it in place, and because it
     * exists, that failure is not stored in nearbyResponseError.
     */
    private final SharingNearbyResponse nearbyResponse;
    /**
     * Set only when a fetch fails without being cancelled and no response has arrived yet; a
     * successful fetch clears it. When no vehicle is selected, toViewState passes it to Empty.
     */
    private final Status nearbyResponseError;
    /**
     * Location returned by getResponseLocation: the user location or, failing that, the map camera
     * centre. ScreenOpened, ReticleCenterChanged and ReloadVehiclesTapped set it; ScreenClosed and
     * a stored fetch failure clear it.
     */
    private final LatLng responseLocation;
    /**
     * The selected vehicle with its provider, zones, walk path and payment state. Null means
     * nothing is selected. Then toViewState shows Loading or Empty, and most button events return
     * the state unchanged.
     */
    private final VehicleData vehicleData;
    /**
     * True right after create, on ScreenOpened, on a map move without a user location and on
     * ReloadVehiclesTapped. A successful fetch or a stored failure sets it to false. A cancelled
     * fetch, or a failure that comes after an earlier response, leaves it as it was.
     */
    private final boolean isRefreshingVehicles;
    /**
     * When true, the next successful fetch skips looking up the current vehicle, so the usual
     * fallback choice is selected instead. A map move sets it only if the current vehicle was not
     * picked by the user, and the next successful fetch clears it.
     */
    private final boolean resetVehicleOnCenterChanged;
    /**
     * True exactly when a User was passed to create, ScreenOpened or UserUpdated. It is the first
     * check in both button-state methods and in applyBookingAction.
     */
    private final boolean isLoggedIn;
    /**
     * Level whose booking is in progress. It is set when StartBooking or CheckProviderRequirements
     * is emitted and cleared when fetched requirements or a booking response come back. While set,
     * that level's button is Active and payment-method changes are not offered.
     */
    private final MobilityLevel activeButtonType;
    /**
     * User-level payment methods that SharingMapper builds from the User. They feed providers that
     * require payment and are the source of trip purposes.
     */
    private final UserPaymentMethodState userPaymentMethodState;
    /**
     * Chosen trip purpose id. It may name a purpose the current payment method does not offer;
     * resolveTripPurposeId then falls back to that method's first purpose.
     */
    private final String selectedTripPurposeId;
    /**
     * Level and action of a booking interrupted by provider onboarding. ScreenOpened replays it
     * and then clears it.
     */
    private final Pair<MobilityLevel, SharingBookingAction> pendingOnboarding;
    /**
     * Level and action of a booking waiting on provider requirements.
     * ProviderRequirementsFulfilled replays it once nothing is pending, and every
     * ProviderRequirementsFulfilled event clears it.
     */
    private final Pair<MobilityLevel, SharingBookingAction> pendingBookingAction;
    /**
     * Turns on the walking-distance limit in leaseButtonState. The mask-taking constructor
     * defaults it to true.
     */
    private final boolean calculateDistance;
    /**
     * Last map zoom from MapZoomUpdated. It is null until the first update, and while null,
     * annotations other than the selected one are LARGE.
     */
    private final Float zoom;
    /**
     * Zone type opened by tapping a zone annotation. BackPressed and ScreenOpened clear it, and so
     * does selectVehicle whenever it changes the vehicle.
     */
    private final ZoneType selectedZoneType;
    /**
     * Provider preference given at creation. While set, a fetch that cannot keep the current
     * vehicle picks the first vehicle of that provider. VehicleSelected and VehicleGroupSelected
     * clear it.
     */
    private final SelectedVehicleData selectedVehicleData;
    /**
     * Last camera state stored by ReticleCenterChanged. Its centre is the fallback location when
     * the user location is unknown.
     */
    private final MapCameraState mapCameraState;
    /**
     * One-shot SharingAction for the caller to carry out. Some branches set a new action, others
     * keep the current one, and RetryTapped sets it to null.
     */
    private final SharingAction effect;

    /**
     * Main constructor; every copy ends here. Only the first three parameters are null-checked,
     * and every other field may be null.
     */
    public MicroMobilityState(VehicleType vehicleType, String providerIds, List<SharedVehicle> shownVehicles,
            List<ProviderAccount> providerAccounts, List<ProviderAccountIntent> providerAccountIntents,
            SharingNearbyResponse nearbyResponse, Status nearbyResponseError, LatLng responseLocation,
            VehicleData vehicleData, boolean isRefreshingVehicles, boolean resetVehicleOnCenterChanged,
            boolean isLoggedIn, MobilityLevel activeButtonType, UserPaymentMethodState userPaymentMethodState,
            String selectedTripPurposeId,
            Pair<? extends MobilityLevel, ? extends SharingBookingAction> pendingOnboarding,
            Pair<? extends MobilityLevel, ? extends SharingBookingAction> pendingBookingAction,
            boolean calculateDistance, Float zoom, ZoneType selectedZoneType, SelectedVehicleData selectedVehicleData,
            MapCameraState mapCameraState, SharingAction effect) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(providerIds, "providerIds");
        Intrinsics.checkNotNullParameter(shownVehicles, "shownVehicles");
        this.vehicleType = vehicleType;
        this.providerIds = providerIds;
        this.shownVehicles = shownVehicles;
        this.providerAccounts = providerAccounts;
        this.providerAccountIntents = providerAccountIntents;
        this.nearbyResponse = nearbyResponse;
        this.nearbyResponseError = nearbyResponseError;
        this.responseLocation = responseLocation;
        this.vehicleData = vehicleData;
        this.isRefreshingVehicles = isRefreshingVehicles;
        this.resetVehicleOnCenterChanged = resetVehicleOnCenterChanged;
        this.isLoggedIn = isLoggedIn;
        this.activeButtonType = activeButtonType;
        this.userPaymentMethodState = userPaymentMethodState;
        this.selectedTripPurposeId = selectedTripPurposeId;
        // The wildcard pair types are cast to the exact field type; the pairs are only read
        // afterwards.
        this.pendingOnboarding = (Pair<MobilityLevel, SharingBookingAction>) pendingOnboarding;
        this.pendingBookingAction = (Pair<MobilityLevel, SharingBookingAction>) pendingBookingAction;
        this.calculateDistance = calculateDistance;
        this.zoom = zoom;
        this.selectedZoneType = selectedZoneType;
        this.selectedVehicleData = selectedVehicleData;
        this.mapCameraState = mapCameraState;
        this.effect = effect;
    }

    /**
     * Scans the response's providers in order and returns the first with an equal id, or null when
     * none matches. areEqual treats two nulls as equal, so a null providerId matches a provider
     * whose id is also null.
     */
    private final Provider findProvider(SharingNearbyResponse response, String providerId) {
        Iterator<Provider> iterator = response.getProviders().iterator();
        while (true) {
            Object candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (!Intrinsics.areEqual(((Provider) candidate).getId(), providerId)) {
                    continue;
                }
            } else {
                candidate = null;
            }
            // Reached on a match or, with candidate set to null, once the iterator is exhausted;
            // non-matching items hit continue before this return.
            return (Provider) candidate;
        }
    }

    /**
     * Id of the provider-level payment method chosen for the vehicle. It is null when the data has
     * no payment state or no chosen method. selectVehicle also calls it on the previous selection
     * to carry a choice over to the next vehicle.
     */
    private final String getPaymentMethodId(VehicleData data) {
        ProviderPaymentMethodState paymentState = data.getProviderPaymentMethodState();
        String paymentMethodId = null;
        if (paymentState != null) {
            ProviderPaymentMethod method = paymentState.getPaymentMethod();
            if (method != null) {
                paymentMethodId = method.getId();
            }
        }
        return paymentMethodId;
    }

    /**
     * Chooses the unlock button by priority: Active while this level's booking runs, Login when
     * logged out, Link while the provider account can still be connected, then TooFar or Enabled.
     * Example: logged in, no link needed, a 2300 m walk path and calculateDistance true give
     * TooFar. With 1800 m, or with calculateDistance false, the result is Enabled.
     */
    private final ButtonState leaseButtonState(VehicleData data, MobilityLevel level) {
        ButtonState state;
        if (activeButtonType == level) {
            state = new ButtonState.Active(VehicleSharingKt.getUnlockNowButtonRes(data.getVehicle().getType()),
                    VehicleSharingKt.getLeaseActionTitle(data.getProvider(), data.getVehicle()));
        } else if (!isLoggedIn) {
            state = new ButtonState.Login(R.string.VEHICLE_SHARING_BUTTON_LOGIN_AND_UNLOCK,
                    VehicleSharingKt.getLeaseLoginActionTitle(data.getProvider(), data.getVehicle()));
        } else if (ProviderExtensionsKt.isConnectable(data.getProvider(), providerAccounts)) {
            state = new ButtonState.Link(R.string.VEHICLE_SHARING_ACTION_LINK_AND_UNLOCK,
                    VehicleSharingKt.getLeaseSetupActionTitle(data.getProvider(), data.getVehicle()));
        } else {
            // A missing walk path or distance counts as 0 m, so the button stays enabled until a
            // path with a distance arrives.
            WalkPath path = data.getWalkPath();
            int walkingMeters = 0;
            if (path != null) {
                Distance distance = path.getDistance();
                if (distance != null) {
                    walkingMeters = distance.getMeters();
                }
            }
            // more than 2 km on foot counts as too far when distances are calculated
            state = walkingMeters > 2000 && calculateDistance ? ButtonState.TooFar.INSTANCE
                    : new ButtonState.Enabled(VehicleSharingKt.getUnlockNowButtonRes(data.getVehicle().getType()),
                    VehicleSharingKt.getLeaseActionTitle(data.getProvider(), data.getVehicle()));
        }
        return state;
    }

    /**
     * Same priority as leaseButtonState for Active, Login, Link and Enabled, with the reserve
     * texts, but without a walking-distance limit.
     */
    private final ButtonState reserveButtonState(VehicleData data, MobilityLevel level) {
        return activeButtonType == level
                ? new ButtonState.Active(VehicleSharingKt.getReserveButtonRes(data.getVehicle().getType()),
                VehicleSharingKt.getReserveActionTitle(data.getProvider(), data.getVehicle()))
                : !isLoggedIn ? new ButtonState.Login(R.string.VEHICLE_SHARING_BUTTON_LOGIN_AND_RESERVE,
                VehicleSharingKt.getReserveLoginActionTitle(data.getProvider(), data.getVehicle()))
                : ProviderExtensionsKt.isConnectable(data.getProvider(), providerAccounts)
                ? new ButtonState.Link(R.string.VEHICLE_SHARING_ACTION_LINK_AND_RESERVE,
                VehicleSharingKt.getReserveSetupActionTitle(data.getProvider(), data.getVehicle()))
                : new ButtonState.Enabled(VehicleSharingKt.getReserveButtonRes(data.getVehicle().getType()),
                VehicleSharingKt.getReserveActionTitle(data.getProvider(), data.getVehicle()));
    }

    /**
     * Looks up the selected id among the trip purposes of the user's chosen payment method and
     * falls back to the first purpose. It returns null when there is no payment state, no chosen
     * method, no purpose list, or an empty list. Example: purposes [a, b] with b selected give b;
     * with c selected or nothing selected they give a.
     */
    private final String resolveTripPurposeId() {
        UserPaymentMethodState paymentState = this.userPaymentMethodState;
        String tripPurposeId = null;
        if (paymentState != null) {
            PaymentMethod method = paymentState.getPaymentMethod();
            if (method != null) {
                List<TripPurpose> tripPurposes = method.getTripPurposes();
                if (tripPurposes != null) {
                    TripPurpose purpose = null;
                    for (TripPurpose candidate : tripPurposes) {
                        if (Intrinsics.areEqual(candidate.getId(), selectedTripPurposeId)) {
                            purpose = candidate;
                            break;
                        }
                    }
                    if (purpose == null) {
                        purpose = CollectionsKt.firstOrNull(tripPurposes);
                    }
                    if (purpose == null) {
                        return tripPurposeId;
                    }
                    return purpose.getId();
                }
            }
        }
        return tripPurposeId;
    }

    /**
     * Turns a booking-button tap into an effect. The checks run in this order: logged in,
     * onboarding needed, user location, unfinished registration, account link, registered account
     * (only when checkRequirements is true), legal confirmation, then the booking itself. Only the
     * first matching step applies, so each later step assumes the earlier ones passed. With no
     * vehicle selected it returns this.
     */
    private final MicroMobilityState applyBookingAction(MobilityLevel level, SharingBookingAction action,
            LatLng userLocation, ManualSection onboarding, boolean checkRequirements) {
        VehicleData data = this.vehicleData;
        if (data == null) {
            return this;
        }
        Provider provider = data.getProvider();
        SharedVehicle vehicle = this.vehicleData.getVehicle();
        MicroMobilityState result;
        // Logged out: effect becomes NoAction and nothing else changes, since leaseButtonState and
        // reserveButtonState already turn the button into Login in this case.
        if (!isLoggedIn) {
            result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, SharingAction.NoAction.instance, 4194303,
                    null);
        } else if (onboarding != null) {
            // Parks level and action in pendingOnboarding so ScreenOpened can replay the booking
            // after onboarding; mask 4161535 replaces bit 15 and effect.
            Pair pending = TuplesKt.to(level, action);
            String providerId = provider.getId();
            result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, pending, null, false, null, null, null, null,
                    new SharingAction.OpenProviderOnboarding(providerId, onboarding), 4161535, null);
        } else if (userLocation == null && this.vehicleData.getVehicle().getRequiresUserLocation()) {
            result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null,
                    new SharingAction.ShowUserLocationModal(provider, vehicle), 4194303, null);
        } else if (ProviderExtensionsKt.hasPendingIntent(provider, providerAccountIntents)) {
            result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null,
                    new SharingAction.ShowFinishRegistrationSteps(provider, vehicle), 4194303, null);
        } else if (ProviderExtensionsKt.isConnectable(provider, providerAccounts)) {
            result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, new SharingAction.LinkAccount(provider, vehicle),
                    4194303, null);
        } else if (checkRequirements && !ProviderExtensionsKt.hasRegisteredAccount(provider, providerAccounts)) {
            // Parks the action in pendingBookingAction and marks the level active while the
            // provider's requirements for a REGISTERED account and this vehicle type are
            // requested. Mask 4124671 replaces bits 12 and 16 and effect.
            Pair pending = TuplesKt.to(level, action);
            String providerId = provider.getId();
            VehicleType type = vehicle.getType();
            ProviderAccountType accountType = ProviderAccountType.REGISTERED;
            ProviderRequirementRequest request = new ProviderRequirementRequest(providerId, type, accountType);
            result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, level,
                    null, null, null, pending, false, null, null, null, null,
                    new SharingAction.CheckProviderRequirements(request), 4124671, null);
        } else {
            // Only LEASE can need a legal confirmation; RESERVE goes straight to StartBooking.
            SharingBookingAction lease = SharingBookingAction.LEASE;
            SharingBookingOptions bookingOptions = null;
            if (action == lease && ProviderExtensionsKt.requiresLegalConfirmation(provider, vehicle)) {
                SharingProviderOptions providerOptions = ProviderExtensionsKt.findSharingOptions(provider, vehicle);
                if (providerOptions != null) {
                    bookingOptions = providerOptions.getBooking();
                }
                // A missing options object or a null flag counts as no confirmation needed for
                // that item.
                boolean requiresHelmet;
                Boolean requiresHelmetConfirmationForLegalReasons;
                if (bookingOptions != null
                        && (requiresHelmetConfirmationForLegalReasons = bookingOptions.getRequiresHelmetConfirmationForLegalReasons())
                        != null) {
                    requiresHelmet = requiresHelmetConfirmationForLegalReasons;
                } else {
                    requiresHelmet = false;
                }
                boolean requiresDriverLicense;
                Boolean requiresDriverLicenseConfirmationForLegalReasons;
                if (bookingOptions != null
                        && (requiresDriverLicenseConfirmationForLegalReasons = bookingOptions.getRequiresDriverLicenseConfirmationForLegalReasons())
                        != null) {
                    requiresDriverLicense = requiresDriverLicenseConfirmationForLegalReasons;
                } else {
                    requiresDriverLicense = false;
                }
                // The confirmation prompt leaves activeButtonType alone; StartBookingConfirmed
                // emits the booking after the user confirms.
                result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, null, false, null, null, null, null,
                        new SharingAction.PromptToConfirmUnlock(requiresDriverLicense, requiresHelmet, vehicle), 4194303,
                        null);
            } else {
                // StartBooking carries the provider-level payment method id, the resolved trip
                // purpose and the user's chosen method id, and any of them may be null. Mask
                // 4190207 replaces activeButtonType with this level and sets effect.
                String providerId = vehicle.getProviderId();
                String paymentMethodId = getPaymentMethodId(this.vehicleData);
                String tripPurposeId = resolveTripPurposeId();
                UserPaymentMethodState paymentState = this.userPaymentMethodState;
                String selectedMethodId;
                PaymentMethod method;
                if (paymentState != null && (method = paymentState.getPaymentMethod()) != null) {
                    selectedMethodId = method.getId();
                } else {
                    selectedMethodId = null;
                }
                result = copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false,
                        level, null, null, null, null, false, null, null, null, null,
                        new SharingAction.StartBooking(providerId, vehicle, action, paymentMethodId, userLocation,
                                tripPurposeId, selectedMethodId), 4190207, null);
            }
        }
        return result;
    }

    /**
     * Bit 0x10 of mask stands for checkRequirements. Every call in this class passes 16, so the
     * registered-account step runs even where the literal argument is false.
     */
    static MicroMobilityState applyBookingAction$default(MicroMobilityState state, MobilityLevel level,
            SharingBookingAction action, LatLng userLocation, ManualSection onboarding, boolean checkRequirements,
            int mask, Object marker) {
        return state.applyBookingAction(level, action, userLocation, onboarding,
                (mask & 0x10) != 0 ? true : checkRequirements);
    }

    /**
     * Makes the vehicle the selected one when both vehicle and provider are given and its id
     * differs from the current one. Otherwise it returns this, so a refetch that still contains
     * the selected vehicle keeps its VehicleData, walk path included. The new VehicleData gets
     * filtered zones and zone types, an optional provider payment state, and walk-path fields
     * chosen from resetWalkPath and userLocation.
     */
    private final MicroMobilityState selectVehicle(boolean isUserSelection, SharedVehicle vehicle, Provider provider,
            LatLng userLocation, boolean resetWalkPath) {
        if (provider != null && vehicle != null) {
            String vehicleId = vehicle.getId();
            VehicleData current = this.vehicleData;
            WalkPathTrigger trigger = null;
            if (!Intrinsics.areEqual(vehicleId, current == null ? null : current.getVehicle().getId())) {
                SharingNearbyResponse response = this.nearbyResponse;
                ArrayList<Zone> matchingZones;
                List<Zone> allZones;
                // Zones must match both the provider id and the vehicle type. With no response or
                // no zone list the result is an empty list, because VehicleData rejects null
                // lists.
                if (response != null && (allZones = response.getZones()) != null) {
                    matchingZones = new ArrayList<>();
                    for (Zone zone : allZones) {
                        if (Intrinsics.areEqual(zone.getProviderId(), provider.getId())
                                && zone.getVehicleType() == vehicle.getType()) {
                            matchingZones.add(zone);
                        }
                    }
                } else {
                    matchingZones = null;
                }
                List zones;
                if (matchingZones == null) {
                    zones = CollectionsKt.emptyList();
                } else {
                    zones = matchingZones;
                }
                SharingNearbyResponse typesResponse = this.nearbyResponse;
                ArrayList<ZoneType> matchingZoneTypes;
                List<ZoneType> allZoneTypes;
                // Keeps a zone type only if some matching zone references it by id. With no
                // matching zones every type is dropped.
                if (typesResponse != null && (allZoneTypes = typesResponse.getZoneTypes()) != null) {
                    matchingZoneTypes = new ArrayList<>();
                    for (ZoneType type : allZoneTypes) {
                        boolean used = false;
                        if (!(zones instanceof Collection) || !zones.isEmpty()) {
                            for (Object zone : zones) {
                                if (Intrinsics.areEqual(((Zone) zone).getZoneTypeId(), type.getId())) {
                                    used = true;
                                    break;
                                }
                            }
                        }
                        if (used) {
                            matchingZoneTypes.add(type);
                        }
                    }
                } else {
                    matchingZoneTypes = null;
                }
                List zoneTypes = matchingZoneTypes == null ? CollectionsKt.emptyList() : matchingZoneTypes;
                ProviderPaymentMethodState paymentState;
                // A provider payment state is only built for providers that require payment, from
                // the first ProviderPaymentMethods entry with this provider id.
                // selectPaymentMethod receives the previous selection's chosen method id so that
                // choice can carry over.
                if (ProviderExtensionsKt.requiresPayment(provider)) {
                    SharingNearbyResponse paymentResponse = this.nearbyResponse;
                    if (paymentResponse != null) {
                        List<ProviderPaymentMethods> providerPaymentMethods = paymentResponse.getProviderPaymentMethods();
                        if (providerPaymentMethods != null) {
                            ProviderPaymentMethods methods = null;
                            for (ProviderPaymentMethods candidate : providerPaymentMethods) {
                                if (Intrinsics.areEqual(candidate.getProviderId(), provider.getId())) {
                                    methods = candidate;
                                    break;
                                }
                            }
                            ProviderPaymentMethodState available;
                            if (methods != null && (available = SharingMapper.toPaymentMethodState(methods)) != null) {
                                VehicleData previous = this.vehicleData;
                                paymentState = SharingMapper.selectPaymentMethod(available,
                                        previous == null ? null : getPaymentMethodId(previous));
                            } else {
                                paymentState = null;
                            }
                        } else {
                            paymentState = null;
                        }
                    } else {
                        paymentState = null;
                    }
                } else {
                    paymentState = null;
                }
                // Appends even if the vehicle was shown before. CollectionsKt.plus returns a new
                // list and leaves the current one as it is.
                List shown = CollectionsKt.plus(shownVehicles, vehicle);
                VehicleData previous;
                WalkPath walkPath;
                // The previous walk path is kept only when resetWalkPath is false, a user location
                // is known and a vehicle was selected before. In every other case the path starts
                // out null.
                if (!resetWalkPath && userLocation != null && (previous = this.vehicleData) != null) {
                    walkPath = previous.getWalkPath();
                } else {
                    walkPath = null;
                }
                // The new trigger records the current SystemClock uptime and the endpoints from
                // the user to the new vehicle, and UserLocationChanged later measures against it.
                // Without a reset or a user location the previous trigger is carried over
                // unchanged.
                if (resetWalkPath && userLocation != null) {
                    trigger = new WalkPathTrigger(SystemClock.uptimeMillis(), userLocation, vehicle.getLocation());
                } else {
                    VehicleData last = this.vehicleData;
                    if (last != null) {
                        trigger = last.getWalkPathTrigger();
                    }
                }
                // Mask 7864059 replaces shownVehicles, vehicleData and selectedZoneType (with
                // null) and keeps effect and every other field.
                return copy$default(this, null, null, shown, null, null, null, null, null,
                        new VehicleData(provider, vehicle, zones, zoneTypes, isUserSelection, walkPath, trigger,
                                paymentState), false, false, false, null, null, null, null, null, false, null, null,
                        null, null, null, 7864059, null);
            }
        }
        return this;
    }

    /**
     * Bit 0x10 stands for resetWalkPath. Both callers pass 16, so every selection made through
     * this helper resets the walk path.
     */
    static MicroMobilityState selectVehicle$default(MicroMobilityState state, boolean isUserSelection,
            SharedVehicle vehicle, Provider provider, LatLng userLocation, boolean resetWalkPath, int mask,
            Object marker) {
        return state.selectVehicle(isUserSelection, vehicle, provider, userLocation,
                (mask & 0x10) != 0 ? true : resetWalkPath);
    }

    /**
     * Next manual section for the selected vehicle within the SHARING provider group, or null when
     * no vehicle is selected.
     */
    public final ManualSection getManualSection(ProviderManualsStore manualStore) {
        Intrinsics.checkNotNullParameter(manualStore, "manualStore");
        VehicleData data = this.vehicleData;
        return data == null ? null
                : ManualSectionFunctionsKt.findNextSection(manualStore, data.getVehicle(), ProviderGroupType.SHARING);
    }

    public final SharingAction getEffect() {
        return effect;
    }

    public final SelectedVehicleData getSelectedVehicleData() {
        return selectedVehicleData;
    }

    public final ZoneType getSelectedZoneType() {
        return selectedZoneType;
    }

    /**
     * Builds the screen model. With a selected vehicle it returns Content with header info, a
     * primary and an optional secondary button, the vehicle card with payment info, zone overlays,
     * and vehicle and station annotations. Without one it returns Loading while a refresh runs, or
     * Empty carrying the fetch error, which may be null.
     */
    public final MicroMobilityViewState toViewState() {
        VehicleData data = this.vehicleData;
        MicroMobilityViewState viewState;
        if (data != null) {
            SharedVehicle vehicle = data.getVehicle();
            Provider provider = data.getProvider();
            boolean noActiveButton = activeButtonType == null;
            UserPaymentMethodState paymentState = this.userPaymentMethodState;
            ArrayList<ProviderVehicleGroupAnnotation> groupAnnotations = null;
            // Looks only at the user's methods, also for providers that do not require payment.
            // When it is true, no payment method row is shown.
            boolean noPaymentMethods = ListUtils.isNullOrEmpty(paymentState == null ? null : paymentState.getAvailableMethods());
            SharingActionInfo.Companion infoFactory = SharingActionInfo.Companion;
            UserPaymentMethodState selectedState = this.userPaymentMethodState;
            PaymentMethod selectedMethod = selectedState == null ? null : selectedState.getPaymentMethod();
            UserPaymentMethodState listState = this.userPaymentMethodState;
            // The header receives the user's available and chosen methods, the empty-list flag and
            // the resolved trip purpose.
            HeaderData actionInfo = infoFactory.create(provider, vehicle,
                    listState == null ? null : listState.getAvailableMethods(), selectedMethod, noPaymentMethods,
                    resolveTripPurposeId());
            // Switch index 1 is LEASE and 2 is RESERVE, through WhenMappings. Any other action
            // also gets the reserve button in the primary slot.
            SharingBookingAction primaryAction = SharingMapper.primaryBookingAction(provider, vehicle);
            int[] mapping = WhenMappings.$SwitchMap$com$trafi$core$model$SharingBookingAction;
            ButtonState primaryButton;
            switch (mapping[primaryAction.ordinal()]) {
                case 1:
                    primaryButton = leaseButtonState(this.vehicleData, MobilityLevel.PRIMARY);
                    break;
                default:
                    primaryButton = reserveButtonState(this.vehicleData, MobilityLevel.PRIMARY);
                    break;
            }
            // A null secondary action maps to -1 and an unmapped one to 0. Both leave the
            // secondary button null.
            SharingBookingAction secondaryAction = SharingMapper.secondaryBookingAction(provider, vehicle);
            int secondaryIndex;
            if (secondaryAction == null) {
                secondaryIndex = -1;
            } else {
                secondaryIndex = mapping[secondaryAction.ordinal()];
            }
            ButtonState secondaryButton = secondaryIndex != 1 ? secondaryIndex != 2 ? null
                    : reserveButtonState(this.vehicleData, MobilityLevel.SECONDARY)
                    : leaseButtonState(this.vehicleData, MobilityLevel.SECONDARY);
            // Payment row: null when the user has no methods. Providers requiring payment show the
            // user's chosen method; other providers show the provider-level chosen method wrapped
            // in PaymentMethodState.Failure. Any missing step along the way yields null.
            PaymentMethodState paymentMethodState;
            if (noPaymentMethods) {
                paymentMethodState = null;
            } else if (ProviderExtensionsKt.requiresPayment(provider)) {
                UserPaymentMethodState userState = this.userPaymentMethodState;
                if (userState != null) {
                    PaymentMethod method = userState.getPaymentMethod();
                    if (method != null) {
                        paymentMethodState = new PaymentMethodState.ChosenPaymentMethodState(method);
                    } else {
                        paymentMethodState = null;
                    }
                } else {
                    paymentMethodState = null;
                }
            } else {
                ProviderPaymentMethodState providerState = this.vehicleData.getProviderPaymentMethodState();
                if (providerState != null) {
                    ProviderPaymentMethod method = providerState.getPaymentMethod();
                    if (method != null) {
                        paymentMethodState = new PaymentMethodState.Failure(method);
                    } else {
                        paymentMethodState = null;
                    }
                } else {
                    paymentMethodState = null;
                }
            }
            // Changing the method is offered only when no booking is active and more than one
            // method exists. For providers requiring payment the user's methods are counted,
            // otherwise the provider's. Example: two methods and no active button give true; one
            // method, or an active booking, give false.
            boolean canChangePaymentMethod;
            if (noActiveButton) {
                int methodCount;
                if (ProviderExtensionsKt.requiresPayment(provider)) {
                    UserPaymentMethodState userState = this.userPaymentMethodState;
                    List<PaymentMethod> methods;
                    if (userState != null && (methods = userState.getAvailableMethods()) != null) {
                        methodCount = methods.size();
                    } else {
                        methodCount = 0;
                    }
                } else {
                    ProviderPaymentMethodState providerState = this.vehicleData.getProviderPaymentMethodState();
                    List<ProviderPaymentMethod> methods;
                    if (providerState != null && (methods = providerState.getAvailableMethods()) != null) {
                        methodCount = methods.size();
                    } else {
                        methodCount = 0;
                    }
                }
                canChangePaymentMethod = methodCount > 1;
            } else {
                canChangePaymentMethod = false;
            }
            AdapterData2 cardData = new AdapterData2(vehicle, provider, null, paymentMethodState,
                    canChangePaymentMethod, 4, null);
            // Each zone of the selected vehicle becomes a ZoneAnnotation with the flag set to
            // true. collectionSizeOrDefault only presizes the list, using 10 when the size is
            // unknown.
            List<Zone> zones = this.vehicleData.getZones();
            ArrayList<ZoneAnnotation> zoneItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zones, 10));
            for (Zone zone : zones) {
                zoneItems.add(new ZoneAnnotation(zone, true));
            }
            LatLng location = vehicle.getLocation();
            SharingNearbyResponse response = this.nearbyResponse;
            ArrayList<ProviderVehicleAnnotation> vehicleAnnotations;
            if (response == null) {
                vehicleAnnotations = null;
            } else {
                // vehicles parked at a known station are shown through their group annotation
                ArrayList<SharedVehicle> standaloneVehicles = new ArrayList<>();
                // A vehicle is standalone when its station id is null or blank, or when no vehicle
                // group in the response has that id. Every other vehicle is left to its group
                // annotation.
                for (SharedVehicle candidate : response.getVehicles()) {
                    String stationId = candidate.getStationId();
                    boolean standalone;
                    if (stationId != null && !StringsKt.isBlank(stationId)) {
                        boolean inGroup = false;
                        for (VehicleGroup group : response.getVehicleGroups()) {
                            if (Intrinsics.areEqual(group.getId(), candidate.getStationId())) {
                                inGroup = true;
                                break;
                            }
                        }
                        standalone = !inGroup;
                    } else {
                        standalone = true;
                    }
                    if (standalone) {
                        standaloneVehicles.add(candidate);
                    }
                }
                vehicleAnnotations = new ArrayList<>();
                for (SharedVehicle candidate : standaloneVehicles) {
                    // Vehicles whose provider is missing from the response are dropped. The
                    // selected vehicle gets XLARGE and no grouping key. The others are grouped by
                    // provider id and get SMALL below zoom 14.5 and LARGE otherwise, also when no
                    // zoom is known. Example: zoom 13 gives SMALL, zoom 15 gives LARGE.
                    Provider candidateProvider = findProvider(response, candidate.getProviderId());
                    ProviderVehicleAnnotation annotation;
                    if (candidateProvider == null) {
                        annotation = null;
                    } else {
                        AnnotationSize size;
                        if (Intrinsics.areEqual(candidate.getId(), vehicle.getId())) {
                            size = AnnotationSize.XLARGE;
                        } else {
                            Float currentZoom = this.zoom;
                            // markers shrink when the map is zoomed out
                            size = currentZoom != null && currentZoom.floatValue() < 14.5F ? AnnotationSize.SMALL
                                    : AnnotationSize.LARGE;
                        }
                        String groupingKey = Intrinsics.areEqual(candidate.getId(), vehicle.getId()) ? null
                                : candidateProvider.getId();
                        annotation = new ProviderVehicleAnnotation(candidateProvider, candidate, null, false, size, 0,
                                null, null, groupingKey, 224, null);
                    }
                    if (annotation != null) {
                        vehicleAnnotations.add(annotation);
                    }
                }
            }
            List vehicleAnnotationList;
            if (vehicleAnnotations == null) {
                vehicleAnnotationList = CollectionsKt.emptyList();
            } else {
                vehicleAnnotationList = vehicleAnnotations;
            }
            SharingNearbyResponse groupResponse = this.nearbyResponse;
            if (groupResponse != null) {
                groupAnnotations = new ArrayList<>();
                // Each vehicle group with a known provider becomes a group annotation. It is
                // XLARGE when the first vehicle whose station id equals the group id is the
                // selected vehicle; otherwise zoom sets its size as for single vehicles.
                for (VehicleGroup group : groupResponse.getVehicleGroups()) {
                    Provider groupProvider = findProvider(groupResponse, group.getProviderId());
                    ProviderVehicleGroupAnnotation annotation;
                    if (groupProvider != null) {
                        SharedVehicle groupVehicle = null;
                        for (SharedVehicle candidate : groupResponse.getVehicles()) {
                            if (Intrinsics.areEqual(candidate.getStationId(), group.getId())) {
                                groupVehicle = candidate;
                                break;
                            }
                        }
                        AnnotationSize size;
                        if (Intrinsics.areEqual(groupVehicle == null ? null : groupVehicle.getId(), vehicle.getId())) {
                            size = AnnotationSize.XLARGE;
                        } else {
                            Float currentZoom = this.zoom;
                            size = currentZoom != null && currentZoom.floatValue() < 14.5F ? AnnotationSize.SMALL
                                    : AnnotationSize.LARGE;
                        }
                        annotation = ProviderAnnotationsKt.vehicleGroupAnnotationWithDefaults(group, groupProvider, false, size, null, null,
                                null, null, 120, null);
                    } else {
                        annotation = null;
                    }
                    if (annotation != null) {
                        groupAnnotations.add(annotation);
                    }
                }
            }
            List groupAnnotationList;
            if (groupAnnotations == null) {
                groupAnnotationList = CollectionsKt.emptyList();
            } else {
                groupAnnotationList = groupAnnotations;
            }
            WalkPath walkPath = this.vehicleData.getWalkPath();
            // The walk path is null until WalkPathFetched stores one, and a reticle move drops it
            // again.
            viewState = new MicroMobilityViewState.Content(actionInfo, primaryButton, secondaryButton, cardData, zoneItems, location,
                    vehicleAnnotationList, groupAnnotationList, walkPath);
        } else {
            viewState = isRefreshingVehicles ? MicroMobilityViewState.Loading.INSTANCE : new MicroMobilityViewState.Empty(nearbyResponseError);
        }
        return viewState;
    }

    public final LatLng getResponseLocation() {
        return responseLocation;
    }

    /**
     * Null when no vehicle is selected or when the selection has no trigger yet.
     */
    public final WalkPathTrigger getWalkPathTrigger() {
        VehicleData data = this.vehicleData;
        return data == null ? null : data.getWalkPathTrigger();
    }

    /**
     * Each branch returns either this or a copy whose mask names the fields to change. Event types
     * are tested one after another, and anything unmatched throws NoWhenBranchMatchedException, so
     * a new event type needs its own branch here.
     */
    @Override
    public MicroMobilityState reduce(SharingScreenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof SharingScreenEvent.ScreenOpened) {
            SharingScreenEvent.ScreenOpened screenOpened = (SharingScreenEvent.ScreenOpened) event;
            // ScreenOpened refreshes login, accounts, intents and payment state from the given
            // user; all of these become null or false when logged out. It falls back to the camera
            // centre when there is no user location, marks vehicles as refreshing and clears
            // selectedZoneType, all through mask 3659111. Without a user location effect becomes
            // Refresh; otherwise the current effect stays.
            boolean loggedIn = screenOpened.getUser() != null;
            User user = screenOpened.getUser();
            List accounts = user == null ? null : user.getProviderAccounts();
            User intentsUser = screenOpened.getUser();
            List intents = intentsUser == null ? null : intentsUser.getProviderAccountIntents();
            User paymentUser = screenOpened.getUser();
            UserPaymentMethodState paymentState = paymentUser == null ? null
                    : SharingMapper.toUserPaymentMethodState(paymentUser);
            LatLng location = screenOpened.getUserLocation();
            if (location == null) {
                MapCameraState cameraState = this.mapCameraState;
                if (cameraState == null) {
                    location = null;
                } else {
                    location = cameraState.getCenterLatLng();
                }
            }
            MicroMobilityState result = copy$default(this, null, null, null, accounts, intents, null, null, location,
                    null, true, false, loggedIn, null, paymentState, null, null, null, false, null, null, null, null,
                    screenOpened.getUserLocation() == null ? SharingAction.Refresh.instance : effect, 3659111, null);
            // A booking parked for onboarding is replayed on the updated state with
            // checkRequirements true, through mask 16. Mask 8355839 then clears pendingOnboarding
            // and keeps the effect the replay chose.
            Pair<MobilityLevel, SharingBookingAction> onboarding = result.pendingOnboarding;
            if (onboarding != null) {
                SharingBookingAction action = onboarding.getSecond();
                MicroMobilityState resumed = copy$default(applyBookingAction$default(result, onboarding.getFirst(),
                        action, screenOpened.getUserLocation(), null, false, 16, null), null, null, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, null, null, false, null, null,
                        null, null, null, 8355839, null);
                if (resumed != null) {
                    result = resumed;
                }
            }
            return result;
        }
        if (event instanceof SharingScreenEvent.ScreenClosed) {
            // Mask 8388479 clears only responseLocation; effect and the selection stay.
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, null, 8388479, null);
        }
        if (event instanceof SharingScreenEvent.CloseTapped) {
            // Reports the vehicles shown so far and starts a new empty list; mask 4194299 replaces
            // shownVehicles and effect.
            List emptyVehicles = CollectionsKt.emptyList();
            List<SharedVehicle> seenVehicles = this.shownVehicles;
            return copy$default(this, null, null, emptyVehicles, null, null, null, null, null, null, false, false, false,
                    null, null, null, null, null, false, null, null, null, null,
                    new SharingAction.MarkIntegrationsAsSeen(seenVehicles), 4194299, null);
        }
        // Provider id for the vehicle-not-available modal when no vehicle is selected.
        String fallbackProviderId = "";
        if (event instanceof SharingScreenEvent.NearbyVehiclesFetched) {
            SharingScreenEvent.NearbyVehiclesFetched fetched = (SharingScreenEvent.NearbyVehiclesFetched) event;
            Result<SharingNearbyResponse> fetchResult = fetched.getResult();
            if (fetchResult instanceof Result.Success) {
                SharingNearbyResponse response = (SharingNearbyResponse) ((Result.Success) fetched.getResult()).getValue();
                SharedVehicle currentVehicle;
                // The current vehicle is looked up by id in the new response, unless a map move
                // asked for a reset.
                if (!resetVehicleOnCenterChanged) {
                    currentVehicle = null;
                    for (SharedVehicle candidate : response.getVehicles()) {
                        String candidateId = candidate.getId();
                        VehicleData data = this.vehicleData;
                        if (Intrinsics.areEqual(candidateId, data == null ? null : data.getVehicle().getId())) {
                            currentVehicle = candidate;
                            break;
                        }
                    }
                } else {
                    currentVehicle = null;
                }
                SharingAction nextEffect;
                // The selected vehicle is gone from the response. With a known user location and
                // at least one vehicle returned, the user is told it is no longer available;
                // otherwise the effect stays.
                if (currentVehicle == null && this.vehicleData != null && fetched.getUserLocation() != null
                        && !response.getVehicles().isEmpty()) {
                    VehicleType type = this.vehicleType;
                    VehicleData data = this.vehicleData;
                    String providerId;
                    if (data == null) {
                        providerId = null;
                    } else {
                        providerId = data.getProvider().getId();
                    }
                    String modalProviderId = providerId != null ? providerId : fallbackProviderId;
                    nextEffect = new SharingAction.ShowVehicleNotAvailableModal(type, modalProviderId);
                } else {
                    nextEffect = getEffect();
                }
                // Next vehicle: the current one if still present, else the first vehicle of the
                // provider preferred in selectedVehicleData, else the first vehicle overall. When
                // a preference is set and no vehicle of that provider was returned, it is null.
                SharedVehicle nextVehicle;
                if (currentVehicle != null) {
                    nextVehicle = currentVehicle;
                } else if (getSelectedVehicleData() != null) {
                    nextVehicle = null;
                    for (SharedVehicle candidate : response.getVehicles()) {
                        if (Intrinsics.areEqual(candidate.getProviderId(), getSelectedVehicleData().getProviderId())) {
                            nextVehicle = candidate;
                            break;
                        }
                    }
                } else {
                    nextVehicle = CollectionsKt.firstOrNull(response.getVehicles());
                }
                Provider provider = nextVehicle == null ? null : findProvider(response, nextVehicle.getProviderId());
                VehicleData data = this.vehicleData;
                boolean keepUserSelection = (data == null ? false : data.isUserSelection()) && currentVehicle != null;
                // Mask 4192671 stores the response and clears nearbyResponseError,
                // isRefreshingVehicles and resetVehicleOnCenterChanged before selectVehicle runs,
                // so the selection reads the new zones and payment data. The walk path is reset
                // only when the current vehicle was not found. If the next vehicle or its provider
                // is null, selectVehicle leaves the previous VehicleData in place.
                return copy$default(this, null, null, null, null, null, response, null, null, null, false, false, false,
                        null, null, null, null, null, false, null, null, null, null, nextEffect, 4192671, null)
                        .selectVehicle(keepUserSelection, nextVehicle, provider, fetched.getUserLocation(),
                                currentVehicle == null);
            }
            // Result has only Success and Failure; anything else throws.
            if (!(fetchResult instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // A cancelled request is ignored, and so is any failure once a response exists; in
            // both cases isRefreshingVehicles keeps its value. Otherwise mask 8387903 stores the
            // error, clears responseLocation and ends refreshing, so toViewState shows Empty when
            // nothing is selected.
            if (!StatusExtensionsKt.isCanceled(((Result.Failure) fetched.getResult()).getError())
                    && this.nearbyResponse == null) {
                return copy$default(this, null, null, null, null, null, null,
                        ((Result.Failure) fetched.getResult()).getError(), null, null, false, false, false, null, null,
                        null, null, null, false, null, null, null, null, null, 8387903, null);
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.UserUpdated) {
            User user = ((SharingScreenEvent.UserUpdated) event).getUser();
            boolean loggedIn = user != null;
            // Mask 8378343 replaces only accounts, intents, the login flag and the user payment
            // state.
            return copy$default(this, null, null, null, user == null ? null : user.getProviderAccounts(),
                    user == null ? null : user.getProviderAccountIntents(), null, null, null, null, false, false,
                    loggedIn, null, user == null ? null : SharingMapper.toUserPaymentMethodState(user), null, null, null,
                    false, null, null, null, null, null, 8378343, null);
        }
        if (event instanceof SharingScreenEvent.PrimaryButtonTapped) {
            VehicleData data = this.vehicleData;
            if (data != null) {
                // The primary button books with the provider's primary action. A non-null
                // onboarding section from the event pauses the booking for onboarding.
                SharingBookingAction action = SharingMapper.primaryBookingAction(data.getProvider(), data.getVehicle());
                MobilityLevel level = MobilityLevel.PRIMARY;
                SharingScreenEvent.PrimaryButtonTapped tapped = (SharingScreenEvent.PrimaryButtonTapped) event;
                MicroMobilityState result = applyBookingAction$default(this, level, action, tapped.getUserLocation(),
                        tapped.getOnboarding(), false, 16, null);
                if (result != null) {
                    return result;
                }
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.SecondaryButtonTapped) {
            VehicleData data = this.vehicleData;
            if (data != null) {
                // The secondary button only acts when the provider offers a second action;
                // otherwise the state is unchanged.
                SharingBookingAction action = SharingMapper.secondaryBookingAction(data.getProvider(), data.getVehicle());
                if (action != null) {
                    MobilityLevel level = MobilityLevel.SECONDARY;
                    SharingScreenEvent.SecondaryButtonTapped tapped = (SharingScreenEvent.SecondaryButtonTapped) event;
                    MicroMobilityState result = applyBookingAction$default(this, level, action,
                            tapped.getUserLocation(), tapped.getOnboarding(), false, 16, null);
                    if (result != null) {
                        return result;
                    }
                }
                return this;
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.ProviderRequirementsFetched) {
            SharingScreenEvent.ProviderRequirementsFetched fetched = (SharingScreenEvent.ProviderRequirementsFetched) event;
            Result<ProviderWithRequirements> fetchResult = fetched.getResult();
            // Both outcomes clear activeButtonType through mask 4190207. Success asks to fulfil
            // the fetched requirements for this screen's vehicle type; failure shows the status.
            if (fetchResult instanceof Result.Success) {
                ProviderWithRequirements requirements =
                        (ProviderWithRequirements) ((Result.Success) fetched.getResult()).getValue();
                VehicleType type = this.vehicleType;
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, null, false, null, null, null, null,
                        new SharingAction.FulfillRequirements(requirements, type), 4190207, null);
            }
            if (!(fetchResult instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Status status = ((Result.Failure) fetched.getResult()).getError();
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, new SharingAction.ShowStatus(status), 4190207,
                    null);
        }
        if (event instanceof SharingScreenEvent.ProviderRequirementsFulfilled) {
            SharingScreenEvent.ProviderRequirementsFulfilled fulfilled =
                    (SharingScreenEvent.ProviderRequirementsFulfilled) event;
            // Only the first requirement that carries a driving licence decides eligibility.
            Requirement licenceRequirement = null;
            for (Requirement candidate : fulfilled.getRequirements()) {
                if (candidate.getDrivingLicence() != null) {
                    licenceRequirement = candidate;
                    break;
                }
            }
            DrivingLicenceRequirementStatus licenceStatus;
            DrivingLicenceRequirement drivingLicence;
            if (licenceRequirement != null && (drivingLicence = licenceRequirement.getDrivingLicence()) != null) {
                licenceStatus = drivingLicence.getStatus();
            } else {
                licenceStatus = null;
            }
            boolean pending = RequirementKt.getPending(fulfilled.getRequirements());
            VehicleData data = this.vehicleData;
            Provider provider;
            if (data == null) {
                provider = null;
            } else {
                provider = data.getProvider();
            }
            // Missing driving experience ends the flow with an ineligibility error naming the
            // provider and drops the parked booking; mask 4128767 replaces pendingBookingAction
            // and effect.
            if (provider != null && licenceStatus == DrivingLicenceRequirementStatus.EXPERIENCE_MISSING) {
                String name = provider.getName();
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, null, false, null, null, null, null,
                        new SharingAction.ShowIneligibleError(name), 4128767, null);
            }
            // With nothing pending and the requirements reported fulfilled, the parked booking is
            // replayed with checkRequirements false, which skips the registered-account step. Mask
            // 8323071 then clears pendingBookingAction. In every other case only the parked action
            // is dropped.
            if (!pending && fulfilled.getWasFulfilled()) {
                Pair<MobilityLevel, SharingBookingAction> pendingAction = this.pendingBookingAction;
                if (pendingAction != null) {
                    SharingBookingAction action = pendingAction.getSecond();
                    return copy$default(applyBookingAction(this.pendingBookingAction.getFirst(), action,
                            fulfilled.getUserLocation(), null, false), null, null, null, null, null, null, null, null,
                            null, false, false, false, null, null, null, null, null, false, null, null, null, null,
                            null, 8323071, null);
                }
            }
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, null, 8323071, null);
        }
        if (event instanceof SharingScreenEvent.StartBookingConfirmed) {
            VehicleData data = this.vehicleData;
            if (data != null) {
                // Follows a confirmed legal prompt and always books a LEASE, at PRIMARY level when
                // the primary action is LEASE and at SECONDARY otherwise. The payload matches the
                // final step of applyBookingAction, except that the provider id comes from the
                // provider instead of the vehicle.
                SharingBookingAction action = SharingBookingAction.LEASE;
                MobilityLevel level = SharingMapper.primaryBookingAction(data.getProvider(), data.getVehicle()) == action
                        ? MobilityLevel.PRIMARY
                        : MobilityLevel.SECONDARY;
                String providerId = data.getProvider().getId();
                SharedVehicle vehicle = data.getVehicle();
                String paymentMethodId = getPaymentMethodId(data);
                LatLng userLocation = ((SharingScreenEvent.StartBookingConfirmed) event).getUserLocation();
                String tripPurposeId = resolveTripPurposeId();
                UserPaymentMethodState paymentState = this.userPaymentMethodState;
                String selectedMethodId;
                PaymentMethod method;
                if (paymentState != null && (method = paymentState.getPaymentMethod()) != null) {
                    selectedMethodId = method.getId();
                } else {
                    selectedMethodId = null;
                }
                MicroMobilityState result = copy$default(this, null, null, null, null, null, null, null, null, null,
                        false, false, false, level, null, null, null, null, false, null, null, null, null,
                        new SharingAction.StartBooking(providerId, vehicle, action, paymentMethodId, userLocation,
                                tripPurposeId, selectedMethodId), 4190207, null);
                if (result != null) {
                    return result;
                }
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.BookingResponseReturned) {
            SharingScreenEvent.BookingResponseReturned returned = (SharingScreenEvent.BookingResponseReturned) event;
            Result<SharingBooking> bookingResult = returned.getResult();
            // Every outcome clears activeButtonType through mask 4190207. Success opens the
            // booking together with the selected vehicle's provider, zones, zone types and walk
            // path; without a selected vehicle the effect stays.
            if (bookingResult instanceof Result.Success) {
                VehicleData data = this.vehicleData;
                SharingAction.OpenBooking openBooking;
                if (data == null) {
                    openBooking = null;
                } else {
                    SharingBooking booking = (SharingBooking) ((Result.Success) returned.getResult()).getValue();
                    SharedVehicle vehicle = data.getVehicle();
                    Provider provider = data.getProvider();
                    List<Zone> zones = data.getZones();
                    WalkPath path = data.getWalkPath();
                    List<ZoneType> zoneTypes = data.getZoneTypes();
                    OnDemandVehicleResponse response = new OnDemandVehicleResponse(vehicle, provider, zones, zoneTypes,
                            path, null);
                    openBooking = new SharingAction.OpenBooking(booking, response);
                }
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, null, false, null, null, null, null,
                        openBooking == null ? effect : openBooking, 4190207, null);
            }
            if (!(bookingResult instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // Failure leads to FulfillRequirements when the error code is requirements-missing and
            // the error carries provider requirements. A NotFound status leads to the
            // not-available modal, and any other status is shown as is.
            com.vallato.core.model.Error apiError =
                    StatusExtensionsKt.getError(((Result.Failure) returned.getResult()).getError());
            ProviderWithRequirements requirements;
            if (apiError == null) {
                requirements = null;
            } else {
                requirements = apiError.getProviderWithRequirements();
            }
            SharingAction nextEffect;
            if (AuthFunctionsKt.matches(((Result.Failure) returned.getResult()).getError(),
                    ErrorCode.Companion.getRequirementsMissing()) && requirements != null) {
                VehicleType type = this.vehicleType;
                nextEffect = new SharingAction.FulfillRequirements(requirements, type);
            } else if (((Result.Failure) returned.getResult()).getError() instanceof Status.NotFound) {
                VehicleType type = this.vehicleType;
                VehicleData data = this.vehicleData;
                String providerId;
                if (data == null) {
                    providerId = null;
                } else {
                    providerId = data.getProvider().getId();
                }
                String modalProviderId = providerId != null ? providerId : fallbackProviderId;
                nextEffect = new SharingAction.ShowVehicleNotAvailableModal(type, modalProviderId);
            } else {
                Status status = ((Result.Failure) returned.getResult()).getError();
                nextEffect = new SharingAction.ShowStatus(status);
            }
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, nextEffect, 4190207, null);
        }
        if (event instanceof SharingScreenEvent.ChangeTripPurposeTapped) {
            // Only emits the picker. The choice comes back as TripPurposeChanged, which stores the
            // id through mask 8372223.
            SharingScreenEvent.ChangeTripPurposeTapped tapped = (SharingScreenEvent.ChangeTripPurposeTapped) event;
            TripPurpose purpose = tapped.getCurrentTripPurpose();
            List<TripPurpose> purposes = tapped.getPurposeList();
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null,
                    new SharingAction.ShowChangeTripPurposeSelectModal(purpose, purposes), 4194303, null);
        }
        if (event instanceof SharingScreenEvent.TripPurposeChanged) {
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, ((SharingScreenEvent.TripPurposeChanged) event).getTripPurpose().getId(), null, null, false,
                    null, null, null, null, null, 8372223, null);
        }
        if (event instanceof SharingScreenEvent.MobilityBudgedTrialEndedTapped) {
            // Emits a details action for the tapped payment method; no other field changes.
            PaymentMethod method = ((SharingScreenEvent.MobilityBudgedTrialEndedTapped) event).getPaymentMethod();
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null,
                    new SharingAction.ShowTrialEndedPaymentMethodDetails(method), 4194303, null);
        }
        if (event instanceof SharingScreenEvent.ChangePaymentMethodTapped) {
            // Integrated payment opens the user's payment methods. Otherwise the provider's own method
            // list opens, but only if a vehicle with a payment state is selected.
            if (ProviderExtensionsKt.requiresPayment(((SharingScreenEvent.ChangePaymentMethodTapped) event).getProvider())) {
                // For providers requiring payment the emitted action is OpenHelp.
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, null, false, null, null, null, null, SharingAction.OpenHelp.instance,
                        4194303, null);
            }
            // Otherwise the provider's method list opens only when the selected vehicle carries a
            // provider payment state; without one the state is unchanged.
            VehicleData data = this.vehicleData;
            if (data != null) {
                ProviderPaymentMethodState paymentState = data.getProviderPaymentMethodState();
                if (paymentState != null) {
                    MicroMobilityState result = copy$default(this, null, null, null, null, null, null, null, null, null,
                            false, false, false, null, null, null, null, null, false, null, null, null, null,
                            new SharingAction.ShowProviderPaymentMethodModal(paymentState), 4194303, null);
                    if (result != null) {
                        return result;
                    }
                }
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.ProviderPaymentMethodSelected) {
            VehicleData data = this.vehicleData;
            if (data != null) {
                ProviderPaymentMethodState paymentState = data.getProviderPaymentMethodState();
                // Picks a method by id within the existing provider payment state; mask 127
                // replaces only providerPaymentMethodState, and a null state stays null.
                MicroMobilityState result = copy$default(this, null, null, null, null, null, null, null, null,
                        VehicleData.copy$default(data, null, null, null, null, false, null, null,
                                paymentState == null ? null : SharingMapper.selectPaymentMethod(paymentState,
                                        ((SharingScreenEvent.ProviderPaymentMethodSelected) event).getPaymentMethodId()),
                                127, null), false, false, false, null, null, null, null, null, false, null, null, null,
                        null, null, 8388351, null);
                if (result != null) {
                    return result;
                }
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.HelpTapped) {
            SharingScreenEvent.HelpTapped tapped = (SharingScreenEvent.HelpTapped) event;
            Provider provider = tapped.getProvider();
            Faq faq = provider.getFaq();
            SupportInfo supportInfo = provider.getSupportInfo();
            SharingAction nextEffect;
            // The help action depends on what the provider offers. FAQ and support together give
            // the help modal, support alone the phone number, FAQ alone its web page, and neither
            // keeps the current effect.
            if (faq != null && supportInfo != null) {
                String providerId = provider.getId();
                String vehicleId = tapped.getVehicle().getId();
                String vehicleName = tapped.getVehicle().getName();
                nextEffect = new SharingAction.OpenHelpModal(faq, supportInfo, providerId, vehicleId, vehicleName);
            } else if (supportInfo != null) {
                String phoneNumber = supportInfo.getPhoneNumber();
                nextEffect = new SharingAction.OpenSupportInfo(phoneNumber);
            } else if (faq != null) {
                String webUrl = faq.getWebUrl();
                nextEffect = new SharingAction.OpenFaq(webUrl);
            } else {
                nextEffect = effect;
            }
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, nextEffect, 4194303, null);
        }
        if (event instanceof SharingScreenEvent.HowItWorksTapped) {
            SharingScreenEvent.HowItWorksTapped tapped = (SharingScreenEvent.HowItWorksTapped) event;
            // Pricing comes from the tapped vehicle and provider in the event, not from the
            // current selection.
            VehiclePricing pricing = SharingMapper.vehiclePricing(tapped.getVehicle(), tapped.getProvider());
            SharedVehicle vehicle = tapped.getVehicle();
            List<ManualSection> manualSections = tapped.getManualSections();
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null,
                    new SharingAction.OpenHowItWorks(vehicle, manualSections, pricing), 4194303, null);
        }
        if (event instanceof SharingScreenEvent.ContinueTapped) {
            // Continue leads to the provider's about page when the selected provider has one;
            // otherwise the effect stays.
            VehicleData data = this.vehicleData;
            SharingAction nextEffect;
            if (data == null) {
                nextEffect = null;
            } else {
                String about = data.getProvider().getAbout();
                if (about == null) {
                    nextEffect = null;
                } else {
                    String providerId = data.getProvider().getId();
                    nextEffect = new SharingAction.NavigateToAboutProvider(about, providerId);
                }
                if (nextEffect == null) {
                    nextEffect = getEffect();
                }
            }
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, nextEffect == null ? effect : nextEffect,
                    4194303, null);
        }
        if (event instanceof SharingScreenEvent.CallSupportTapped) {
            String phoneNumber = ((SharingScreenEvent.CallSupportTapped) event).getSupportInfo().getPhoneNumber();
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, new SharingAction.OpenSupportInfo(phoneNumber),
                    4194303, null);
        }
        if (event instanceof SharingScreenEvent.ProviderFaqTapped) {
            String webUrl = ((SharingScreenEvent.ProviderFaqTapped) event).getFaq().getWebUrl();
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, new SharingAction.OpenFaq(webUrl), 4194303,
                    null);
        }
        if (event instanceof SharingScreenEvent.DismissTapped) {
            VehicleData data = this.vehicleData;
            if (data != null) {
                SharedVehicle vehicle = data.getVehicle();
                MicroMobilityState result = copy$default(this, null, null, null, null, null, null, null, null, null,
                        false, false, false, null, null, null, null, null, false, null, null, null, null,
                        new SharingAction.MarkOnboardingAsCompleted(vehicle), 4194303, null);
                if (result != null) {
                    return result;
                }
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.ScreenStarted) {
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, SharingAction.Dismiss.instance, 4194303, null);
        }
        if (event instanceof SharingScreenEvent.VehicleSelected) {
            // A user pick first clears selectedVehicleData through mask 7340031, so later fetches
            // stop preferring that provider. It then selects the vehicle as the user's own with a
            // reset walk path.
            MicroMobilityState cleared = copy$default(this, null, null, null, null, null, null, null, null, null, false,
                    false, false, null, null, null, null, null, false, null, null, null, null, null, 7340031, null);
            SharingScreenEvent.VehicleSelected selected = (SharingScreenEvent.VehicleSelected) event;
            return selectVehicle$default(cleared, true, selected.getVehicle(), selected.getProvider(),
                    selected.getUserLocation(), false, 16, null);
        }
        if (event instanceof SharingScreenEvent.VehicleGroupSelected) {
            // A station tap selects the first vehicle parked at that station. With no such vehicle
            // only selectedVehicleData is cleared.
            SharingNearbyResponse response = this.nearbyResponse;
            SharedVehicle vehicle;
            List<SharedVehicle> vehicles;
            if (response != null && (vehicles = response.getVehicles()) != null) {
                vehicle = null;
                for (SharedVehicle candidate : vehicles) {
                    if (Intrinsics.areEqual(candidate.getStationId(),
                            ((SharingScreenEvent.VehicleGroupSelected) event).getVehicleGroup().getId())) {
                        vehicle = candidate;
                        break;
                    }
                }
            } else {
                vehicle = null;
            }
            MicroMobilityState cleared = copy$default(this, null, null, null, null, null, null, null, null, null, false,
                    false, false, null, null, null, null, null, false, null, null, null, null, null, 7340031, null);
            SharingScreenEvent.VehicleGroupSelected selected = (SharingScreenEvent.VehicleGroupSelected) event;
            return selectVehicle$default(cleared, true, vehicle, selected.getProvider(), selected.getUserLocation(),
                    false, 16, null);
        }
        if (event instanceof SharingScreenEvent.WalkPathFetched) {
            SharingScreenEvent.WalkPathFetched fetched = (SharingScreenEvent.WalkPathFetched) event;
            Result<WalkPathResponse> pathResult = fetched.getResult();
            // Stores the fetched path in the selection; mask 223 replaces only walkPath, and with
            // no selection vehicleData stays null. A failed fetch is ignored.
            if (pathResult instanceof Result.Success) {
                VehicleData data = this.vehicleData;
                return copy$default(this, null, null, null, null, null, null, null, null,
                        data == null ? null
                                : VehicleData.copy$default(data, null, null, null, null, false,
                                ((WalkPathResponse) ((Result.Success) fetched.getResult()).getValue()).getPath(), null,
                                null, 223, null), false, false, false, null, null, null, null, null, false, null, null,
                        null, null, null, 8388351, null);
            }
            if (!(pathResult instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.UserLocationChanged) {
            LatLng userLocation = ((SharingScreenEvent.UserLocationChanged) event).getUserLocation();
            VehicleData data = this.vehicleData;
            WalkPathTrigger trigger;
            if (data == null) {
                trigger = null;
            } else {
                trigger = data.getWalkPathTrigger();
            }
            LatLng startLocation;
            if (trigger == null) {
                startLocation = null;
            } else {
                startLocation = trigger.getStartLocation();
            }
            // A missing trigger or time counts as 0, and a missing start location forces a
            // refresh.
            long lastUpdateMs = 0L;
            if (trigger != null) {
                Long updateTimeMs = trigger.getUpdateTimeMs();
                if (updateTimeMs != null) {
                    lastUpdateMs = updateTimeMs;
                }
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            // re-route only after 15 s and a move of at least 50 m since the last walk path request
            boolean refreshWalkPath = !(startLocation != null && (uptimeMillis - lastUpdateMs <= 15000L
                    || !(LatLngKt.distanceMetersTo(startLocation, userLocation) >= 50.0F)));
            // Example: the last request was at uptime 10000 ms from point A. At 26000 ms and 60 m
            // from A the path is refreshed; at 20000 ms, or only 40 m away, it is not. A refresh
            // stores a new trigger from the user to the vehicle, and mask 191 replaces only
            // walkPathTrigger.
            VehicleData current = this.vehicleData;
            if (current != null && refreshWalkPath) {
                LatLng location = current.getVehicle().getLocation();
                Long updateTime = uptimeMillis;
                return copy$default(this, null, null, null, null, null, null, null, null,
                        VehicleData.copy$default(current, null, null, null, null, false, null,
                                new WalkPathTrigger(updateTime, userLocation, location), null, 191, null), false, false,
                        false, null, null, null, null, null, false, null, null, null, null, null, 8388351, null);
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.ReticleCenterChanged) {
            SharingScreenEvent.ReticleCenterChanged changed = (SharingScreenEvent.ReticleCenterChanged) event;
            LatLng centerLatLng = changed.getMapCameraState().getCenterLatLng();
            MapCameraState cameraState = this.mapCameraState;
            // Only a change of camera centre counts; the same centre returns this.
            boolean centerMoved = !Intrinsics.areEqual(centerLatLng,
                    cameraState == null ? null : cameraState.getCenterLatLng());
            // Without a user location the move restarts loading around the new centre. Mask 223
            // drops the walk path; mask 6289535 sets responseLocation and turns refreshing on. It
            // also sets resetVehicleOnCenterChanged unless the user picked the current vehicle,
            // and stores the camera state. With a user location only the camera state is stored.
            if (changed.getUserLocation() == null && centerMoved) {
                VehicleData data = this.vehicleData;
                VehicleData withoutWalkPath = data == null ? null
                        : VehicleData.copy$default(data, null, null, null, null, false, null, null, null, 223, null);
                MapCameraState state = changed.getMapCameraState();
                VehicleData current = this.vehicleData;
                return copy$default(this, null, null, null, null, null, null, null, centerLatLng, withoutWalkPath, true,
                        current != null && !current.isUserSelection(), false, null, null, null, null, null, false, null,
                        null, null, state, null, 6289535, null);
            }
            if (centerMoved) {
                return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, null, false, null, null, null, changed.getMapCameraState(), null, 6291455,
                        null);
            }
            return this;
        }
        if (event instanceof SharingScreenEvent.ReloadVehiclesTapped) {
            LatLng location = ((SharingScreenEvent.ReloadVehiclesTapped) event).getUserLocation();
            if (location == null) {
                MapCameraState cameraState = this.mapCameraState;
                if (cameraState == null) {
                    location = null;
                } else {
                    location = cameraState.getCenterLatLng();
                }
            }
            // Reload restarts loading at the user location or the camera centre and clears any
            // stored fetch error, through mask 8387903.
            return copy$default(this, null, null, null, null, null, null, null, location, null, true, false, false, null,
                    null, null, null, null, false, null, null, null, null, null, 8387903, null);
        }
        if (event instanceof SharingScreenEvent.SustainabilityDetailsTapped) {
            SustainabilitySourceDetails details =
                    ((SharingScreenEvent.SustainabilityDetailsTapped) event).getSustainabilitySourceDetails();
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null,
                    new SharingAction.ShowSustainabilitySourceDetailsModal(details), 4194303, null);
        }
        if (event instanceof SharingScreenEvent.RetryTapped) {
            // Clears effect and keeps every other field.
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, null, null, null, null, null, 4194303, null);
        }
        if (event instanceof SharingScreenEvent.MapZoomUpdated) {
            // Mask 8126463 replaces only zoom, which toViewState uses to size annotations.
            return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null,
                    null, null, null, null, false, ((SharingScreenEvent.MapZoomUpdated) event).getZoom(), null, null,
                    null, null, 8126463, null);
        }
        if (event instanceof SharingScreenEvent.ZoneAnnotationTapped) {
            VehicleData data = this.vehicleData;
            if (data != null) {
                ZoneType zoneType = null;
                // Opens the zone's type only when it is among the selected vehicle's filtered zone
                // types; otherwise nothing changes.
                for (ZoneType candidate : data.getZoneTypes()) {
                    if (Intrinsics.areEqual(candidate.getId(),
                            ((SharingScreenEvent.ZoneAnnotationTapped) event).getZone().getZoneTypeId())) {
                        zoneType = candidate;
                        break;
                    }
                }
                if (zoneType != null) {
                    MicroMobilityState result = copy$default(this, null, null, null, null, null, null, null, null, null,
                            false, false, false, null, null, null, null, null, false, null, zoneType, null, null, null,
                            7864319, null);
                    if (result != null) {
                        return result;
                    }
                }
            }
            return this;
        }
        // BackPressed is the last event type handled; any other type throws.
        if (!(event instanceof SharingScreenEvent.BackPressed)) {
            throw new NoWhenBranchMatchedException();
        }
        // Mask 7864319 (0x77FFFF) clears selectedZoneType, closing the zone detail opened by
        // ZoneAnnotationTapped.
        return copy$default(this, null, null, null, null, null, null, null, null, null, false, false, false, null, null,
                null, null, null, false, null, null, null, null, null, 7864319, null);
    }

    /**
     * Creates a state from the given values; each set bit in {@code mask} replaces the matching value
     * with its default.
     */
    public MicroMobilityState(VehicleType vehicleType, String providerIds, List shownVehicles, List providerAccounts,
            List providerAccountIntents, SharingNearbyResponse nearbyResponse, Status nearbyResponseError,
            LatLng responseLocation, VehicleData vehicleData, boolean isRefreshingVehicles,
            boolean resetVehicleOnCenterChanged, boolean isLoggedIn, MobilityLevel activeButtonType,
            UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId, Pair pendingOnboarding,
            Pair pendingBookingAction, boolean calculateDistance, Float zoom, ZoneType selectedZoneType,
            SelectedVehicleData selectedVehicleData, MapCameraState mapCameraState, SharingAction effect, int mask,
            DefaultConstructorMarker marker) {
        // Defaults: shownVehicles empty, isRefreshingVehicles and calculateDistance true, every
        // other masked field null or false. Bits 0, 1, 3 and 4 have no default, so those arguments
        // are always used. Example: create passes 7182308 (0x6D97E4), which defaults everything
        // except login, payment state, trip purpose, calculateDistance, selectedVehicleData,
        // accounts and intents; isRefreshingVehicles therefore starts true.
        this(vehicleType, providerIds, (mask & 4) != 0 ? CollectionsKt.emptyList() : shownVehicles, providerAccounts,
                providerAccountIntents, (mask & 0x20) != 0 ? null : nearbyResponse,
                (mask & 0x40) != 0 ? null : nearbyResponseError, (mask & 0x80) != 0 ? null : responseLocation,
                (mask & 0x100) != 0 ? null : vehicleData, (mask & 0x200) != 0 ? true : isRefreshingVehicles,
                (mask & 0x400) != 0 ? false : resetVehicleOnCenterChanged, (mask & 0x800) != 0 ? false : isLoggedIn,
                (mask & 0x1000) != 0 ? null : activeButtonType, (mask & 0x2000) != 0 ? null : userPaymentMethodState,
                (mask & 0x4000) != 0 ? null : selectedTripPurposeId, (0x8000 & mask) != 0 ? null : pendingOnboarding,
                (0x10000 & mask) != 0 ? null : pendingBookingAction, (0x20000 & mask) != 0 ? true : calculateDistance,
                (0x40000 & mask) != 0 ? null : zoom, (0x80000 & mask) != 0 ? null : selectedZoneType,
                (0x100000 & mask) != 0 ? null : selectedVehicleData, (0x200000 & mask) != 0 ? null : mapCameraState,
                (mask & 0x400000) != 0 ? null : effect);
    }

    /**
     * Copies {@code state}; each set bit in {@code mask} keeps the current value of the matching field
     * instead of the given one.
     */
    public static MicroMobilityState copy$default(MicroMobilityState state, VehicleType vehicleType,
            String providerIds, List shownVehicles, List providerAccounts, List providerAccountIntents,
            SharingNearbyResponse nearbyResponse, Status nearbyResponseError, LatLng responseLocation,
            VehicleData vehicleData, boolean isRefreshingVehicles, boolean resetVehicleOnCenterChanged,
            boolean isLoggedIn, MobilityLevel activeButtonType, UserPaymentMethodState userPaymentMethodState,
            String selectedTripPurposeId, Pair pendingOnboarding, Pair pendingBookingAction, boolean calculateDistance,
            Float zoom, ZoneType selectedZoneType, SelectedVehicleData selectedVehicleData,
            MapCameraState mapCameraState, SharingAction effect, int mask, Object marker) {
        // Example: 4194303 is 0x3FFFFF, bits 0 to 21, so only effect takes the passed value.
        // 8388351 is 0x7FFEFF, where only bit 8 is clear, so only vehicleData changes. Bits from
        // 23 up have no field and change nothing, and the marker argument is not read.
        return state.copy((mask & 1) != 0 ? state.vehicleType : vehicleType,
                (mask & 2) != 0 ? state.providerIds : providerIds, (mask & 4) != 0 ? state.shownVehicles : shownVehicles,
                (mask & 8) != 0 ? state.providerAccounts : providerAccounts,
                (mask & 0x10) != 0 ? state.providerAccountIntents : providerAccountIntents,
                (mask & 0x20) != 0 ? state.nearbyResponse : nearbyResponse,
                (mask & 0x40) != 0 ? state.nearbyResponseError : nearbyResponseError,
                (mask & 0x80) != 0 ? state.responseLocation : responseLocation,
                (mask & 0x100) != 0 ? state.vehicleData : vehicleData,
                (mask & 0x200) != 0 ? state.isRefreshingVehicles : isRefreshingVehicles,
                (mask & 0x400) != 0 ? state.resetVehicleOnCenterChanged : resetVehicleOnCenterChanged,
                (mask & 0x800) != 0 ? state.isLoggedIn : isLoggedIn,
                (mask & 0x1000) != 0 ? state.activeButtonType : activeButtonType,
                (mask & 0x2000) != 0 ? state.userPaymentMethodState : userPaymentMethodState,
                (mask & 0x4000) != 0 ? state.selectedTripPurposeId : selectedTripPurposeId,
                (mask & 0x8000) != 0 ? state.pendingOnboarding : pendingOnboarding,
                (mask & 0x10000) != 0 ? state.pendingBookingAction : pendingBookingAction,
                (mask & 0x20000) != 0 ? state.calculateDistance : calculateDistance,
                (mask & 0x40000) != 0 ? state.zoom : zoom,
                (mask & 0x80000) != 0 ? state.selectedZoneType : selectedZoneType,
                (mask & 0x100000) != 0 ? state.selectedVehicleData : selectedVehicleData,
                (mask & 0x200000) != 0 ? state.mapCameraState : mapCameraState,
                (mask & 0x400000) != 0 ? state.effect : effect);
    }

    /**
     * Builds a fresh instance with exactly the given values; reduce reaches it through
     * copy$default.
     */
    public final MicroMobilityState copy(VehicleType vehicleType, String providerIds,
            List<SharedVehicle> shownVehicles, List<ProviderAccount> providerAccounts,
            List<ProviderAccountIntent> providerAccountIntents, SharingNearbyResponse nearbyResponse,
            Status nearbyResponseError, LatLng responseLocation, VehicleData vehicleData, boolean isRefreshingVehicles,
            boolean resetVehicleOnCenterChanged, boolean isLoggedIn, MobilityLevel activeButtonType,
            UserPaymentMethodState userPaymentMethodState, String selectedTripPurposeId,
            Pair<? extends MobilityLevel, ? extends SharingBookingAction> pendingOnboarding,
            Pair<? extends MobilityLevel, ? extends SharingBookingAction> pendingBookingAction,
            boolean calculateDistance, Float zoom, ZoneType selectedZoneType, SelectedVehicleData selectedVehicleData,
            MapCameraState mapCameraState, SharingAction effect) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(providerIds, "providerIds");
        Intrinsics.checkNotNullParameter(shownVehicles, "shownVehicles");
        return new MicroMobilityState(vehicleType, providerIds, shownVehicles, providerAccounts, providerAccountIntents,
                nearbyResponse, nearbyResponseError, responseLocation, vehicleData, isRefreshingVehicles,
                resetVehicleOnCenterChanged, isLoggedIn, activeButtonType, userPaymentMethodState,
                selectedTripPurposeId, pendingOnboarding, pendingBookingAction, calculateDistance, zoom,
                selectedZoneType, selectedVehicleData, mapCameraState, effect);
    }

    /**
     * Compares all 23 fields one by one: enums by identity, booleans directly, the rest through
     * areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MicroMobilityState)) {
            return false;
        }
        MicroMobilityState state = (MicroMobilityState) other;
        if (vehicleType != state.vehicleType) {
            return false;
        }
        if (!Intrinsics.areEqual(providerIds, state.providerIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(shownVehicles, state.shownVehicles)) {
            return false;
        }
        if (!Intrinsics.areEqual(providerAccounts, state.providerAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(providerAccountIntents, state.providerAccountIntents)) {
            return false;
        }
        if (!Intrinsics.areEqual(nearbyResponse, state.nearbyResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(nearbyResponseError, state.nearbyResponseError)) {
            return false;
        }
        if (!Intrinsics.areEqual(responseLocation, state.responseLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(vehicleData, state.vehicleData)) {
            return false;
        }
        if (isRefreshingVehicles != state.isRefreshingVehicles) {
            return false;
        }
        if (resetVehicleOnCenterChanged != state.resetVehicleOnCenterChanged) {
            return false;
        }
        if (isLoggedIn != state.isLoggedIn) {
            return false;
        }
        if (activeButtonType != state.activeButtonType) {
            return false;
        }
        if (!Intrinsics.areEqual(userPaymentMethodState, state.userPaymentMethodState)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedTripPurposeId, state.selectedTripPurposeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingOnboarding, state.pendingOnboarding)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingBookingAction, state.pendingBookingAction)) {
            return false;
        }
        if (calculateDistance != state.calculateDistance) {
            return false;
        }
        if (!Intrinsics.areEqual(zoom, state.zoom)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedZoneType, state.selectedZoneType)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedVehicleData, state.selectedVehicleData)) {
            return false;
        }
        if (!Intrinsics.areEqual(mapCameraState, state.mapCameraState)) {
            return false;
        }
        if (!Intrinsics.areEqual(effect, state.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, matching equals. Null
        // fields count as 0 and booleans as 1 or 0; the first three fields are never null.
        int hash = ((vehicleType.hashCode() * 31 + providerIds.hashCode()) * 31 + shownVehicles.hashCode()) * 31;
        hash = (hash + (providerAccounts == null ? 0 : providerAccounts.hashCode())) * 31;
        hash = (hash + (providerAccountIntents == null ? 0 : providerAccountIntents.hashCode())) * 31;
        hash = (hash + (nearbyResponse == null ? 0 : nearbyResponse.hashCode())) * 31;
        hash = (hash + (nearbyResponseError == null ? 0 : nearbyResponseError.hashCode())) * 31;
        hash = (hash + (responseLocation == null ? 0 : responseLocation.hashCode())) * 31;
        hash = (hash + (vehicleData == null ? 0 : vehicleData.hashCode())) * 31;
        hash = (hash + (isRefreshingVehicles ? 1 : 0)) * 31;
        hash = (hash + (resetVehicleOnCenterChanged ? 1 : 0)) * 31;
        hash = (hash + (isLoggedIn ? 1 : 0)) * 31;
        hash = (hash + (activeButtonType == null ? 0 : activeButtonType.hashCode())) * 31;
        hash = (hash + (userPaymentMethodState == null ? 0 : userPaymentMethodState.hashCode())) * 31;
        hash = (hash + (selectedTripPurposeId == null ? 0 : selectedTripPurposeId.hashCode())) * 31;
        hash = (hash + (pendingOnboarding == null ? 0 : pendingOnboarding.hashCode())) * 31;
        hash = (hash + (pendingBookingAction == null ? 0 : pendingBookingAction.hashCode())) * 31;
        hash = (hash + (calculateDistance ? 1 : 0)) * 31;
        hash = (hash + (zoom == null ? 0 : zoom.hashCode())) * 31;
        hash = (hash + (selectedZoneType == null ? 0 : selectedZoneType.hashCode())) * 31;
        hash = (hash + (selectedVehicleData == null ? 0 : selectedVehicleData.hashCode())) * 31;
        hash = (hash + (mapCameraState == null ? 0 : mapCameraState.hashCode())) * 31;
        return hash + (effect != null ? effect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MicroMobilityState(vehicleType=" + vehicleType + ", providerIds=" + providerIds + ", shownVehicles="
                + shownVehicles + ", providerAccounts=" + providerAccounts + ", providerAccountIntents="
                + providerAccountIntents + ", nearbyResponse=" + nearbyResponse + ", nearbyResponseError="
                + nearbyResponseError + ", responseLocation=" + responseLocation + ", vehicleData=" + vehicleData
                + ", isRefreshingVehicles=" + isRefreshingVehicles + ", resetVehicleOnCenterChanged="
                + resetVehicleOnCenterChanged + ", isLoggedIn=" + isLoggedIn + ", activeButtonType=" + activeButtonType
                + ", userPaymentMethodState=" + userPaymentMethodState + ", selectedTripPurposeId="
                + selectedTripPurposeId + ", pendingOnboarding=" + pendingOnboarding + ", pendingBookingAction="
                + pendingBookingAction + ", calculateDistance=" + calculateDistance + ", zoom=" + zoom
                + ", selectedZoneType=" + selectedZoneType + ", selectedVehicleData=" + selectedVehicleData
                + ", mapCameraState=" + mapCameraState + ", effect=" + effect + ")";
    }

    /**
     * Record of the last walk-path request: the SystemClock uptime in milliseconds and the start
     * and end points. Both points are required; the time may be null and then counts as 0 in
     * UserLocationChanged. Equality covers all three fields, so a new timestamp alone makes a new
     * trigger unequal.
     */
    public static final class WalkPathTrigger {
        private final Long updateTimeMs;
        private final LatLng startLocation;
        private final LatLng endLocation;

        public WalkPathTrigger(Long updateTimeMs, LatLng startLocation, LatLng endLocation) {
            Intrinsics.checkNotNullParameter(startLocation, "startLocation");
            Intrinsics.checkNotNullParameter(endLocation, "endLocation");
            this.updateTimeMs = updateTimeMs;
            this.startLocation = startLocation;
            this.endLocation = endLocation;
        }

        public final LatLng getEndLocation() {
            return endLocation;
        }

        public final LatLng getStartLocation() {
            return startLocation;
        }

        public final Long getUpdateTimeMs() {
            return updateTimeMs;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WalkPathTrigger)) {
                return false;
            }
            WalkPathTrigger trigger = (WalkPathTrigger) other;
            if (!Intrinsics.areEqual(updateTimeMs, trigger.updateTimeMs)) {
                return false;
            }
            if (!Intrinsics.areEqual(startLocation, trigger.startLocation)) {
                return false;
            }
            if (!Intrinsics.areEqual(endLocation, trigger.endLocation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Long time = updateTimeMs;
            // Same 31-based scheme as the outer class, with a null time counted as 0.
            return ((time == null ? 0 : time.hashCode()) * 31 + startLocation.hashCode()) * 31 + endLocation.hashCode();
        }

        @Override
        public String toString() {
            return "WalkPathTrigger(updateTimeMs=" + updateTimeMs + ", startLocation=" + startLocation
                    + ", endLocation=" + endLocation + ")";
        }
    }

    /**
     * Everything about the selected vehicle: its provider, the vehicle, zones and zone types
     * already filtered to this provider and vehicle type, whether the user picked it, the walk
     * path with its trigger, and the provider-level payment state. Provider, vehicle and both
     * lists must not be null.
     */
    public static final class VehicleData {
        private final Provider provider;
        private final SharedVehicle vehicle;
        private final List<Zone> zones;
        private final List<ZoneType> zoneTypes;
        /**
         * True for picks from VehicleSelected or VehicleGroupSelected. A map move asks the next
         * fetch to reset the selection only when this is false.
         */
        private final boolean isUserSelection;
        private final WalkPath walkPath;
        private final WalkPathTrigger walkPathTrigger;
        private final ProviderPaymentMethodState providerPaymentMethodState;

        public VehicleData(Provider provider, SharedVehicle vehicle, List<Zone> zones, List<ZoneType> zoneTypes,
                boolean isUserSelection, WalkPath walkPath, WalkPathTrigger walkPathTrigger,
                ProviderPaymentMethodState providerPaymentMethodState) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            Intrinsics.checkNotNullParameter(zones, "zones");
            Intrinsics.checkNotNullParameter(zoneTypes, "zoneTypes");
            this.provider = provider;
            this.vehicle = vehicle;
            this.zones = zones;
            this.zoneTypes = zoneTypes;
            this.isUserSelection = isUserSelection;
            this.walkPath = walkPath;
            this.walkPathTrigger = walkPathTrigger;
            this.providerPaymentMethodState = providerPaymentMethodState;
        }

        public final Provider getProvider() {
            return provider;
        }

        public final ProviderPaymentMethodState getProviderPaymentMethodState() {
            return providerPaymentMethodState;
        }

        public final SharedVehicle getVehicle() {
            return vehicle;
        }

        public final WalkPath getWalkPath() {
            return walkPath;
        }

        public final WalkPathTrigger getWalkPathTrigger() {
            return walkPathTrigger;
        }

        public final List<ZoneType> getZoneTypes() {
            return zoneTypes;
        }

        public final List<Zone> getZones() {
            return zones;
        }

        public final boolean isUserSelection() {
            return isUserSelection;
        }

        /**
         * Copies {@code data}; each set bit in {@code mask} keeps the current value of the matching field
         * instead of the given one.
         */
        public static VehicleData copy$default(VehicleData data, Provider provider, SharedVehicle vehicle, List zones,
                List zoneTypes, boolean isUserSelection, WalkPath walkPath, WalkPathTrigger walkPathTrigger,
                ProviderPaymentMethodState providerPaymentMethodState, int mask, Object marker) {
            // Masks used by reduce: 223 (0xDF) replaces walkPath, 191 (0xBF) walkPathTrigger, and
            // 127 (0x7F) providerPaymentMethodState. All three set bit 0x10, so the false passed
            // for isUserSelection is ignored.
            return data.copy((mask & 1) != 0 ? data.provider : provider, (mask & 2) != 0 ? data.vehicle : vehicle,
                    (mask & 4) != 0 ? data.zones : zones, (mask & 8) != 0 ? data.zoneTypes : zoneTypes,
                    (mask & 0x10) != 0 ? data.isUserSelection : isUserSelection,
                    (mask & 0x20) != 0 ? data.walkPath : walkPath,
                    (mask & 0x40) != 0 ? data.walkPathTrigger : walkPathTrigger,
                    (mask & 0x80) != 0 ? data.providerPaymentMethodState : providerPaymentMethodState);
        }

        public final VehicleData copy(Provider provider, SharedVehicle vehicle, List<Zone> zones,
                List<ZoneType> zoneTypes, boolean isUserSelection, WalkPath walkPath, WalkPathTrigger walkPathTrigger,
                ProviderPaymentMethodState providerPaymentMethodState) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            Intrinsics.checkNotNullParameter(zones, "zones");
            Intrinsics.checkNotNullParameter(zoneTypes, "zoneTypes");
            return new VehicleData(provider, vehicle, zones, zoneTypes, isUserSelection, walkPath, walkPathTrigger,
                    providerPaymentMethodState);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VehicleData)) {
                return false;
            }
            VehicleData data = (VehicleData) other;
            if (!Intrinsics.areEqual(provider, data.provider)) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicle, data.vehicle)) {
                return false;
            }
            if (!Intrinsics.areEqual(zones, data.zones)) {
                return false;
            }
            if (!Intrinsics.areEqual(zoneTypes, data.zoneTypes)) {
                return false;
            }
            if (isUserSelection != data.isUserSelection) {
                return false;
            }
            if (!Intrinsics.areEqual(walkPath, data.walkPath)) {
                return false;
            }
            if (!Intrinsics.areEqual(walkPathTrigger, data.walkPathTrigger)) {
                return false;
            }
            if (!Intrinsics.areEqual(providerPaymentMethodState, data.providerPaymentMethodState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with multiplier 31, matching equals;
            // nullable fields count as 0 when null.
            int hash = (((provider.hashCode() * 31 + vehicle.hashCode()) * 31 + zones.hashCode()) * 31
                    + zoneTypes.hashCode()) * 31;
            hash = (hash + (isUserSelection ? 1 : 0)) * 31;
            hash = (hash + (walkPath == null ? 0 : walkPath.hashCode())) * 31;
            hash = (hash + (walkPathTrigger == null ? 0 : walkPathTrigger.hashCode())) * 31;
            return hash + (providerPaymentMethodState != null ? providerPaymentMethodState.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "VehicleData(provider=" + provider + ", vehicle=" + vehicle + ", zones=" + zones + ", zoneTypes="
                    + zoneTypes + ", isUserSelection=" + isUserSelection + ", walkPath=" + walkPath
                    + ", walkPathTrigger=" + walkPathTrigger + ", providerPaymentMethodState="
                    + providerPaymentMethodState + ")";
        }
    }

    /**
     * Companion.create for Kotlin callers: Kotlin reads MicroMobilityState.Companion as the nested
     * class, not as this static field.
     */
    public static MicroMobilityState create(VehicleType vehicleType, String providerIds, User user,
            SelectedVehicleData selectedVehicleData, boolean calculateDistance, String selectedTripPurposeId) {
        return Companion.create(vehicleType, providerIds, user, selectedVehicleData, calculateDistance,
                selectedTripPurposeId);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Builds the first state: logged in exactly when a user is given, with that user's
         * accounts, intents and payment methods. It has no vehicle or response yet and
         * isRefreshingVehicles true, so toViewState starts with Loading.
         */
        public final MicroMobilityState create(VehicleType vehicleType, String providerIds, User user,
                SelectedVehicleData selectedVehicleData, boolean calculateDistance, String selectedTripPurposeId) {
            Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
            Intrinsics.checkNotNullParameter(providerIds, "providerIds");
            List providerAccounts = user == null ? null : user.getProviderAccounts();
            List providerAccountIntents = user == null ? null : user.getProviderAccountIntents();
            UserPaymentMethodState paymentState = user != null ? SharingMapper.toUserPaymentMethodState(user) : null;
            return new MicroMobilityState(vehicleType, providerIds, null, providerAccounts, providerAccountIntents,
                    null, null, null, null, false, false, user != null, null, paymentState, selectedTripPurposeId,
                    null, null, calculateDistance, null, null, selectedVehicleData, null, null, 7182308, null);
        }

        /**
         * Used by the static Companion field, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Maps SharingBookingAction ordinals to switch indices: LEASE to 1, RESERVE to 2, and any
     * other value to 0, since Java zero-fills int arrays. toViewState reads it for both buttons.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$trafi$core$model$SharingBookingAction;

        static {
            int[] mapping = new int[SharingBookingAction.values().length];
            mapping[SharingBookingAction.LEASE.ordinal()] = 1;
            mapping[SharingBookingAction.RESERVE.ordinal()] = 2;
            $SwitchMap$com$trafi$core$model$SharingBookingAction = mapping;
        }
    }
}
