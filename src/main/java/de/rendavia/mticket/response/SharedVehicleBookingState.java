/*
 * Holds the immutable screen state of one shared-vehicle booking and turns UI and network events
 * into new states through reduce. reduce returns either this unchanged or a copy made by
 * copyWithDefaults$default, whose bit mask chooses which fields keep their current value. reduce
 * does not perform actions; it records the next ScreenAction in effect. buildVehicleState,
 * buildMapAnnotations, getVehicleLocation and isActiveRide derive display data from the booking,
 * the provider manuals, the latest vehicle response and the payment state. pendingButtonAction
 * ties the steps of a booking action together: ButtonTapped sets it, BookingsUpdated is ignored
 * while it is set, and the action's response or Dismissed clears it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ActionLocalizations;
import com.vallato.core.model.BookingPrompt;
import com.vallato.core.model.Faq;
import com.vallato.core.model.FuelCard;
import com.vallato.core.model.HowItWorks;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualItem;
import com.vallato.core.model.ManualItemGroup;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Pin;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingAllowedAction;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.SharingBookingOptions;
import com.vallato.core.model.SharingBookingStatus;
import com.vallato.core.model.SharingProviderOptions;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.WalkDuration;
import com.vallato.core.model.WalkPath;
import com.vallato.core.model.Zone;
import com.vallato.core.model.ZoneType;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.ondemand.sharing.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

/**
 * Implements Reducer over SharedVehicleBookingEvent. Equality covers all eleven fields, so any
 * field change makes the state unequal, including a fresh updateVehicleTrigger timestamp with
 * nothing else changed.
 */
public final class SharedVehicleBookingState implements Reducer<SharedVehicleBookingState, SharedVehicleBookingEvent> {
    /**
     * One-shot flag. Only two branches replace it: DidEnterForeground and a successful action
     * response. Each sets it to false once it chooses a pin or booking-prompt modal; every other
     * branch keeps it.
     */
    private final boolean showInfoModalOnStart;
    private final SharingBooking booking;
    private final VehicleProviderManuals manualsData;
    private final OnDemandVehicleResponse vehicleResponse;
    /**
     * Action whose DoBookingAction, lease-again modal or photo capture was last emitted. While it
     * is non-null, BookingsUpdated returns this unchanged and buildActionButtons flags the
     * matching button. It is cleared by any action response, success or failure, by Dismissed, and
     * by DidEnterForeground unless that branch ends with a DoBookingAction.
     */
    private final ProviderActionType pendingButtonAction;
    private final UserPaymentMethodState userPaymentMethodState;
    /**
     * Timestamp in epoch milliseconds. It is renewed on DidEnterForeground and when
     * BookingsUpdated brings a status change. A new value alone makes the state unequal to the
     * previous one.
     */
    private final Long updateVehicleTrigger;
    /**
     * Set only through construction or copy; every reduce branch keeps it. resolveTripPurposeId
     * falls back to the last trip purpose when this id matches none.
     */
    private final String selectedTripPurposeId;
    /**
     * Filled by VehiclePhotoUploaded and passed into the DoBookingAction built by ButtonTapped and
     * DidEnterForeground. While it is null, FINISH opens photo capture for providers that require
     * a photo.
     */
    private final String vehiclePhotoUrl;
    /**
     * Zone type chosen by ZoneAnnotationTapped. Cancelled clears it. DidEnterForeground also
     * resets it to null, because its copy mask leaves bit 512 unset and passes null.
     */
    private final ZoneType selectedZoneType;
    /**
     * Next screen action. Branches with nothing new to show pass this.effect through, so an
     * earlier effect stays until a branch replaces it or Refreshed sets it to null.
     */
    private final ScreenAction effect;

    /**
     * Builds the how-to help button for LEASE or FINISH. It returns null whenever
     * SharingBookingChecks.isActionAvailable reports true for this action and status. PAUSE,
     * RESERVE and CANCEL never get a help button. The list may be null, because buildVehicleState
     * passes the provider's allowed actions unchecked.
     */
    private static final BookingActionButtonState<ProviderActionType> buildActionButton(List<SharingAllowedAction> list, SharingBookingAction sharingBookingAction, SharingBookingStatus sharingBookingStatus) {
        if (SharingBookingChecks.isActionAvailable(list, sharingBookingAction, sharingBookingStatus)) {
            return null;
        }
        switch (sharingBookingAction) {
            case FINISH:
                return new BookingActionButtonState<>(R.string.VEHICLE_RENTAL_BUTTON_HOW_TO_LOCK_VEHICLE, null, null, ProviderActionType.HOW_TO_FINISH, ButtonStyle.PRIMARY, false, 34, null);
            case LEASE:
                return new BookingActionButtonState<>(R.string.VEHICLE_RENTAL_BUTTON_HOW_TO_UNLOCK_VEHICLE, null, null, ProviderActionType.HOW_TO_LEASE, ButtonStyle.PRIMARY, false, 34, null);
            case PAUSE:
            case RESERVE:
            case CANCEL:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps each allowed action to a button with a label resource, an in-progress label resource
     * and a ProviderActionType. Actions that reach the default branch, such as RESERVE, are
     * dropped, so the result can be shorter than the input or empty. The provider's localized
     * action title, when present, is passed along with the fixed label.
     */
    private final List<BookingActionButtonState<ProviderActionType>> buildActionButtons(List<SharingAllowedAction> list) {
        ArrayList arrayList = new ArrayList();
        for (SharingAllowedAction sharingAllowedAction : list) {
            String actionTitle = null;
            ActionLocalizations actionLocalizations = sharingAllowedAction.getActionLocalizations();
            if (actionLocalizations != null) {
                actionTitle = actionLocalizations.getActionTitle();
            }
            String str = actionTitle;
            Integer valueOf;
            Integer valueOf2;
            ProviderActionType providerActionType;
            switch (sharingAllowedAction.getAction()) {
                case FINISH:
                    valueOf = Integer.valueOf(R.string.VEHICLE_SHARING_BUTTON_LOCK_VEHICLE);
                    valueOf2 = Integer.valueOf(R.string.VEHICLE_SHARING_BUTTON_LOCKING_VEHICLE);
                    providerActionType = ProviderActionType.FINISH;
                    break;
                case LEASE:
                    // One LEASE action yields three different buttons, chosen by the booking
                    // status carried on the allowed action. LEASED gives LEASE_AGAIN, PAUSED gives
                    // RESUME, and any other status, for example RESERVED, gives a plain LEASE.
                    if (sharingAllowedAction.getBookingStatus() == SharingBookingStatus.LEASED) {
                        valueOf = Integer.valueOf(R.string.VEHICLE_SHARING_UNLOCK_AGAIN_BUTTON);
                        valueOf2 = Integer.valueOf(R.string.VEHICLE_SHARING_BUTTON_UNLOCKING_VEHICLE);
                        providerActionType = ProviderActionType.LEASE_AGAIN;
                    } else if (sharingAllowedAction.getBookingStatus() == SharingBookingStatus.PAUSED) {
                        valueOf = Integer.valueOf(R.string.VEHICLE_SHARING_BOOKING_ACTION_RESUME_RIDE);
                        valueOf2 = Integer.valueOf(R.string.VEHICLE_SHARING_BOOKING_ACTION_PROGRESS_RESUMING);
                        providerActionType = ProviderActionType.RESUME;
                    } else {
                        valueOf = Integer.valueOf(R.string.VEHICLE_SHARING_UNLOCK_NOW_BUTTON);
                        valueOf2 = Integer.valueOf(R.string.VEHICLE_SHARING_BUTTON_UNLOCKING_VEHICLE);
                        providerActionType = ProviderActionType.LEASE;
                    }
                    break;
                case PAUSE:
                    valueOf = Integer.valueOf(R.string.VEHICLE_SHARING_BOOKING_ACTION_PARK);
                    valueOf2 = Integer.valueOf(R.string.VEHICLE_SHARING_BOOKING_ACTION_PROGRESS_PARKING);
                    providerActionType = ProviderActionType.PAUSE;
                    break;
                case CANCEL:
                    valueOf = Integer.valueOf(R.string.VEHICLE_RENTAL_BOOKING_CANCEL_RESERVATION_BUTTON);
                    valueOf2 = Integer.valueOf(R.string.CARSHARING_CAR_DETAILS_CANCEL_PROGRESS);
                    providerActionType = ProviderActionType.CANCEL;
                    break;
                default:
                    valueOf = null;
                    valueOf2 = null;
                    providerActionType = null;
                    break;
            }
            // A button is built only when both a label and a type were set. The sixth argument is
            // true exactly when this type equals pendingButtonAction. For example, with PAUSE
            // pending, only the PAUSE button gets true.
            BookingActionButtonState<ProviderActionType> bookingActionButtonState = (valueOf == null || providerActionType == null) ? null : new BookingActionButtonState<>(valueOf.intValue(), str, valueOf2, providerActionType, null, pendingButtonAction == providerActionType, 16, null);
            if (bookingActionButtonState != null) {
                arrayList.add(bookingActionButtonState);
            }
        }
        return arrayList;
    }

    /**
     * Chooses how to show end-of-booking help, in this order: the manual section when one exists
     * and it has at least two pages, then the manual items modal, then the provider's web URL, and
     * otherwise the current effect unchanged. Example: a section with one page plus non-null items
     * opens OpenManualModal, because one page does not count as multiple.
     */
    private final ScreenAction resolveFinishManualEffect() {
        String webUrl;
        HowItWorks howItWorks = getProvider16().getHowItWorks();
        if (howItWorks == null || (webUrl = howItWorks.getHowToEndBookingWebUrl()) == null) {
            webUrl = null;
        }
        ManualSection howToEndSection = manualsData.getHowToEndSection();
        List<ManualItemGroup> howToEndPages = manualsData.getHowToEndPages();
        // A null page list counts as zero pages, so it never selects the section view.
        boolean hasMultiplePages = (howToEndPages == null ? 0 : howToEndPages.size()) > 1;
        List<ManualItem> howToEndItems = manualsData.getHowToEndItems();

        return (howToEndSection == null || !hasMultiplePages) ? ((howToEndItems == null) ? (webUrl != null) ? new ScreenAction.OpenProviderManualUrl(webUrl) : this.effect : new ScreenAction.OpenManualModal(getProvider16().getId(), booking.getVehicle(), howToEndItems)) : new ScreenAction.OpenProviderManuals(getProvider16().getId(), CollectionUtils.listOf(howToEndSection), booking.getVehicle(), null, 8, null);
    }

    /**
     * Uses the same precedence as resolveFinishManualEffect, but over the how-to-start section,
     * pages, items and URL. It serves both the Opened event and the HOW_TO_LEASE button.
     */
    private final ScreenAction resolveStartManualEffect() {
        String webUrl;
        HowItWorks howItWorks = getProvider16().getHowItWorks();
        if (howItWorks == null || (webUrl = howItWorks.getHowToStartBookingWebUrl()) == null) {
            webUrl = null;
        }
        ManualSection howToStartSection = manualsData.getHowToStartSection();
        List<ManualItemGroup> howToStartPages = manualsData.getHowToStartPages();
        boolean hasMultiplePages = (howToStartPages == null ? 0 : howToStartPages.size()) > 1;
        List<ManualItem> howToStartItems = manualsData.getHowToStartItems();

        return (howToStartSection == null || !hasMultiplePages) ? ((howToStartItems == null) ? (webUrl != null) ? new ScreenAction.OpenProviderManualUrl(webUrl) : this.effect : new ScreenAction.OpenManualModal(getProvider16().getId(), booking.getVehicle(), howToStartItems)) : new ScreenAction.OpenProviderManuals(getProvider16().getId(), CollectionUtils.listOf(howToStartSection), booking.getVehicle(), null, 8, null);
    }

    /**
     * Every provider lookup in this class reads it from the booking. When BookingsUpdated or an
     * action response replaces the booking, the provider used changes with it.
     */
    private final Provider getProvider16() {
        return booking.getProvider();
    }

    /**
     * Returns the id of the trip purpose that matches selectedTripPurposeId among the chosen
     * payment method's purposes, falling back to the last purpose in the list. It is null when
     * there is no payment state, no chosen method, no purpose list, or the list is empty. Example:
     * purposes [a, b, c] give c when the selected id is null or unknown, and b when it is b.
     */
    private final String resolveTripPurposeId() {
        PaymentMethod chosenPaymentMethod;
        List<TripPurpose> tripPurposes;
        Object obj;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        if (userPaymentMethodState == null || (chosenPaymentMethod = userPaymentMethodState.getPaymentMethod()) == null || (tripPurposes = chosenPaymentMethod.getTripPurposes()) == null) {
            return null;
        }
        Iterator<TripPurpose> iterator = tripPurposes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Intrinsics.areEqual(((TripPurpose) obj).getId(), this.selectedTripPurposeId)) {
                break;
            }
        }
        TripPurpose tripPurpose = (TripPurpose) obj;
        if (tripPurpose == null) {
            tripPurpose = CollectionUtils.lastOrNull(tripPurposes);
        }
        if (tripPurpose == null) {
            return null;
        }
        return tripPurpose.getId();
    }

    public final SharingBooking getBooking() {
        return this.booking;
    }

    public final ScreenAction getEffect() {
        return this.effect;
    }

    /**
     * Null when the booking has no vehicle; otherwise keyed by the vehicle's provider id, type and
     * subtype.
     */
    public final VehicleKey getVehicleKey() {
        SharedVehicle sharedVehicle = this.booking.getVehicle();
        if (sharedVehicle == null) {
            return null;
        }
        return new VehicleKey(sharedVehicle.getProviderId(), sharedVehicle.getType(), sharedVehicle.getSubtype());
    }

    public final boolean getShowInfoModalOnStart() {
        return this.showInfoModalOnStart;
    }

    public final ZoneType getSelectedZoneType() {
        return this.selectedZoneType;
    }

    /**
     * Assembles the booking UI model from header info, pin, price, display time and status.
     * Adapter data with styled buttons, fuel cards, how-it-works sections and the chosen payment
     * method is built only when the booking has a vehicle.
     */
    public final BookingUiModel buildVehicleState() {
        List list;
        SharedVehicle vehicle = this.booking.getVehicle();
        List<SharingAllowedAction> availableBookingActions = ProviderExtensionsKt.getSharingAllowedActions(this.booking.getProvider(), this.booking.getVehicle(), this.booking.getStatus());
        // RESERVED puts the how-to-unlock button, if any, ahead of the allowed action buttons;
        // LEASED appends the how-to-lock button after them. FINISHED and CANCELED give null, which
        // later leaves the button list empty.
        switch (this.booking.getStatus()) {
            case RESERVED:
                list = CollectionUtilsKt.plusAllNullable(CollectionUtilsKt.plusNotNull(CollectionUtils.emptyList(), buildActionButton(availableBookingActions, SharingBookingAction.LEASE, this.booking.getStatus())), availableBookingActions == null ? null : buildActionButtons(availableBookingActions));
                break;
            case LEASED:
                list = CollectionUtilsKt.plusNotNull(CollectionUtilsKt.plusAllNullable(CollectionUtils.emptyList(), availableBookingActions == null ? null : buildActionButtons(availableBookingActions)), buildActionButton(availableBookingActions, SharingBookingAction.FINISH, this.booking.getStatus()));
                break;
            case PAUSED:
                list = CollectionUtilsKt.plusAllNullable(CollectionUtils.emptyList(), availableBookingActions == null ? null : buildActionButtons(availableBookingActions));
                break;
            case FINISHED:
            case CANCELED:
                list = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Sorting by ProviderActionType enum order decides which button comes first, and therefore
        // which one is styled PRIMARY below. sortedWith is stable, so buttons of equal type keep
        // their build order.
        List sortedWith = list == null ? null : CollectionUtils.sortedWith(list, new ButtonActionComparator());
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        // True when there is no payment state or it has no payment methods. The value goes into
        // the header and, when true, suppresses the chosen payment method in the adapter data.
        boolean isNullOrEmpty = ListUtils.isNullOrEmpty(userPaymentMethodState == null ? null : userPaymentMethodState.getPaymentMethods());
        SharingActionInfo.Companion companion = SharingActionInfo.Companion;
        Provider provider = this.booking.getProvider();
        UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
        HeaderData create = companion.create(provider, vehicle, null, userPaymentMethodState2 == null ? null : userPaymentMethodState2.getPaymentMethod(), isNullOrEmpty, resolveTripPurposeId());
        Pin pin = vehicle == null ? null : vehicle.getPin();
        String currency = this.booking.getCurrency();
        Double price = this.booking.getPrice();
        String format = SharingBookingKt.formatDisplayTime(this.booking);
        SharingBookingStatus status = this.booking.getStatus();
        AdapterData adapterData = null;
        // Without a vehicle, adapterData stays null, so the model carries no buttons, fuel cards
        // or manual sections.
        if (vehicle != null) {
            Provider adapterProvider = getProvider16();
            List<ManualSection> howItWorksSections = this.manualsData.getHowItWorksSections();
            List buttons = CollectionUtils.emptyList();
            if (sortedWith != null) {
                buttons = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedWith, 10));
                int index = 0;
                // Each button is copied with a new style based on its position. Example: three
                // sorted buttons become PRIMARY, SECONDARY_VARIANT, SECONDARY, while two become
                // PRIMARY, SECONDARY.
                for (Object obj : sortedWith) {
                    int nextIndex = index + 1;
                    // This guard is reached only if the index wraps past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                    }
                    // First button is primary; with more than two buttons the second one gets the variant style
                    buttons.add(BookingActionButtonState.copy$default((BookingActionButtonState) obj, 0, null, null, null, index == 0 ? ButtonStyle.PRIMARY : sortedWith.size() > 2 && index == 1 ? ButtonStyle.SECONDARY_VARIANT : ButtonStyle.SECONDARY, false, 47, null));
                    index = nextIndex;
                }
            }
            List<FuelCard> fuelCards = getBooking().getFuelCards();
            PaymentMethodState.ChosenPaymentMethodState chosenPaymentMethodState = null;
            // No chosen-method state is built when the user has no payment methods, even if a
            // method is set.
            if (!isNullOrEmpty) {
                UserPaymentMethodState userPaymentMethodState3 = this.userPaymentMethodState;
                PaymentMethod chosenPaymentMethod = userPaymentMethodState3 == null ? null : userPaymentMethodState3.getPaymentMethod();
                if (chosenPaymentMethod != null) {
                    chosenPaymentMethodState = new PaymentMethodState.ChosenPaymentMethodState(chosenPaymentMethod);
                }
            }
            adapterData = new AdapterData(vehicle, adapterProvider, buttons, fuelCards, howItWorksSections, chosenPaymentMethodState, false);
        }
        return new BookingUiModel(create, pin, currency, price, format, status, adapterData);
    }

    public final Long getUpdateVehicleTrigger() {
        return this.updateVehicleTrigger;
    }

    /**
     * True only when the booking has a vehicle, the provider has stations for it, and the status
     * is LEASED or PAUSED. A RESERVED booking never counts.
     */
    public final boolean isActiveRide() {
        SharedVehicle vehicle = this.booking.getVehicle();
        return (vehicle == null ? false : ProviderExtensionsKt.hasStations(this.booking.getProvider(), vehicle)) && SharingBookingChecks.matchesAnyStatus(this.booking.getStatus(), SharingBookingStatus.LEASED, SharingBookingStatus.PAUSED);
    }

    public final OnDemandVehicleResponse getVehicleResponse() {
        return this.vehicleResponse;
    }

    /**
     * Returns null while the booking is LEASED. Otherwise it prefers the location from the latest
     * vehicle response and falls back to the booking's own vehicle; it is null when neither has a
     * location.
     */
    public final LatLng getVehicleLocation() {
        LatLng latLng = null;
        if (this.booking.getStatus() == SharingBookingStatus.LEASED) {
            return null;
        }
        OnDemandVehicleResponse onDemandVehicleResponse = this.vehicleResponse;
        SharedVehicle responseVehicle;
        LatLng location = (onDemandVehicleResponse == null || (responseVehicle = onDemandVehicleResponse.getVehicle()) == null) ? null : responseVehicle.getLocation();
        if (location != null) {
            latLng = location;
        } else {
            SharedVehicle vehicle = this.booking.getVehicle();
            if (vehicle != null) {
                latLng = vehicle.getLocation();
            }
        }
        return latLng;
    }

    /**
     * Tests the event type in a fixed order. In copyWithDefaults$default calls, a set mask bit
     * keeps the current field. For example, 1023 (bits 1 to 512) replaces only effect, and 1007
     * replaces pendingButtonAction and effect. Masks such as 2039 or 2043 replace one data field
     * and keep effect. An event of any other type throws NoWhenBranchMatchedException.
     */
    @Override
    public SharedVehicleBookingState reduce(SharedVehicleBookingEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof SharedVehicleBookingEvent.Retried) {
            // Picks the fullest help available. FAQ plus support info gives HelpModal2, support
            // info alone gives the phone-number screen, FAQ alone gives its web page, and neither
            // leaves effect as it was.
            Faq faq = getProvider16().getFaq();
            SupportInfo supportInfo = getProvider16().getSupportInfo();
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, faq != null && supportInfo != null ? new ScreenAction.HelpModal2(faq, supportInfo) : supportInfo != null ? new ScreenAction.OpenSupportInfo(supportInfo.getPhoneNumber()) : faq != null ? new ScreenAction.OpenFaq(faq.getWebUrl()) : this.effect, 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.Started) {
            // Navigates to the provider description only if the provider has one.
            String about = getProvider16().getAbout();
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, about != null ? new ScreenAction.NavigateToAboutProvider(about, getProvider16().getId()) : this.effect, 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.HowItWorksTapped) {
            // Opens the manual sections carried by the event, together with pricing derived from
            // the booking's vehicle and provider.
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, new ScreenAction.OpenProviderManuals(getProvider16().getId(), ((SharedVehicleBookingEvent.HowItWorksTapped) event).getManualSections(), this.booking.getVehicle(), SharingMapper.toVehiclePricing(this.booking.getVehicle(), getProvider16())), 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.CallSupportTapped) {
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, new ScreenAction.OpenSupportInfo(((SharedVehicleBookingEvent.CallSupportTapped) event).getSupportInfo().getPhoneNumber()), 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.ProviderFaqTapped) {
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, new ScreenAction.OpenFaq(((SharedVehicleBookingEvent.ProviderFaqTapped) event).getFaq().getWebUrl()), 1023, null);
        }
        // Chooses the effect by priority. First, a pending FINISH with an uploaded photo is sent
        // as a DoBookingAction. Next, while showInfoModalOnStart holds, a LEASED or RESERVED
        // booking with a pin shows the pin modal, or else a booking prompt shows its modal; either
        // one clears the flag. Otherwise effect is kept.
        if (event instanceof SharedVehicleBookingEvent.DidEnterForeground) {
            SharedVehicle vehicle = this.booking.getVehicle();
            Pin pin = vehicle == null ? null : vehicle.getPin();
            boolean showInfoModal = this.showInfoModalOnStart;
            BookingPrompt prompt = this.booking.getPrompt();
            ProviderActionType providerActionType = this.pendingButtonAction;
            ScreenAction doBookingAction;
            if (this.vehiclePhotoUrl != null && providerActionType == ProviderActionType.FINISH) {
                doBookingAction = new ScreenAction.DoBookingAction(providerActionType, getProvider16().getId(), this.booking.getId(), this.vehiclePhotoUrl, this.booking.getVehicle());
            } else if (showInfoModal && SharingBookingChecks.matchesAnyStatus(this.booking.getStatus(), SharingBookingStatus.LEASED, SharingBookingStatus.RESERVED) && pin != null) {
                doBookingAction = new ScreenAction.ShowPinModal(this.booking.getId(), pin, vehicle, this.manualsData.hasHowToStartItems());
                showInfoModal = false;
            } else if (!showInfoModal || prompt == null) {
                doBookingAction = this.effect;
            } else {
                doBookingAction = new ScreenAction.ShowBookingPromptModal(getProvider16().getId(), this.booking.getVehicle(), prompt);
                showInfoModal = false;
            }
            UserPaymentMethodState userPaymentMethodState = null;
            long currentTimeMillis = System.currentTimeMillis();
            // pendingButtonAction survives only if the chosen effect is a DoBookingAction. A pin
            // modal, a prompt modal, or a kept effect of any other kind clears it.
            if (!(doBookingAction instanceof ScreenAction.DoBookingAction)) {
                providerActionType = null;
            }
            // Payment state is rebuilt from the event's user only for providers that require
            // payment. Otherwise, or when the event has no user, it becomes null.
            if (ProviderExtensionsKt.requiresPayment(getProvider16())) {
                User user = ((SharedVehicleBookingEvent.DidEnterForeground) event).getUser();
                if (user != null) {
                    userPaymentMethodState = SharingMapper.toUserPaymentMethodState(user);
                }
            }
            // Mask 398 keeps booking, manualsData, vehicleResponse, selectedTripPurposeId and
            // vehiclePhotoUrl. Every other field is replaced, so selectedZoneType becomes null and
            // updateVehicleTrigger takes the current time.
            return copyWithDefaults$default(this, showInfoModal, null, null, null, providerActionType, userPaymentMethodState, Long.valueOf(currentTimeMillis), null, null, null, doBookingAction, 398, null);
        }
        if (event instanceof SharedVehicleBookingEvent.BookingsUpdated) {
            // Skipped entirely while an action is pending. During that time the booking can change
            // only through BookingActionResponseReturned, the only other branch that replaces it.
            if (this.pendingButtonAction != null) {
                return this;
            }
            SharedVehicleBookingEvent.BookingsUpdated bookingsUpdated = (SharedVehicleBookingEvent.BookingsUpdated) event;
            SharingBooking sharingBooking = null;
            // Looks up this booking by id among the active bookings; the first match is used.
            Iterator<SharingBooking> iterator = bookingsUpdated.getActiveBookings().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    SharingBooking next = iterator.next();
                    if (Intrinsics.areEqual(next.getId(), getBooking().getId())) {
                        sharingBooking = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            SharingBooking updatedBooking = sharingBooking;
            // The trigger gets a new timestamp only when the matching booking's status differs,
            // for example RESERVED to LEASED. An update with the same status keeps the old
            // trigger.
            boolean statusChanged = updatedBooking != null && this.booking.getStatus() != updatedBooking.getStatus();
            Long trigger = !statusChanged ? this.updateVehicleTrigger : Long.valueOf(System.currentTimeMillis());
            if (updatedBooking == null) {
                updatedBooking = this.booking;
            }
            // When the booking is no longer active, the old booking is kept and CloseModal is
            // emitted. Mask 957 replaces only booking, updateVehicleTrigger and effect.
            return copyWithDefaults$default(this, false, updatedBooking, null, null, null, null, trigger, null, null, null, sharingBooking == null ? ScreenAction.CloseModal.INSTANCE : this.effect, 957, null);
        }
        if (event instanceof SharedVehicleBookingEvent.BookingActionResponseReturned) {
            Result<SharingBooking> result = ((SharedVehicleBookingEvent.BookingActionResponseReturned) event).getResult();
            // On success, the response booking replaces the current one and pendingButtonAction is
            // cleared. Mask 1004 also replaces showInfoModalOnStart and effect.
            if (result instanceof Result.Success) {
                SharingBooking responseBooking = (SharingBooking) ((Result.Success) ((SharedVehicleBookingEvent.BookingActionResponseReturned) event).getResult()).getValue();
                ScreenAction screenAction = this.effect;
                boolean showInfoModal = this.showInfoModalOnStart;
                switch (responseBooking.getStatus()) {
                    case RESERVED:
                    case LEASED:
                    case PAUSED:
                        // Modals are considered only when the status actually changed. A response
                        // with the same status keeps both effect and the flag.
                        if (this.booking.getStatus() != responseBooking.getStatus()) {
                            SharedVehicle responseVehicle = responseBooking.getVehicle();
                            Pin responsePin = responseVehicle == null ? null : responseVehicle.getPin();
                            BookingPrompt responsePrompt = responseBooking.getPrompt();
                            // The pin is shown when resuming, or when it has just become available
                            boolean showPin = true;
                            // Example: RESERVED without a pin moving to LEASED with a pin shows
                            // the pin modal. LEASED with a pin moving to PAUSED does not show it,
                            // and falls through to the prompt check.
                            if (this.booking.getStatus() != SharingBookingStatus.PAUSED) {
                                SharedVehicle previousVehicle = this.booking.getVehicle();
                                if ((previousVehicle != null ? previousVehicle.getPin() : null) != null || responsePin == null) {
                                    showPin = false;
                                }
                            }
                            if (responsePin != null && showPin) {
                                screenAction = new ScreenAction.ShowPinModal(responseBooking.getId(), responsePin, responseVehicle, this.manualsData.hasHowToStartItems());
                            } else {
                                // This break leaves the switch. With neither a pin modal nor a
                                // prompt, showInfoModalOnStart keeps its value and effect stays
                                // unchanged.
                                if (responsePrompt == null) {
                                    break;
                                }
                                // The prompt modal uses the previous booking's vehicle, not the
                                // vehicle from the response.
                                screenAction = new ScreenAction.ShowBookingPromptModal(getProvider16().getId(), this.booking.getVehicle(), responsePrompt);
                            }
                            showInfoModal = false;
                        }
                        break;
                    case FINISHED:
                    case CANCELED:
                        // Terminal statuses always navigate to the summary, whatever the previous
                        // status was.
                        screenAction = new ScreenAction.NavigateToSummary(responseBooking);
                        break;
                    default:
                        break;
                }
                return copyWithDefaults$default(this, showInfoModal, responseBooking, null, null, null, null, null, null, null, null, screenAction, 1004, null);
            }
            if (result instanceof Result.Failure) {
                // A failure keeps the booking, clears pendingButtonAction, and reports the error
                // as StatusResult.
                return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, new ScreenAction.StatusResult(((Result.Failure) ((SharedVehicleBookingEvent.BookingActionResponseReturned) event).getResult()).getError()), 1007, null);
            }
            throw new NoWhenBranchMatchedException();
        }
        if (event instanceof SharedVehicleBookingEvent.VehicleResponseUpdated) {
            // Only vehicleResponse is replaced (mask 2039), and effect is kept.
            return copyWithDefaults$default(this, false, null, null, ((SharedVehicleBookingEvent.VehicleResponseUpdated) event).getResult().getValue(), null, null, null, null, null, null, null, 2039, null);
        }
        if (event instanceof SharedVehicleBookingEvent.Closed) {
            // Requests a screen reset and keeps every data field.
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, ScreenAction.ResetScreen.INSTANCE, 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.UserUpdated) {
            UserPaymentMethodState userPaymentMethodState = null;
            // Follows the same rule as DidEnterForeground: without a payment requirement or a
            // user, the payment state becomes null. Mask 2015 replaces only this field.
            if (ProviderExtensionsKt.requiresPayment(getProvider16())) {
                User user = ((SharedVehicleBookingEvent.UserUpdated) event).getUser();
                if (user != null) {
                    userPaymentMethodState = SharingMapper.toUserPaymentMethodState(user);
                }
            }
            return copyWithDefaults$default(this, false, null, null, null, null, userPaymentMethodState, null, null, null, null, null, 2015, null);
        }
        if (event instanceof SharedVehicleBookingEvent.ButtonTapped) {
            // A tap is ignored when the booking has no vehicle. Otherwise a DoBookingAction is
            // prepared up front and used, unless the tapped action first needs user location,
            // legal confirmation, a vehicle photo, or the how-to-start modal for LEASE_AGAIN.
            SharedVehicle vehicle = this.booking.getVehicle();
            if (vehicle == null) {
                return this;
            }
            // Location is demanded only where the provider requires it for this vehicle: on create
            // for LEASE and on finish for FINISH.
            boolean locationMissing = ((SharedVehicleBookingEvent.ButtonTapped) event).getUserLocation() == null;
            boolean requiresLocationOnCreate = ProviderExtensionsKt.requiresLocationOnCreate(getProvider16(), vehicle);
            boolean requiresLocationOnFinish = ProviderExtensionsKt.requiresLocationOnFinish(getProvider16(), vehicle);
            boolean requiresPhotoOnFinish = ProviderExtensionsKt.requiresPhotoOnFinish(getProvider16(), vehicle);
            ScreenAction.DoBookingAction doBookingAction = new ScreenAction.DoBookingAction(((SharedVehicleBookingEvent.ButtonTapped) event).getButtonAction(), getProvider16().getId(), this.booking.getId(), this.vehiclePhotoUrl, this.booking.getVehicle());
            ScreenAction screenAction;
            switch (((SharedVehicleBookingEvent.ButtonTapped) event).getButtonAction()) {
                case RESUME:
                case CANCEL:
                case PAUSE:
                    screenAction = doBookingAction;
                    break;
                case LEASE_AGAIN: {
                    // With how-to-start items, lease-again is combined with showing them; without
                    // them, the plain action is sent.
                    List<ManualItem> howToStartItems = this.manualsData.getHowToStartItems();
                    if (howToStartItems == null) {
                        screenAction = doBookingAction;
                        break;
                    }
                    screenAction = new ScreenAction.LeaseAgainAndShowHowToStartModal(getProvider16().getId(), getBooking().getId(), howToStartItems, getBooking().getVehicle());
                    break;
                }
                case LEASE: {
                    boolean requiresLegalConfirmation = ProviderExtensionsKt.requiresLegalConfirmation(getProvider16(), vehicle) && ((SharedVehicleBookingEvent.ButtonTapped) event).getButtonAction() == ProviderActionType.LEASE;
                    // Location is checked before legal confirmation. A provider needing both
                    // therefore shows the location modal first, and the confirmation only once the
                    // tap carries a location.
                    if (requiresLocationOnCreate && locationMissing) {
                        screenAction = new ScreenAction.ShowUserLocationModal(getProvider16());
                    } else if (requiresLegalConfirmation) {
                        SharingProviderOptions findSharingOptions = ProviderExtensionsKt.findSharingOptions(getProvider16(), vehicle);
                        SharingBookingOptions bookingOptions = findSharingOptions == null ? null : findSharingOptions.getBooking();
                        Boolean requiresHelmet;
                        Boolean requiresDriverLicense;
                        // Missing booking options or null flags count as false. For example,
                        // options requiring only helmet confirmation give driver-license false and
                        // helmet true.
                        screenAction = new ScreenAction.ShowUnlockConfirmationModal((bookingOptions == null || (requiresDriverLicense = bookingOptions.getRequiresDriverLicenseConfirmationForLegalReasons()) == null) ? false : requiresDriverLicense.booleanValue(), (bookingOptions == null || (requiresHelmet = bookingOptions.getRequiresHelmetConfirmationForLegalReasons()) == null) ? false : requiresHelmet.booleanValue(), vehicle.getType());
                    } else {
                        screenAction = doBookingAction;
                    }
                    break;
                }
                case FINISH:
                    // Checks location first, then the photo. When a photo is required and none
                    // exists yet, photo capture opens and FINISH stays pending. After
                    // VehiclePhotoUploaded, the DidEnterForeground branch sends FINISH with the
                    // photo URL.
                    if (requiresLocationOnFinish && locationMissing) {
                        screenAction = new ScreenAction.ShowUserLocationModal(getProvider16());
                    } else if (requiresPhotoOnFinish && this.vehiclePhotoUrl == null) {
                        screenAction = new ScreenAction.OpenPhotoCaptureScreen(vehicle);
                    } else {
                        screenAction = doBookingAction;
                    }
                    break;
                case HOW_TO_LEASE:
                    screenAction = resolveStartManualEffect();
                    break;
                case HOW_TO_FINISH:
                    screenAction = resolveFinishManualEffect();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // pendingButtonAction is set to the tapped action only for effects that carry the
            // action on: DoBookingAction, lease-again with how-to, and photo capture. Location,
            // confirmation and manual effects leave it null.
            return copyWithDefaults$default(this, false, null, null, null, ((screenAction instanceof ScreenAction.DoBookingAction) || (screenAction instanceof ScreenAction.LeaseAgainAndShowHowToStartModal) || (screenAction instanceof ScreenAction.OpenPhotoCaptureScreen)) ? ((SharedVehicleBookingEvent.ButtonTapped) event).getButtonAction() : null, null, null, null, null, null, screenAction, 1007, null);
        }
        if (event instanceof SharedVehicleBookingEvent.UnlockConfirmed) {
            // Sends LEASE right after confirmation, without rechecking location and without a
            // photo URL. The event is ignored when the booking has no vehicle.
            return this.booking.getVehicle() == null ? this : copyWithDefaults$default(this, false, null, null, null, ProviderActionType.LEASE, null, null, null, null, null, new ScreenAction.DoBookingAction(ProviderActionType.LEASE, getProvider16().getId(), getBooking().getId(), null, getBooking().getVehicle(), 8, null), 1007, null);
        }
        if (event instanceof SharedVehicleBookingEvent.ProviderManualUpdated) {
            // Replaces only manualsData (mask 2043). The manual-based effects and
            // hasHowToStartItems read the new data from then on.
            return copyWithDefaults$default(this, false, null, ((SharedVehicleBookingEvent.ProviderManualUpdated) event).getManualData(), null, null, null, null, null, null, null, null, 2043, null);
        }
        if (event instanceof SharedVehicleBookingEvent.Opened) {
            // Resolves the how-to-start help as soon as the screen opens. It falls back to the
            // current effect when the provider offers none.
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, resolveStartManualEffect(), 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.SustainabilityInfoTapped) {
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, new ScreenAction.SustainabilitySourceDetailsModal(((SharedVehicleBookingEvent.SustainabilityInfoTapped) event).getSustainabilitySourceDetails()), 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.Refreshed) {
            // Passes null with mask 1023, so only effect is cleared.
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, null, 1023, null);
        }
        if (event instanceof SharedVehicleBookingEvent.VehiclePhotoUploaded) {
            // Stores the uploaded URL (mask 1791), which the next DoBookingAction built here
            // carries.
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, ((SharedVehicleBookingEvent.VehiclePhotoUploaded) event).getUrl(), null, null, 1791, null);
        }
        if (event instanceof SharedVehicleBookingEvent.Dismissed) {
            // Clears only pendingButtonAction (mask 2031), which also lets BookingsUpdated take
            // effect again.
            return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, null, 2031, null);
        }
        // ZoneAnnotationTapped is handled after this block. Cancelled clears selectedZoneType
        // (mask 1535), and any other event type throws.
        if (!(event instanceof SharedVehicleBookingEvent.ZoneAnnotationTapped)) {
            if (event instanceof SharedVehicleBookingEvent.Cancelled) {
                return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, null, null, 1535, null);
            }
            throw new NoWhenBranchMatchedException();
        }
        // Finds the zone type whose id equals the tapped zone's type id in the latest vehicle
        // response. With no response, no zone types, or no match, the state is returned unchanged.
        OnDemandVehicleResponse onDemandVehicleResponse = this.vehicleResponse;
        Iterable zoneTypes;
        if (onDemandVehicleResponse != null && (zoneTypes = onDemandVehicleResponse.getZoneTypes()) != null) {
            Object obj;
            Iterator it = zoneTypes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((ZoneType) obj).getId(), ((SharedVehicleBookingEvent.ZoneAnnotationTapped) event).getZone().getZoneTypeId())) {
                    break;
                }
            }
            ZoneType zoneType = (ZoneType) obj;
            if (zoneType != null) {
                return copyWithDefaults$default(this, false, null, null, null, null, null, null, null, null, zoneType, null, 1535, null);
            }
        }
        return this;
    }

    /**
     * With a vehicle response, the list holds one annotation per zone, then the provider vehicle
     * annotation labeled with the walk duration text, then the walk annotation when a walk path
     * exists and latLng is given. Example: two zones and a 30 m walk yield only the two zone
     * annotations and the vehicle annotation.
     */
    public final List<Object> buildMapAnnotations(LatLng latLng) {
        OnDemandVehicleResponse onDemandVehicleResponse = this.vehicleResponse;
        List list = null;
        if (onDemandVehicleResponse != null) {
            Iterable zones = onDemandVehicleResponse.getZones();
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(zones, 10));
            Iterator it = zones.iterator();
            while (it.hasNext()) {
                arrayList.add(new ZoneAnnotation((Zone) it.next(), true));
            }
            Provider provider = getProvider16();
            WalkPath walkPath = onDemandVehicleResponse.getWalkPath();
            WalkDuration duration;
            String durationText = (walkPath == null || (duration = walkPath.getDuration()) == null) ? null : duration.getText();
            WalkPath distanceWalkPath = onDemandVehicleResponse.getWalkPath();
            // Walk path is only drawn for distances of at least 50 meters
            List plusAllNullable = CollectionUtilsKt.plusAllNullable(CollectionUtils.plus(arrayList, new ProviderVehicleAnnotation(provider, onDemandVehicleResponse.getVehicle(), durationText, false, null, 0, null, null, null, 496, null)), (distanceWalkPath == null || latLng == null || distanceWalkPath.getDistance().getMeters() < 50) ? null : SharingMapper.toWalkAnnotation(distanceWalkPath, latLng));
            if (plusAllNullable != null) {
                return plusAllNullable;
            }
        }
        // Without a vehicle response, only the booking's vehicle is shown, with no duration text.
        // The result is an empty list when the booking has no vehicle.
        SharedVehicle vehicle = this.booking.getVehicle();
        if (vehicle != null) {
            list = CollectionUtils.listOf(new ProviderVehicleAnnotation(getProvider16(), vehicle, null, false, null, 0, null, null, null, 496, null));
        }
        return list == null ? CollectionUtils.emptyList() : list;
    }

    /**
     * booking and manualsData are checked for null; every other field may be null.
     */
    public SharedVehicleBookingState(boolean showInfoModalOnStart, SharingBooking booking, VehicleProviderManuals manualsData, OnDemandVehicleResponse vehicleResponse, ProviderActionType pendingButtonAction, UserPaymentMethodState userPaymentMethodState, Long updateVehicleTrigger, String selectedTripPurposeId, String vehiclePhotoUrl, ZoneType selectedZoneType, ScreenAction effect) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        Intrinsics.checkNotNullParameter(manualsData, "manualsData");
        this.showInfoModalOnStart = showInfoModalOnStart;
        this.booking = booking;
        this.manualsData = manualsData;
        this.vehicleResponse = vehicleResponse;
        this.pendingButtonAction = pendingButtonAction;
        this.userPaymentMethodState = userPaymentMethodState;
        this.updateVehicleTrigger = updateVehicleTrigger;
        this.selectedTripPurposeId = selectedTripPurposeId;
        this.vehiclePhotoUrl = vehiclePhotoUrl;
        this.selectedZoneType = selectedZoneType;
        this.effect = effect;
    }

    /**
     * Each set bit from 8 up to 1024 replaces the matching argument with null. Bits 1, 2 and 4 are
     * ignored, so showInfoModalOnStart, booking and manualsData always come from the arguments.
     * Example: mask 24 nulls vehicleResponse and pendingButtonAction.
     */
    public SharedVehicleBookingState(boolean showInfoModalOnStart, SharingBooking booking, VehicleProviderManuals manualsData, OnDemandVehicleResponse vehicleResponse, ProviderActionType pendingButtonAction, UserPaymentMethodState userPaymentMethodState, Long updateVehicleTrigger, String selectedTripPurposeId, String vehiclePhotoUrl, ZoneType selectedZoneType, ScreenAction effect, int mask, DefaultConstructorMarker marker) {
        this(showInfoModalOnStart, booking, manualsData, (mask & 8) != 0 ? null : vehicleResponse, (mask & 16) != 0 ? null : pendingButtonAction, (mask & 32) != 0 ? null : userPaymentMethodState, (mask & 64) != 0 ? null : updateVehicleTrigger, (mask & 128) != 0 ? null : selectedTripPurposeId, (mask & 256) != 0 ? null : vehiclePhotoUrl, (mask & 512) != 0 ? null : selectedZoneType, (mask & 1024) != 0 ? null : effect);
    }

    // Each set bit in mask keeps the current value of the matching field instead of the given argument
    public static SharedVehicleBookingState copyWithDefaults$default(SharedVehicleBookingState state, boolean showInfoModalOnStart, SharingBooking booking, VehicleProviderManuals manualsData, OnDemandVehicleResponse vehicleResponse, ProviderActionType pendingButtonAction, UserPaymentMethodState userPaymentMethodState, Long updateVehicleTrigger, String selectedTripPurposeId, String vehiclePhotoUrl, ZoneType selectedZoneType, ScreenAction effect, int mask, Object marker) {
        // Example: mask 1535 sets every bit except 512, so all fields are kept except
        // selectedZoneType, which takes the argument, possibly null. The marker argument is not
        // read.
        return state.copy((mask & 1) != 0 ? state.showInfoModalOnStart : showInfoModalOnStart, (mask & 2) != 0 ? state.booking : booking, (mask & 4) != 0 ? state.manualsData : manualsData, (mask & 8) != 0 ? state.vehicleResponse : vehicleResponse, (mask & 16) != 0 ? state.pendingButtonAction : pendingButtonAction, (mask & 32) != 0 ? state.userPaymentMethodState : userPaymentMethodState, (mask & 64) != 0 ? state.updateVehicleTrigger : updateVehicleTrigger, (mask & 128) != 0 ? state.selectedTripPurposeId : selectedTripPurposeId, (mask & 256) != 0 ? state.vehiclePhotoUrl : vehiclePhotoUrl, (mask & 512) != 0 ? state.selectedZoneType : selectedZoneType, (mask & 1024) != 0 ? state.effect : effect);
    }

    /**
     * Builds a new state from all eleven values and rejects a null booking or manualsData. reduce
     * reaches it only through copyWithDefaults$default.
     */
    public final SharedVehicleBookingState copy(boolean showInfoModalOnStart, SharingBooking booking, VehicleProviderManuals manualsData, OnDemandVehicleResponse vehicleResponse, ProviderActionType pendingButtonAction, UserPaymentMethodState userPaymentMethodState, Long updateVehicleTrigger, String selectedTripPurposeId, String vehiclePhotoUrl, ZoneType selectedZoneType, ScreenAction effect) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        Intrinsics.checkNotNullParameter(manualsData, "manualsData");
        return new SharedVehicleBookingState(showInfoModalOnStart, booking, manualsData, vehicleResponse, pendingButtonAction, userPaymentMethodState, updateVehicleTrigger, selectedTripPurposeId, vehiclePhotoUrl, selectedZoneType, effect);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedVehicleBookingState)) {
            return false;
        }
        SharedVehicleBookingState sharedVehicleBookingState = (SharedVehicleBookingState) other;
        if (this.showInfoModalOnStart != sharedVehicleBookingState.showInfoModalOnStart) {
            return false;
        }
        if (!Intrinsics.areEqual(this.booking, sharedVehicleBookingState.booking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manualsData, sharedVehicleBookingState.manualsData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleResponse, sharedVehicleBookingState.vehicleResponse)) {
            return false;
        }
        if (this.pendingButtonAction != sharedVehicleBookingState.pendingButtonAction) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPaymentMethodState, sharedVehicleBookingState.userPaymentMethodState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateVehicleTrigger, sharedVehicleBookingState.updateVehicleTrigger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedTripPurposeId, sharedVehicleBookingState.selectedTripPurposeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehiclePhotoUrl, sharedVehicleBookingState.vehiclePhotoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedZoneType, sharedVehicleBookingState.selectedZoneType)) {
            return false;
        }
        return Intrinsics.areEqual(this.effect, sharedVehicleBookingState.effect);
    }

    @Override
    public int hashCode() {
        int showInfoHash = this.showInfoModalOnStart ? 1 : 0;
        int hashCode = (((showInfoHash * 31) + this.booking.hashCode()) * 31 + this.manualsData.hashCode()) * 31;
        OnDemandVehicleResponse onDemandVehicleResponse = this.vehicleResponse;
        int effectHash = 0;
        int hashCode2 = (hashCode + (onDemandVehicleResponse == null ? 0 : onDemandVehicleResponse.hashCode())) * 31;
        ProviderActionType providerActionType = this.pendingButtonAction;
        int hashCode3 = (hashCode2 + (providerActionType == null ? 0 : providerActionType.hashCode())) * 31;
        UserPaymentMethodState userPaymentMethodState = this.userPaymentMethodState;
        int hashCode4 = (hashCode3 + (userPaymentMethodState == null ? 0 : userPaymentMethodState.hashCode())) * 31;
        Long trigger = this.updateVehicleTrigger;
        int hashCode5 = (hashCode4 + (trigger == null ? 0 : trigger.hashCode())) * 31;
        String str = this.selectedTripPurposeId;
        int hashCode6 = (hashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.vehiclePhotoUrl;
        int hashCode7 = (hashCode6 + (str2 == null ? 0 : str2.hashCode())) * 31;
        ZoneType zoneType = this.selectedZoneType;
        int hashCode8 = (hashCode7 + (zoneType == null ? 0 : zoneType.hashCode())) * 31;
        ScreenAction screenAction = this.effect;
        if (screenAction != null) {
            effectHash = screenAction.hashCode();
        }
        return hashCode8 + effectHash;
    }

    @Override
    public String toString() {
        return "SharedVehicleBookingState(showInfoModalOnStart=" + this.showInfoModalOnStart + ", booking=" + this.booking + ", manualsData=" + this.manualsData + ", vehicleResponse=" + this.vehicleResponse + ", pendingButtonAction=" + this.pendingButtonAction + ", userPaymentMethodState=" + this.userPaymentMethodState + ", updateVehicleTrigger=" + this.updateVehicleTrigger + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ", vehiclePhotoUrl=" + this.vehiclePhotoUrl + ", selectedZoneType=" + this.selectedZoneType + ", effect=" + this.effect + ')';
    }
}
