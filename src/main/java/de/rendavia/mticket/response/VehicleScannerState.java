/*
 * Holds the immutable state of a vehicle QR-scanner screen and advances it reducer-style: reduce
 * takes a VehicleScannerEvent and returns a new VehicleScannerState, and every state it returns is
 * built by copy$default, whose bitmask keeps each field except the ones a branch replaces. The
 * state does no I/O of its own. It records one pending VehicleScannerEffect in its effect field,
 * and events such as VehicleResultReturned, ProviderRequirementsFetched and BookingResultReturned
 * carry Result values back into reduce. ScannerUi says whether the screen shows nothing, an empty
 * result, a QR scanner (active or inactive) or the scanned vehicle's details. resolveState holds
 * the ordered checks that decide what a booking request on the scanned vehicle leads to, and
 * buildButtonState repeats part of that order to pick the action button.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderAccountIntent;
import com.vallato.core.model.ProviderAccountType;
import com.vallato.core.model.ProviderRequirementRequest;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingOptions;
import com.vallato.core.model.SharingProviderOptions;
import com.vallato.core.model.SharingProvidersResponse;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.networking.Status;
import com.vallato.ondemand.sharing.R;

import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The state is its own reducer, since it implements Reducer over its own event type. A caller
 * keeps the latest instance and feeds each event to reduce. Every field is final, so any change
 * produces a new instance through copy.
 */
public final class VehicleScannerState implements Reducer<VehicleScannerState, VehicleScannerState.VehicleScannerEvent> {
    /**
     * The single Companion instance is built through the marker constructor, and the static create
     * below forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * This is true when the state was created or last updated with a non-null User, in create and
     * in the UserUpdated branch. When it is false, resolveState stops with the Idle effect and
     * buildButtonState switches to login labels.
     */
    private final boolean isLoggedIn;
    /**
     * It is null when no user is known. resolveState and buildButtonState pass it to
     * ProviderExtensionsKt to decide whether the scanned provider is connectable or already has an
     * account.
     */
    private final List<ProviderAccount> providerAccounts;
    /**
     * It is null when no user is known. resolveState checks it for a pending intent on the scanned
     * provider before it looks at the accounts themselves.
     */
    private final List<ProviderAccountIntent> providerAccountIntents;
    /**
     * It may be null. HowToStartManualTapped opens it only when it is set and otherwise keeps the
     * current effect.
     */
    private final ManualSection unlockManualSections;
    /**
     * This is the last known camera-permission answer. Whenever no vehicle is shown, it picks
     * between ScannerUi.QrScanner and ScannerUi.Hidden. The CameraGrantedResultReturned,
     * ScreenResumed and ScreenPaused branches overwrite it.
     */
    private final boolean cameraGranted;
    /**
     * This is the vehicle response for the last looked-up QR code, or null. Only a successful
     * VehicleResultReturned sets it. QrScannerToggled clears it, and so does a failed booking that
     * reported no missing requirements.
     */
    private final OnDemandVehicleResponse scannedVehicle;
    /**
     * These are the vehicles collected since the last pause, and the list is never null because
     * the constructor rejects null. Each successful vehicle lookup passes the list through
     * CollectionUtils.plus with the new vehicle. ScreenPaused hands the list to
     * MarkIntegrationsAsSeen and empties it.
     */
    private final List<SharedVehicle> shownVehicles;
    /**
     * resolveState sets this to true when it asks for provider requirements or starts a booking.
     * ProviderRequirementsFetched and a failed BookingResultReturned set it back to false. While
     * it is true, buildButtonState returns the TwoAction button before any other check.
     */
    private final boolean isRequesting;
    /**
     * It is empty at creation and replaced by each ProvidersFetched. It is never null because the
     * constructor rejects null. VehicleInputOpened passes the current list to OpenVehicleInput.
     */
    private final List<Provider> providers;
    /**
     * Only the mask constructor computes this value: Unit when the provider list it ends up with
     * is empty, otherwise null. Every reduce branch keeps bit 512 set, so later provider updates
     * never change it.
     */
    private final Unit fetchProvidersTrigger;
    /**
     * This is what the screen shows, and it is never null. Most branches that touch it derive it
     * from scannedVehicle first and cameraGranted second.
     */
    private final ScannerUi ui;
    /**
     * It is set only at creation from the user through SharingMapper. Every mask used in reduce
     * keeps bit 2048, so it never changes afterwards. It feeds getPaymentMethodId,
     * getTripPurposeId and each VehicleInfo that is built.
     */
    private final UserPaymentMethodState userPaymentMethodState;
    /**
     * This is the trip purpose id the user picked last, and only TripPurposeChanged updates it.
     * getTripPurposeId uses it to choose among the payment method's purposes and falls back to the
     * first purpose when it matches none.
     */
    private final String selectedTripPurposeId;
    /**
     * This is one pending side effect, or null. Many branches replace it, ResetTapped sets it to
     * null, and several branches keep it as it was. Examples of keepers are a successful vehicle
     * lookup, BadRequest, blank QR text, a camera answer, ProvidersFetched, UserUpdated,
     * QrScannerToggled, TripPurposeChanged and a resume that is not the first launch. So the same
     * effect object can appear in consecutive states.
     */
    private final VehicleScannerEffect effect;

    /**
     * Companion.create for Kotlin callers: Kotlin reads VehicleScannerState.Companion as the nested
     * class, not as this static field.
     */
    public static VehicleScannerState create(User user, ManualSection manualSection, String latestSelectedTripPurposeId) {
        return Companion.create(user, manualSection, latestSelectedTripPurposeId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the first state. Mask 10224 is the sum of bits 16, 32, 64, 128, 256, 512, 1024
         * and 8192. So cameraGranted and isRequesting start false, scannedVehicle and effect start
         * null, shownVehicles and providers start empty, and ui starts as Hidden.
         * fetchProvidersTrigger becomes Unit because the defaulted provider list is empty. Bits
         * 2048 and 4096 are clear, so the payment state and trip purpose id given here are kept. A
         * null user yields a logged-out state with null accounts, intents and payment state.
         */
        public final VehicleScannerState create(User user, ManualSection manualSection, String latestSelectedTripPurposeId) {
            return new VehicleScannerState(
                    user != null, user == null ? null : user.getProviderAccounts(), user == null ? null : user.getProviderAccountIntents(),
                    manualSection, false, null, null, false, null, null, null,
                    user != null ? SharingMapper.toUserPaymentMethodState(user) : null, latestSelectedTripPurposeId, null, 10224, null
            );
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * This is the base of every input to reduce. Subclasses with data get value equals and
     * hashCode, and the data-free ones are singletons reached through INSTANCE, which reduce tests
     * with instanceof.
     */
    public static abstract class VehicleScannerEvent {

        private VehicleScannerEvent() {
        }

        public VehicleScannerEvent(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Carries the outcome of a booking together with the vehicle it was for. On success reduce
         * uses this event's vehicle, not the state's, in OpenSharedVehicleBooking. On failure
         * reduce may keep the state's vehicle and ask to fulfil requirements.
         */
        public static final class BookingResultReturned extends VehicleScannerEvent {
            private final Result<SharingBooking> result;
            private final OnDemandVehicleResponse scannedVehicle;

            public BookingResultReturned(Result<SharingBooking> result, OnDemandVehicleResponse scannedVehicle) {
                super(null);
                // Both values must be non-null: checkNotNullParameter throws with the given name
                // otherwise, so a booking outcome always names its vehicle.
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(scannedVehicle, "scannedVehicle");
                this.result = result;
                this.scannedVehicle = scannedVehicle;
            }

            public final Result<SharingBooking> getResult() {
                return this.result;
            }

            public final OnDemandVehicleResponse getScannedVehicle() {
                return this.scannedVehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BookingResultReturned)) {
                    return false;
                }
                BookingResultReturned o = (BookingResultReturned) other;
                // Value equality means two events with equal result and equal vehicle are equal
                // even when they are different objects.
                if (!Intrinsics.areEqual(this.result, o.result) || !Intrinsics.areEqual(this.scannedVehicle, o.scannedVehicle)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Uses the usual 31-based combination, consistent with equals. For example, a
                // result hash of 2 and a vehicle hash of 5 give 2 * 31 + 5 = 67.
                return (this.result.hashCode() * 31) + this.scannedVehicle.hashCode();
            }

            @Override
            public String toString() {
                return "BoookingResultReturned(result=" + this.result + ", scannedVehicle=" + this.scannedVehicle + ")";
            }
        }

        /**
         * reduce stores the flag in cameraGranted and sets ui to an active QrScanner when it is
         * true and to Hidden when it is false. This happens even if a vehicle was being shown, and
         * the effect is kept.
         */
        public static final class CameraGrantedResultReturned extends VehicleScannerEvent {
            private final boolean cameraGranted;

            public CameraGrantedResultReturned(boolean cameraGranted) {
                super(null);
                this.cameraGranted = cameraGranted;
            }

            public final boolean getCameraGranted() {
                return this.cameraGranted;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CameraGrantedResultReturned)) {
                    return false;
                }
                if (this.cameraGranted != ((CameraGrantedResultReturned) other).cameraGranted) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Returns 1 for true and 0 for false, which matches the boolean comparison in
                // equals.
                return this.cameraGranted ? 1 : 0;
            }

            @Override
            public String toString() {
                return "CameraGrantedResultReturned(cameraGranted=" + this.cameraGranted + ")";
            }
        }

        /**
         * reduce passes both values unchanged into ShowChangeTripPurposeSelectModal, and nothing
         * else in the state changes.
         */
        public static final class ChangeTripPurposeTapped extends VehicleScannerEvent {

            private final TripPurpose currentTripPurpose;
            private final List<TripPurpose> purposeList;

            public ChangeTripPurposeTapped(TripPurpose currentTripPurpose, List<TripPurpose> purposeList) {
                super(null);
                Intrinsics.checkNotNullParameter(currentTripPurpose, "currentTripPurpose");
                Intrinsics.checkNotNullParameter(purposeList, "purposeList");
                this.currentTripPurpose = currentTripPurpose;
                this.purposeList = purposeList;
            }

            public final TripPurpose getCurrentTripPurpose() {
                return this.currentTripPurpose;
            }

            public final List<TripPurpose> getPurposeList() {
                return this.purposeList;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ChangeTripPurposeTapped)) {
                    return false;
                }
                ChangeTripPurposeTapped o = (ChangeTripPurposeTapped) other;
                if (!Intrinsics.areEqual(this.currentTripPurpose, o.currentTripPurpose) || !Intrinsics.areEqual(this.purposeList, o.purposeList)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.currentTripPurpose.hashCode() * 31) + this.purposeList.hashCode();
            }

            @Override
            public String toString() {
                return "ChangeTripPurposeTapped(currentTripPurpose=" + this.currentTripPurpose + ", purposeList=" + this.purposeList + ")";
            }
        }

        /**
         * reduce turns this into ShowTrialEndedPaymentMethodDetails with the same payment method
         * and changes only the effect.
         */
        public static final class MobilityBudgetTrialEndedTapped extends VehicleScannerEvent {
            private final PaymentMethod paymentMethod;

            public MobilityBudgetTrialEndedTapped(PaymentMethod paymentMethod) {
                super(null);
                Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
                this.paymentMethod = paymentMethod;
            }

            public final PaymentMethod getPaymentMethod() {
                return this.paymentMethod;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof MobilityBudgetTrialEndedTapped)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.paymentMethod, ((MobilityBudgetTrialEndedTapped) other).paymentMethod)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.paymentMethod.hashCode();
            }

            @Override
            public String toString() {
                return "MobilityBudgedTrialEndedTapped(paymentMethod=" + this.paymentMethod + ")";
            }
        }

        /**
         * Carries the answer to a provider-requirements request. reduce clears isRequesting either
         * way. It emits FulfillRequirements with the value on success and ShowResponseError with
         * the failure status otherwise.
         */
        public static final class ProviderRequirementsFetched extends VehicleScannerEvent {
            private final Result<ProviderWithRequirements> result;

            public ProviderRequirementsFetched(Result<ProviderWithRequirements> result) {
                super(null);
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }

            public final Result<ProviderWithRequirements> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProviderRequirementsFetched)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.result, ((ProviderRequirementsFetched) other).result)) {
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
                return "ProviderRequirementsFetched(result=" + this.result + ")";
            }
        }

        /**
         * reduce replaces providers with the response's list and leaves fetchProvidersTrigger and
         * every other field as they were.
         */
        public static final class ProvidersFetched extends VehicleScannerEvent {
            private final SharingProvidersResponse response;

            public ProvidersFetched(SharingProvidersResponse response) {
                super(null);
                Intrinsics.checkNotNullParameter(response, "response");
                this.response = response;
            }

            public final SharingProvidersResponse getResponse() {
                return this.response;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProvidersFetched)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.response, ((ProvidersFetched) other).response)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.response.hashCode();
            }

            @Override
            public String toString() {
                return "ProvidersFetched(response=" + this.response + ")";
            }
        }

        /**
         * Holds the text read from a QR code, which may be null here, unlike the code in
         * FetchVehicleWithQrCode.
         */
        public static final class QrCodeReceived extends VehicleScannerEvent {
            private final String qrCodeText;

            /**
             * There is no null check, because reduce treats null text the same as blank text.
             */
            public QrCodeReceived(String text) {
                super(null);
                this.qrCodeText = text;
            }

            public final String getQrCodeText() {
                return this.qrCodeText;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof QrCodeReceived)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.qrCodeText, ((QrCodeReceived) other).qrCodeText)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.qrCodeText;
                // A null text hashes to 0, consistent with Intrinsics.areEqual treating two nulls
                // as equal.
                return str == null ? 0 : str.hashCode();
            }

            @Override
            public String toString() {
                return "QrCodeReceived(text=" + this.qrCodeText + ")";
            }
        }

        /**
         * reduce runs resolveState with requirement checking on and unlockConfirmed false. A true
         * hasLocation lets resolveState skip the location modal.
         */
        public static final class RequestVehicleTapped extends VehicleScannerEvent {
            private final boolean hasLocation;

            public RequestVehicleTapped(boolean hasLocation) {
                super(null);
                this.hasLocation = hasLocation;
            }

            public final boolean getHasLocation() {
                return this.hasLocation;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RequestVehicleTapped)) {
                    return false;
                }
                if (this.hasLocation != ((RequestVehicleTapped) other).hasLocation) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.hasLocation ? 1 : 0;
            }

            @Override
            public String toString() {
                return "RequestVehicleTapped(hasLocation=" + this.hasLocation + ")";
            }
        }

        /**
         * reduce runs resolveState with checkRequirements false, which skips the missing-account
         * step that would request requirements again. unlockConfirmed is also false, so the
         * legal-confirmation modal can still appear.
         */
        public static final class RequirementsFulfilled extends VehicleScannerEvent {
            private final boolean hasLocation;

            public RequirementsFulfilled(boolean hasLocation) {
                super(null);
                this.hasLocation = hasLocation;
            }

            public final boolean getHasLocation() {
                return this.hasLocation;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RequirementsFulfilled)) {
                    return false;
                }
                if (this.hasLocation != ((RequirementsFulfilled) other).hasLocation) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.hasLocation ? 1 : 0;
            }

            @Override
            public String toString() {
                return "RequirementsFulfilled(hasLocation=" + this.hasLocation + ")";
            }
        }

        /** The flashlight button of the scanner was tapped. */
        public static final class FlashlightTapped extends VehicleScannerEvent {
            /**
             * This is the sole instance, and reduce answers it with the ToggleFlashlight effect
             * alone.
             */
            public static final FlashlightTapped INSTANCE = new FlashlightTapped();

            private FlashlightTapped() {
                super(null);
            }
        }

        /** The button asking for the camera permission was tapped. */
        public static final class GrantPermissionTapped extends VehicleScannerEvent {
            /**
             * This is the sole instance, and reduce answers it with the RequestCameraPermission
             * effect alone.
             */
            public static final GrantPermissionTapped INSTANCE = new GrantPermissionTapped();

            private GrantPermissionTapped() {
                super(null);
            }
        }

        /**
         * reduce sets effect to null for this event and changes nothing else in the state.
         */
        public static final class ResetTapped extends VehicleScannerEvent {
            public static final ResetTapped INSTANCE = new ResetTapped();

            private ResetTapped() {
                super(null);
            }
        }

        /**
         * reduce answers this with the Dismissed effect and leaves every other field unchanged.
         */
        public static final class ScreenClosed extends VehicleScannerEvent {
            public static final ScreenClosed INSTANCE = new ScreenClosed();

            private ScreenClosed() {
                super(null);
            }
        }

        /**
         * reduce rebuilds ui from scannedVehicle and cameraGranted and sets the effect to Cleared.
         */
        public static final class ScreenEntered extends VehicleScannerEvent {
            public static final ScreenEntered INSTANCE = new ScreenEntered();

            private ScreenEntered() {
                super(null);
            }
        }

        /**
         * Carries the camera flag at pause time. reduce stores it and shows an inactive scanner
         * when it is true and Hidden when it is false. It also reports and empties shownVehicles.
         */
        public static final class ScreenPaused extends VehicleScannerEvent {
            private final boolean cameraGranted;

            public ScreenPaused(boolean cameraGranted) {
                super(null);
                this.cameraGranted = cameraGranted;
            }

            public final boolean getCameraGranted() {
                return this.cameraGranted;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ScreenPaused)) {
                    return false;
                }
                if (this.cameraGranted != ((ScreenPaused) other).cameraGranted) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.cameraGranted ? 1 : 0;
            }

            @Override
            public String toString() {
                return "ScreenPaused(cameraGranted=" + this.cameraGranted + ")";
            }
        }

        /**
         * reduce handles this like ScreenEntered, with the same ui choice and the Cleared effect.
         */
        public static final class ScreenRefreshed extends VehicleScannerEvent {
            public static final ScreenRefreshed INSTANCE = new ScreenRefreshed();

            private ScreenRefreshed() {
                super(null);
            }
        }

        /**
         * The camera flag replaces cameraGranted. firstLaunch decides whether the effect becomes
         * Done or stays as it was.
         */
        public static final class ScreenResumed extends VehicleScannerEvent {
            private final boolean cameraGranted;
            private final boolean firstLaunch;

            public ScreenResumed(boolean cameraGranted, boolean firstLaunch) {
                super(null);
                this.cameraGranted = cameraGranted;
                this.firstLaunch = firstLaunch;
            }

            public final boolean getCameraGranted() {
                return this.cameraGranted;
            }

            public final boolean getFirstLaunch() {
                return this.firstLaunch;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ScreenResumed)) {
                    return false;
                }
                ScreenResumed o = (ScreenResumed) other;
                if (this.cameraGranted != o.cameraGranted || this.firstLaunch != o.firstLaunch) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // For example, cameraGranted true and firstLaunch false give 31, and both true
                // give 32, so the two flags never collide.
                int i = (this.cameraGranted ? 1 : 0) * 31;
                return i + (this.firstLaunch ? 1 : 0);
            }

            @Override
            public String toString() {
                return "ScreenResumed(cameraGranted=" + this.cameraGranted + ", firstLaunch=" + this.firstLaunch + ")";
            }
        }

        /**
         * reduce stores only this purpose's id in selectedTripPurposeId. A VehicleInfo already in
         * ui keeps its earlier trip purpose id until a later branch rebuilds ui.
         */
        public static final class TripPurposeChanged extends VehicleScannerEvent {
            private final TripPurpose tripPurpose;

            public TripPurposeChanged(TripPurpose tripPurpose) {
                super(null);
                Intrinsics.checkNotNullParameter(tripPurpose, "tripPurpose");
                this.tripPurpose = tripPurpose;
            }

            public final TripPurpose getTripPurpose() {
                return this.tripPurpose;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TripPurposeChanged)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tripPurpose, ((TripPurposeChanged) other).tripPurpose)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.tripPurpose.hashCode();
            }

            @Override
            public String toString() {
                return "TripPurposeChanged(tripPurpose=" + this.tripPurpose + ")";
            }
        }

        /**
         * reduce runs resolveState with unlockConfirmed true, which skips the legal-confirmation
         * modal. checkRequirements stays true, so a missing account still leads to
         * CheckProviderRequirements first.
         */
        public static final class UnlockVehicleConfirmed extends VehicleScannerEvent {
            private final boolean hasLocation;

            public UnlockVehicleConfirmed(boolean hasLocation) {
                super(null);
                this.hasLocation = hasLocation;
            }

            public final boolean getHasLocation() {
                return this.hasLocation;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UnlockVehicleConfirmed)) {
                    return false;
                }
                if (this.hasLocation != ((UnlockVehicleConfirmed) other).hasLocation) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.hasLocation ? 1 : 0;
            }

            @Override
            public String toString() {
                return "UnlockVehicleConfirmed(hasLocation=" + this.hasLocation + ")";
            }
        }

        /**
         * The user may be null, which reduce reads as logged out.
         */
        public static final class UserUpdated extends VehicleScannerEvent {
            private final User user;

            public UserUpdated(User user) {
                super(null);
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
                if (!Intrinsics.areEqual(this.user, ((UserUpdated) other).user)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A null user hashes to 0, matching equals on two null users.
                User user2 = this.user;
                if (user2 == null) {
                    return 0;
                }
                return user2.hashCode();
            }

            @Override
            public String toString() {
                return "UserUpdated(user=" + this.user + ")";
            }
        }

        /**
         * reduce answers this with OpenVehicleInput over the providers currently held.
         */
        public static final class VehicleInputOpened extends VehicleScannerEvent {
            public static final VehicleInputOpened INSTANCE = new VehicleInputOpened();

            private VehicleInputOpened() {
                super(null);
            }
        }

        /**
         * Carries the outcome of a vehicle lookup. reduce shows the vehicle on success, and on
         * failure it treats NotFound and BadRequest differently from other statuses.
         */
        public static final class VehicleResultReturned extends VehicleScannerEvent {
            private final Result<OnDemandVehicleResponse> result;

            public VehicleResultReturned(Result<OnDemandVehicleResponse> result) {
                super(null);
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }

            public final Result<OnDemandVehicleResponse> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof VehicleResultReturned)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.result, ((VehicleResultReturned) other).result)) {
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
                return "VehicleResultReturned(result=" + this.result + ")";
            }
        }

        /**
         * reduce opens the unlock manual section when the state has one and otherwise leaves the
         * effect as it was.
         */
        public static final class HowToStartManualTapped extends VehicleScannerEvent {
            public static final HowToStartManualTapped INSTANCE = new HowToStartManualTapped();

            private HowToStartManualTapped() {
                super(null);
            }
        }

        /**
         * reduce answers this with the Done effect and changes nothing else.
         */
        public static final class RetryTapped extends VehicleScannerEvent {
            public static final RetryTapped INSTANCE = new RetryTapped();

            private RetryTapped() {
                super(null);
            }
        }

        /**
         * reduce drops scannedVehicle and shows an active scanner when the camera is granted, or
         * Hidden when it is not. The effect is kept.
         */
        public static final class QrScannerToggled extends VehicleScannerEvent {
            public static final QrScannerToggled INSTANCE = new QrScannerToggled();

            private QrScannerToggled() {
                super(null);
            }
        }

        /**
         * reduce passes the details unchanged into ShowSustainabilitySourceDetailsModal.
         */
        public static final class SustainabilityDetailsTapped extends VehicleScannerEvent {

            private final SustainabilitySourceDetails sustainabilitySourceDetails;

            public SustainabilityDetailsTapped(SustainabilitySourceDetails sustainabilitySourceDetails) {
                super(null);
                // The details must be non-null because the resulting modal effect also rejects
                // null.
                Intrinsics.checkNotNullParameter(sustainabilitySourceDetails, "sustainabilitySourceDetails");
                this.sustainabilitySourceDetails = sustainabilitySourceDetails;
            }

            public final SustainabilitySourceDetails getSustainabilitySourceDetails() {
                return this.sustainabilitySourceDetails;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SustainabilityDetailsTapped)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sustainabilitySourceDetails, ((SustainabilityDetailsTapped) other).sustainabilitySourceDetails)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.sustainabilitySourceDetails.hashCode();
            }

            @Override
            public String toString() {
                return "SustainabilityDetailsTapped(sustainabilitySourceDetails=" + this.sustainabilitySourceDetails + ")";
            }
        }
    }

    /**
     * These are the requests reduce stores in effect, and the state performs none of them itself.
     * Data-carrying subclasses have value equality, and the rest are singletons.
     */
    public static abstract class VehicleScannerEffect {

        private VehicleScannerEffect() {
        }

        public VehicleScannerEffect(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * resolveState emits this for a logged-in user without an account at the provider. It is
         * built from the provider id, the vehicle type and ProviderAccountType.REGISTERED, and
         * isRequesting is set to true in the same step.
         */
        public static final class CheckProviderRequirements extends VehicleScannerEffect {
            private final ProviderRequirementRequest request;

            public CheckProviderRequirements(ProviderRequirementRequest request) {
                super(null);
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            public final ProviderRequirementRequest getRequest() {
                return this.request;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CheckProviderRequirements)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.request, ((CheckProviderRequirements) other).request)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.request.hashCode();
            }

            @Override
            public String toString() {
                return "CheckProviderRequirements(request=" + this.request + ")";
            }
        }

        /**
         * reduce emits this only for QR text that is neither null nor blank, and the constructor
         * rejects null.
         */
        public static final class FetchVehicleWithQrCode extends VehicleScannerEffect {
            private final String qrCode;

            public FetchVehicleWithQrCode(String qrCode) {
                super(null);
                Intrinsics.checkNotNullParameter(qrCode, "qrCode");
                this.qrCode = qrCode;
            }

            public final String getQrCode() {
                return this.qrCode;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof FetchVehicleWithQrCode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.qrCode, ((FetchVehicleWithQrCode) other).qrCode)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.qrCode.hashCode();
            }

            @Override
            public String toString() {
                return "FetchVehicleWithQrCode(qrCode=" + this.qrCode + ")";
            }
        }

        /**
         * This is emitted after a successful ProviderRequirementsFetched, or after a failed
         * booking whose status matched the requirements-missing code and carried a
         * ProviderWithRequirements.
         */
        public static final class FulfillRequirements extends VehicleScannerEffect {
            private final ProviderWithRequirements providerWithRequirements;

            public FulfillRequirements(ProviderWithRequirements providerWithRequirements) {
                super(null);
                Intrinsics.checkNotNullParameter(providerWithRequirements, "providerWithRequirements");
                this.providerWithRequirements = providerWithRequirements;
            }

            public final ProviderWithRequirements getProviderWithRequirements() {
                return this.providerWithRequirements;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof FulfillRequirements)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.providerWithRequirements, ((FulfillRequirements) other).providerWithRequirements)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.providerWithRequirements.hashCode();
            }

            @Override
            public String toString() {
                return "FulfillRequirements(providerWithRequirements=" + this.providerWithRequirements + ")";
            }
        }

        /**
         * resolveState emits this when ProviderExtensionsKt.isConnectable holds for the provider
         * and the current accounts. That check comes after the pending-intent check and before the
         * requirements check.
         */
        public static final class LinkAccount extends VehicleScannerEffect {
            private final Provider provider;
            private final SharedVehicle vehicle;

            public LinkAccount(Provider provider, SharedVehicle vehicle) {
                super(null);
                Intrinsics.checkNotNullParameter(provider, "provider");
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                this.provider = provider;
                this.vehicle = vehicle;
            }

            public final Provider getProvider() {
                return this.provider;
            }

            public final SharedVehicle getVehicle() {
                return this.vehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof LinkAccount)) {
                    return false;
                }
                LinkAccount o = (LinkAccount) other;
                if (!Intrinsics.areEqual(this.provider, o.provider) || !Intrinsics.areEqual(this.vehicle, o.vehicle)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.provider.hashCode() * 31) + this.vehicle.hashCode();
            }

            @Override
            public String toString() {
                return "LinkAccount(provider=" + this.provider + ", vehicle=" + this.vehicle + ")";
            }
        }

        /**
         * Carries the shownVehicles list of the state before ScreenPaused emptied it.
         */
        public static final class MarkIntegrationsAsSeen extends VehicleScannerEffect {
            private final List<SharedVehicle> shownVehicles;

            public MarkIntegrationsAsSeen(List<SharedVehicle> shownVehicles) {
                super(null);
                Intrinsics.checkNotNullParameter(shownVehicles, "shownVehicles");
                this.shownVehicles = shownVehicles;
            }

            public final List<SharedVehicle> getShownVehicles() {
                return this.shownVehicles;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof MarkIntegrationsAsSeen)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.shownVehicles, ((MarkIntegrationsAsSeen) other).shownVehicles)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.shownVehicles.hashCode();
            }

            @Override
            public String toString() {
                return "MarkIntegrationsAsSeen(shownVehicles=" + this.shownVehicles + ")";
            }
        }

        /**
         * The section may be null by type, but reduce builds this effect only when
         * unlockManualSections is non-null.
         */
        public static final class OpenHowToStartManual extends VehicleScannerEffect {
            private final ManualSection manualSection;

            public OpenHowToStartManual(ManualSection manualSection) {
                super(null);
                this.manualSection = manualSection;
            }

            public final ManualSection getManualSection() {
                return this.manualSection;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenHowToStartManual)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.manualSection, ((OpenHowToStartManual) other).manualSection)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                ManualSection manualSection2 = this.manualSection;
                // A null section hashes to 0, matching equals.
                if (manualSection2 == null) {
                    return 0;
                }
                return manualSection2.hashCode();
            }

            @Override
            public String toString() {
                return "OpenHowToStartManual(manualSection=" + this.manualSection + ")";
            }
        }

        /**
         * Built only from ChangeTripPurposeTapped, with the tapped event's current purpose and
         * list.
         */
        public static final class ShowChangeTripPurposeSelectModal extends VehicleScannerEffect {

            private final TripPurpose selectedTripPurpose;
            private final List<TripPurpose> purposeList;

            public ShowChangeTripPurposeSelectModal(TripPurpose selectedTripPurpose, List<TripPurpose> purposeList) {
                super(null);
                Intrinsics.checkNotNullParameter(selectedTripPurpose, "selectedTripPurpose");
                Intrinsics.checkNotNullParameter(purposeList, "purposeList");
                this.selectedTripPurpose = selectedTripPurpose;
                this.purposeList = purposeList;
            }

            public final List<TripPurpose> getPurposeList() {
                return this.purposeList;
            }

            public final TripPurpose getSelectedTripPurpose() {
                return this.selectedTripPurpose;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowChangeTripPurposeSelectModal)) {
                    return false;
                }
                ShowChangeTripPurposeSelectModal o = (ShowChangeTripPurposeSelectModal) other;
                if (!Intrinsics.areEqual(this.selectedTripPurpose, o.selectedTripPurpose) || !Intrinsics.areEqual(this.purposeList, o.purposeList)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.selectedTripPurpose.hashCode() * 31) + this.purposeList.hashCode();
            }

            @Override
            public String toString() {
                return "ShowChangeTripPurposeSelectModal(selectedTripPurpose=" + this.selectedTripPurpose + ", purposeList=" + this.purposeList + ")";
            }
        }

        /**
         * resolveState emits this when ProviderExtensionsKt.hasPendingIntent finds an intent for
         * the provider. It comes ahead of the link and requirements checks.
         */
        public static final class ShowFinishRegistrationSteps extends VehicleScannerEffect {
            private final Provider provider;
            private final SharedVehicle vehicle;

            public ShowFinishRegistrationSteps(Provider provider, SharedVehicle vehicle) {
                super(null);
                Intrinsics.checkNotNullParameter(provider, "provider");
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                this.provider = provider;
                this.vehicle = vehicle;
            }

            public final Provider getProvider() {
                return this.provider;
            }

            public final SharedVehicle getVehicle() {
                return this.vehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowFinishRegistrationSteps)) {
                    return false;
                }
                ShowFinishRegistrationSteps o = (ShowFinishRegistrationSteps) other;
                if (!Intrinsics.areEqual(this.provider, o.provider) || !Intrinsics.areEqual(this.vehicle, o.vehicle)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.provider.hashCode() * 31) + this.vehicle.hashCode();
            }

            @Override
            public String toString() {
                return "ShowFinishRegistrationSteps(provider=" + this.provider + ", vehicle=" + this.vehicle + ")";
            }
        }

        /**
         * Carries the status of a failed vehicle lookup (other than NotFound and BadRequest), of a
         * failed requirements fetch, or of a failed booking that was neither NotFound nor missing
         * requirements.
         */
        public static final class ShowResponseError extends VehicleScannerEffect {
            private final Status status;

            public ShowResponseError(Status status) {
                super(null);
                Intrinsics.checkNotNullParameter(status, "status");
                this.status = status;
            }

            public final Status getStatus() {
                return this.status;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowResponseError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.status, ((ShowResponseError) other).status)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.status.hashCode();
            }

            @Override
            public String toString() {
                return "ShowResponseError(status=" + this.status + ")";
            }
        }

        /**
         * Built only from SustainabilityDetailsTapped, with the tapped details.
         */
        public static final class ShowSustainabilitySourceDetailsModal extends VehicleScannerEffect {

            private final SustainabilitySourceDetails sourceDetails;

            public ShowSustainabilitySourceDetailsModal(SustainabilitySourceDetails sourceDetails) {
                super(null);
                Intrinsics.checkNotNullParameter(sourceDetails, "sourceDetails");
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
                if (!Intrinsics.areEqual(this.sourceDetails, ((ShowSustainabilitySourceDetailsModal) other).sourceDetails)) {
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
         * Built only from MobilityBudgetTrialEndedTapped, with the tapped payment method.
         */
        public static final class ShowTrialEndedPaymentMethodDetails extends VehicleScannerEffect {

            private final PaymentMethod method;

            public ShowTrialEndedPaymentMethodDetails(PaymentMethod method) {
                super(null);
                Intrinsics.checkNotNullParameter(method, "method");
                this.method = method;
            }

            public final PaymentMethod getMethod() {
                return this.method;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowTrialEndedPaymentMethodDetails)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.method, ((ShowTrialEndedPaymentMethodDetails) other).method)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.method.hashCode();
            }

            @Override
            public String toString() {
                return "ShowTrialEndedPaymentMethodDetails(method=" + this.method + ")";
            }
        }

        /**
         * resolveState emits this when the provider requires legal confirmation for this vehicle
         * and the unlock is not yet confirmed. Each flag is true only when the booking options say
         * so.
         */
        public static final class ShowUnlockVehicleConfirmationModal extends VehicleScannerEffect {
            private final boolean requiresHelmet;
            private final boolean requiresDrivingLicense;
            private final SharedVehicle vehicle;

            public ShowUnlockVehicleConfirmationModal(boolean requiresHelmet, boolean requiresDrivingLicense, SharedVehicle vehicle) {
                super(null);
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                this.requiresHelmet = requiresHelmet;
                this.requiresDrivingLicense = requiresDrivingLicense;
                this.vehicle = vehicle;
            }

            public final boolean getRequiresDrivingLicense() {
                return this.requiresDrivingLicense;
            }

            public final boolean getRequiresHelmet() {
                return this.requiresHelmet;
            }

            public final SharedVehicle getVehicle() {
                return this.vehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowUnlockVehicleConfirmationModal)) {
                    return false;
                }
                ShowUnlockVehicleConfirmationModal o = (ShowUnlockVehicleConfirmationModal) other;
                if (this.requiresHelmet != o.requiresHelmet || this.requiresDrivingLicense != o.requiresDrivingLicense || !Intrinsics.areEqual(this.vehicle, o.vehicle)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // For example, helmet true, licence false and a vehicle hash h give (31 + 0) * 31
                // + h = 961 + h.
                int i = (this.requiresHelmet ? 1 : 0) * 31;
                return ((i + (this.requiresDrivingLicense ? 1 : 0)) * 31) + this.vehicle.hashCode();
            }

            @Override
            public String toString() {
                return "ShowUnlockVehicleConfirmationModal(requiresHelmet=" + this.requiresHelmet + ", requiresDrivingLicense=" + this.requiresDrivingLicense + ", vehicle=" + this.vehicle + ")";
            }
        }

        /**
         * resolveState emits this when hasLocation is false and
         * ProviderExtensionsKt.requiresLocationOnCreate holds for the provider and vehicle.
         */
        public static final class ShowUserLocationModal extends VehicleScannerEffect {
            private final Provider provider;
            private final SharedVehicle vehicle;

            public ShowUserLocationModal(Provider provider, SharedVehicle vehicle) {
                super(null);
                Intrinsics.checkNotNullParameter(provider, "provider");
                Intrinsics.checkNotNullParameter(vehicle, "vehicle");
                this.provider = provider;
                this.vehicle = vehicle;
            }

            public final Provider getProvider() {
                return this.provider;
            }

            public final SharedVehicle getVehicle() {
                return this.vehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowUserLocationModal)) {
                    return false;
                }
                ShowUserLocationModal o = (ShowUserLocationModal) other;
                if (!Intrinsics.areEqual(this.provider, o.provider) || !Intrinsics.areEqual(this.vehicle, o.vehicle)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.provider.hashCode() * 31) + this.vehicle.hashCode();
            }

            @Override
            public String toString() {
                return "ShowUserLocationModal(provider=" + this.provider + ", vehicle=" + this.vehicle + ")";
            }
        }

        /**
         * This is the last outcome of resolveState, reached when no earlier check applies. The
         * trip purpose and payment method ids may be null, and only the provider id and vehicle
         * are null-checked.
         */
        public static final class StartBooking extends VehicleScannerEffect {
            private final String providerId;
            private final OnDemandVehicleResponse scannedVehicle;
            private final String tripPurposeId;
            private final String paymentMethodId;

            public StartBooking(String providerId, OnDemandVehicleResponse scannedVehicle, String tripPurposeId, String paymentMethodId) {
                super(null);
                Intrinsics.checkNotNullParameter(providerId, "providerId");
                Intrinsics.checkNotNullParameter(scannedVehicle, "scannedVehicle");
                this.providerId = providerId;
                this.scannedVehicle = scannedVehicle;
                this.tripPurposeId = tripPurposeId;
                this.paymentMethodId = paymentMethodId;
            }

            public final String getPaymentMethodId() {
                return this.paymentMethodId;
            }

            public final String getProviderId() {
                return this.providerId;
            }

            public final OnDemandVehicleResponse getScannedVehicle() {
                return this.scannedVehicle;
            }

            public final String getTripPurposeId() {
                return this.tripPurposeId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof StartBooking)) {
                    return false;
                }
                StartBooking o = (StartBooking) other;
                if (!Intrinsics.areEqual(this.providerId, o.providerId) || !Intrinsics.areEqual(this.scannedVehicle, o.scannedVehicle) || !Intrinsics.areEqual(this.tripPurposeId, o.tripPurposeId) || !Intrinsics.areEqual(this.paymentMethodId, o.paymentMethodId)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Null ids count as 0. For example, providerId hash 1, vehicle hash 2 and both ids
                // null give ((1 * 31 + 2) * 31 + 0) * 31 + 0 = 31713.
                int result = ((this.providerId.hashCode() * 31) + this.scannedVehicle.hashCode()) * 31;
                String tripPurpose = this.tripPurposeId;
                result = (result + (tripPurpose == null ? 0 : tripPurpose.hashCode())) * 31;
                String str = this.paymentMethodId;
                return result + (str == null ? 0 : str.hashCode());
            }

            @Override
            public String toString() {
                return "StartBooking(providerId=" + this.providerId + ", scannedVehicle=" + this.scannedVehicle + ", tripPurposeId=" + this.tripPurposeId + ", paymentMethodId=" + this.paymentMethodId + ")";
            }
        }

        /**
         * Built from a successful BookingResultReturned, pairing the booking with the vehicle
         * carried by that event.
         */
        public static final class OpenSharedVehicleBooking extends VehicleScannerEffect {

            private final SharingBooking booking;
            private final OnDemandVehicleResponse scannedVehicle;

            public OpenSharedVehicleBooking(SharingBooking sharingBooking, OnDemandVehicleResponse scannedVehicle) {
                super(null);
                // The check reports the name booking although the parameter is named differently,
                // so exception messages say booking.
                Intrinsics.checkNotNullParameter(sharingBooking, "booking");
                Intrinsics.checkNotNullParameter(scannedVehicle, "scannedVehicle");
                this.booking = sharingBooking;
                this.scannedVehicle = scannedVehicle;
            }

            public final SharingBooking getBooking() {
                return this.booking;
            }

            public final OnDemandVehicleResponse getScannedVehicle() {
                return this.scannedVehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenSharedVehicleBooking)) {
                    return false;
                }
                OpenSharedVehicleBooking o = (OpenSharedVehicleBooking) other;
                if (!Intrinsics.areEqual(this.booking, o.booking) || !Intrinsics.areEqual(this.scannedVehicle, o.scannedVehicle)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.booking.hashCode() * 31) + this.scannedVehicle.hashCode();
            }

            @Override
            public String toString() {
                return "OpenSharedVehicleBooking(booking=" + this.booking + ", scannedVehicle=" + this.scannedVehicle + ")";
            }
        }

        /**
         * Built from VehicleInputOpened with the current providers, which may be an empty list.
         */
        public static final class OpenVehicleInput extends VehicleScannerEffect {

            private final List<Provider> providers;

            public OpenVehicleInput(List<Provider> providers) {
                super(null);
                Intrinsics.checkNotNullParameter(providers, "providers");
                this.providers = providers;
            }

            public final List<Provider> getProviders() {
                return this.providers;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenVehicleInput)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.providers, ((OpenVehicleInput) other).providers)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.providers.hashCode();
            }

            @Override
            public String toString() {
                return "OpenVehicleInput(providers=" + this.providers + ")";
            }
        }

        /** Switches the scanner's flashlight on or off. */
        public static final class ToggleFlashlight extends VehicleScannerEffect {
            public static final ToggleFlashlight INSTANCE = new ToggleFlashlight();

            private ToggleFlashlight() {
                super(null);
            }
        }

        /** Asks the system for the camera permission; the answer comes back as CameraGrantedResultReturned. */
        public static final class RequestCameraPermission extends VehicleScannerEffect {
            public static final RequestCameraPermission INSTANCE = new RequestCameraPermission();

            private RequestCameraPermission() {
                super(null);
            }
        }

        /**
         * This is emitted when a vehicle lookup fails with Status.NotFound, or when a booking
         * fails with NotFound and no requirements are reported.
         */
        public static final class VehicleNotFound extends VehicleScannerEffect {
            public static final VehicleNotFound INSTANCE = new VehicleNotFound();

            private VehicleNotFound() {
                super(null);
            }
        }

        /**
         * This is emitted by RetryTapped and by ScreenResumed on first launch.
         */
        public static final class Done extends VehicleScannerEffect {
            public static final Done INSTANCE = new Done();

            private Done() {
                super(null);
            }
        }

        /**
         * ScreenClosed is the only source of this effect.
         */
        public static final class Dismissed extends VehicleScannerEffect {
            public static final Dismissed INSTANCE = new Dismissed();

            private Dismissed() {
                super(null);
            }
        }

        /**
         * This is emitted by ScreenEntered and ScreenRefreshed, and by resolveState when there is
         * no vehicle or provider to book.
         */
        public static final class Cleared extends VehicleScannerEffect {
            public static final Cleared INSTANCE = new Cleared();

            private Cleared() {
                super(null);
            }
        }

        /**
         * resolveState emits this when a booking request arrives while logged out.
         */
        public static final class Idle extends VehicleScannerEffect {
            public static final Idle INSTANCE = new Idle();

            private Idle() {
                super(null);
            }
        }
    }

    /**
     * Only shownVehicles, providers and ui are null-checked, so every other reference field,
     * effect included, may be null.
     */
    public VehicleScannerState(boolean isLoggedIn2, List<ProviderAccount> providerAccounts2, List<ProviderAccountIntent> providerAccountIntents2, ManualSection unlockManualSections2, boolean cameraGranted2, OnDemandVehicleResponse scannedVehicle2, List<SharedVehicle> shownVehicles2, boolean isRequesting2, List<Provider> providers2, Unit fetchProvidersTrigger2, ScannerUi ui2, UserPaymentMethodState userPaymentMethodState2, String selectedTripPurposeId2, VehicleScannerEffect effect2) {
        Intrinsics.checkNotNullParameter(shownVehicles2, "shownVehicles");
        Intrinsics.checkNotNullParameter(providers2, "providers");
        Intrinsics.checkNotNullParameter(ui2, "ui");
        this.isLoggedIn = isLoggedIn2;
        this.providerAccounts = providerAccounts2;
        this.providerAccountIntents = providerAccountIntents2;
        this.unlockManualSections = unlockManualSections2;
        this.cameraGranted = cameraGranted2;
        this.scannedVehicle = scannedVehicle2;
        this.shownVehicles = shownVehicles2;
        this.isRequesting = isRequesting2;
        this.providers = providers2;
        this.fetchProvidersTrigger = fetchProvidersTrigger2;
        this.ui = ui2;
        this.userPaymentMethodState = userPaymentMethodState2;
        this.selectedTripPurposeId = selectedTripPurposeId2;
        this.effect = effect2;
    }

    // Each set bit of the mask replaces the matching argument (from the fifth on) with its default value.
    public VehicleScannerState(boolean z, List list, List list2, ManualSection manualSection, boolean z2, OnDemandVehicleResponse onDemandVehicleResponse, List list3, boolean z3, List list4, Unit unitValue, ScannerUi scannerUi, UserPaymentMethodState userPaymentMethodState2, String str, VehicleScannerEffect vehicleScannerEffect, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 512 derives the trigger from the provider list after that list's own default. With
        // bits 256 and 512 both set the list is empty, so the trigger is Unit. With only 512 set
        // and a non-empty list passed, the trigger is null.
        this(z, list, list2, manualSection, (i & 16) != 0 ? false : z2, (i & 32) != 0 ? null : onDemandVehicleResponse, (i & 64) != 0 ? CollectionUtils.emptyList() : list3, (i & 128) != 0 ? false : z3, (i & 256) != 0 ? CollectionUtils.emptyList() : list4, (i & 512) != 0 ? ((i & 256) != 0 ? CollectionUtils.emptyList() : list4).isEmpty() ? Unit.INSTANCE : null : unitValue, (i & 1024) != 0 ? ScannerUi.Hidden.INSTANCE : scannerUi, (i & 2048) != 0 ? null : userPaymentMethodState2, (i & 4096) != 0 ? null : str, (i & 8192) != 0 ? null : vehicleScannerEffect);
    }

    /**
     * Returns null when there is no payment state or no selected payment method, and otherwise
     * returns that method's id. resolveState places this value in StartBooking.
     */
    private final String getPaymentMethodId() {
        PaymentMethod paymentMethod;
        UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
        if (userPaymentMethodState2 == null || (paymentMethod = userPaymentMethodState2.getPaymentMethod()) == null) {
            return null;
        }
        return paymentMethod.getId();
    }

    // Id of the selected trip purpose of the payment method, else of its first trip purpose.
    private final String getTripPurposeId() {
        List<TripPurpose> tripPurposes;
        UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
        // With no payment state there are no purposes to choose from, so the result is null.
        if (userPaymentMethodState2 == null) {
            return null;
        }
        TripPurpose tripPurpose = null;
        PaymentMethod paymentMethod = userPaymentMethodState2.getPaymentMethod();
        if (paymentMethod == null || (tripPurposes = paymentMethod.getTripPurposes()) == null) {
            return null;
        }
        // This takes the first purpose whose id equals selectedTripPurposeId. For example,
        // purposes [a, b] with b selected gives b, and selected x gives a, the first. An empty
        // list gives null.
        Iterator<TripPurpose> it = tripPurposes.iterator();
        while (it.hasNext()) {
            TripPurpose next = it.next();
            if (Intrinsics.areEqual(next.getId(), this.selectedTripPurposeId)) {
                tripPurpose = next;
                break;
            }
        }
        TripPurpose purpose = tripPurpose;
        if (purpose == null) {
            purpose = CollectionUtils.firstOrNull(tripPurposes);
        }
        if (purpose == null) {
            return null;
        }
        return purpose.getId();
    }

    /**
     * Decides the next step for a booking request on the scanned vehicle. Checks run in a fixed
     * order and the first match wins: logged out, no vehicle or provider, missing location,
     * pending registration intent, connectable provider, missing account (only with
     * checkRequirements), unconfirmed legal requirements (only without unlockConfirmed), and
     * finally StartBooking. Moving a check changes which prompt the user sees first.
     */
    private final VehicleScannerState resolveState(boolean hasLocation, boolean checkRequirements, boolean unlockConfirmed) {
        OnDemandVehicleResponse vehicle = this.scannedVehicle;
        Provider provider = vehicle == null ? null : vehicle.getProvider();
        // Logged out: only the effect changes, to Idle, and no request is started.
        if (!this.isLoggedIn) {
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, VehicleScannerEffect.Idle.INSTANCE, 8191, null);
        }
        // Nothing to book, either because there is no vehicle or because the response has no
        // provider. Mask 7167 replaces ui and effect: ui becomes an active scanner when the camera
        // is granted and Hidden otherwise, and the effect becomes Cleared.
        if (vehicle == null || provider == null) {
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, this.cameraGranted ? new ScannerUi.QrScanner(true) : ScannerUi.Hidden.INSTANCE, null, null, VehicleScannerEffect.Cleared.INSTANCE, 7167, null);
        }
        // A false hasLocation matters only when the provider needs a location to create a booking
        // for this vehicle.
        if (!hasLocation && ProviderExtensionsKt.requiresLocationOnCreate(provider, vehicle.getVehicle())) {
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowUserLocationModal(provider, vehicle.getVehicle()), 8191, null);
        }
        if (ProviderExtensionsKt.hasPendingIntent(provider, this.providerAccountIntents)) {
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowFinishRegistrationSteps(provider, vehicle.getVehicle()), 8191, null);
        }
        if (ProviderExtensionsKt.isConnectable(provider, this.providerAccounts)) {
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.LinkAccount(provider, vehicle.getVehicle()), 8191, null);
        }
        // Mask 8063 also replaces isRequesting with true, so buildButtonState shows TwoAction
        // until ProviderRequirementsFetched clears it. Checking requirements comes before the
        // legal-confirmation step.
        if (checkRequirements && !ProviderExtensionsKt.hasAccount(provider, this.providerAccounts)) {
            return copy$default(this, false, null, null, null, false, null, null, true, null, null, null, null, null, new VehicleScannerEffect.CheckProviderRequirements(new ProviderRequirementRequest(provider.getId(), vehicle.getVehicle().getType(), ProviderAccountType.REGISTERED)), 8063, null);
        } else if (!unlockConfirmed && ProviderExtensionsKt.requiresLegalConfirmation(provider, vehicle.getVehicle())) {
            // Sharing options and their booking part may each be missing. Every missing level
            // turns into null, and null becomes false below.
            SharingProviderOptions sharingProviderOptions = ProviderExtensionsKt.findSharingOptions(provider, vehicle.getVehicle());
            SharingBookingOptions bookingOptions = sharingProviderOptions == null ? null : sharingProviderOptions.getBooking();
            Boolean requiresHelmetConfirmation = bookingOptions == null ? null : bookingOptions.getRequiresHelmetConfirmationForLegalReasons();
            // Both null and Boolean.FALSE give false, and only TRUE requires the helmet
            // confirmation. The licence flag below follows the same rule.
            boolean requiresHelmet = requiresHelmetConfirmation != null && requiresHelmetConfirmation;
            Boolean requiresDriverLicenseConfirmation = bookingOptions == null ? null : bookingOptions.getRequiresDriverLicenseConfirmationForLegalReasons();
            boolean requiresDrivingLicense = requiresDriverLicenseConfirmation != null && requiresDriverLicenseConfirmation;
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowUnlockVehicleConfirmationModal(requiresHelmet, requiresDrivingLicense, vehicle.getVehicle()), 8191, null);
        } else {
            // isRequesting becomes true (mask 8063). The ids are read from the payment state and
            // selectedTripPurposeId now, not from the VehicleInfo currently shown.
            return copy$default(this, false, null, null, null, false, null, null, true, null, null, null, null, null, new VehicleScannerEffect.StartBooking(provider.getId(), vehicle, getTripPurposeId(), getPaymentMethodId()), 8063, null);
        }
    }

    /**
     * Maps each event to the next state. An event type with no branch throws
     * NoWhenBranchMatchedException, so every new event subclass needs a branch here.
     */
    @Override
    public VehicleScannerState reduce(VehicleScannerEvent event) {
        // The event must be non-null. Each branch below tests one event type and returns at once,
        // so only one branch applies per call.
        Intrinsics.checkNotNullParameter(event, "event");
        // Every bit except 8192 is set, so all fields are kept and the effect takes the null
        // argument.
        if (event instanceof VehicleScannerEvent.ResetTapped) {
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, null, 8191, null);
        }
        if (event instanceof VehicleScannerEvent.FlashlightTapped) {
            // Mask 8191: only the effect changes.
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, VehicleScannerEffect.ToggleFlashlight.INSTANCE, 8191, null);
        }
        if (event instanceof VehicleScannerEvent.GrantPermissionTapped) {
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, VehicleScannerEffect.RequestCameraPermission.INSTANCE, 8191, null);
        }
        // ui priority: vehicle details when a vehicle is scanned, otherwise an active scanner when
        // the camera is granted, otherwise Hidden. Mask 7167 replaces ui and effect (Cleared).
        if (event instanceof VehicleScannerEvent.ScreenEntered) {
            OnDemandVehicleResponse onDemandVehicleResponse = this.scannedVehicle;
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, onDemandVehicleResponse != null ? new ScannerUi.VehicleInfo(onDemandVehicleResponse, this.userPaymentMethodState, getTripPurposeId()) : !this.cameraGranted ? ScannerUi.Hidden.INSTANCE : new ScannerUi.QrScanner(true), null, null, VehicleScannerEffect.Cleared.INSTANCE, 7167, null);
        }
        if (event instanceof VehicleScannerEvent.VehicleResultReturned) {
            Result<OnDemandVehicleResponse> result = ((VehicleScannerEvent.VehicleResultReturned) event).getResult();
            // Mask 15263 clears bits 32, 64 and 1024, so scannedVehicle, shownVehicles and ui take
            // the new values. Bit 8192 stays set, so the previous effect is kept. The ui snapshot
            // uses the payment state and trip purpose id of this moment.
            if (result instanceof Result.Success) {
                OnDemandVehicleResponse onDemandVehicleResponse2 = (OnDemandVehicleResponse) ((Result.Success) ((VehicleScannerEvent.VehicleResultReturned) event).getResult()).getValue();
                return copy$default(this, false, null, null, null, false, onDemandVehicleResponse2, CollectionUtils.plus(this.shownVehicles, onDemandVehicleResponse2.getVehicle()), false, null, null, new ScannerUi.VehicleInfo(onDemandVehicleResponse2, this.userPaymentMethodState, getTripPurposeId()), null, null, null, 15263, null);
            } else if (result instanceof Result.Failure) {
                Status error = ((Result.Failure) ((VehicleScannerEvent.VehicleResultReturned) event).getResult()).getError();
                // NotFound changes only the effect and keeps any vehicle already shown.
                if (error instanceof Status.NotFound) {
                    return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, VehicleScannerEffect.VehicleNotFound.INSTANCE, 8191, null);
                } else if (error instanceof Status.BadRequest) {
                    return copy$default(this, false, null, null, null, false, null, null, false, null, null, ScannerUi.Empty.INSTANCE, null, null, null, 15359, null);
                } else {
                    // Any other failure status is handed on unchanged in ShowResponseError.
                    return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowResponseError(((Result.Failure) ((VehicleScannerEvent.VehicleResultReturned) event).getResult()).getError()), 8191, null);
                }
            } else {
                // A Result that is neither Success nor Failure throws.
                throw new NoWhenBranchMatchedException();
            }
        } else if (event instanceof VehicleScannerEvent.QrCodeReceived) {
            String qrCodeText = ((VehicleScannerEvent.QrCodeReceived) event).getQrCodeText();
            boolean z;
            // isBlank is true for empty or whitespace-only text, so "", "  " and null all lead to
            // Empty. This check also keeps null away from FetchVehicleWithQrCode, whose
            // constructor rejects it.
            if (qrCodeText == null || kotlin.text.StringsKt.isBlank(qrCodeText)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // Mask 15359 replaces only ui, and the effect is kept.
                return copy$default(this, false, null, null, null, false, null, null, false, null, null, ScannerUi.Empty.INSTANCE, null, null, null, 15359, null);
            }
            return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.FetchVehicleWithQrCode(((VehicleScannerEvent.QrCodeReceived) event).getQrCodeText()), 8191, null);
        } else if (event instanceof VehicleScannerEvent.UnlockVehicleConfirmed) {
            // The confirmation skips the legal modal, but the account and requirements checks
            // still run before booking.
            return resolveState(((VehicleScannerEvent.UnlockVehicleConfirmed) event).getHasLocation(), true, true);
        } else {
            if (event instanceof VehicleScannerEvent.RequestVehicleTapped) {
                // This is the first pass for a booking request: requirements are checked and legal
                // confirmation is still needed.
                return resolveState(((VehicleScannerEvent.RequestVehicleTapped) event).getHasLocation(), true, false);
            }
            if (event instanceof VehicleScannerEvent.BookingResultReturned) {
                Result<SharingBooking> result2 = ((VehicleScannerEvent.BookingResultReturned) event).getResult();
                if (result2 instanceof Result.Success) {
                    // Mask 8191 changes only the effect, so isRequesting keeps the value it had.
                    return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.OpenSharedVehicleBooking((SharingBooking) ((Result.Success) ((VehicleScannerEvent.BookingResultReturned) event).getResult()).getValue(), ((VehicleScannerEvent.BookingResultReturned) event).getScannedVehicle()), 8191, null);
                } else if (result2 instanceof Result.Failure) {
                    Status failureStatus = ((Result.Failure) ((VehicleScannerEvent.BookingResultReturned) event).getResult()).getError();
                    com.vallato.core.model.Error error2;
                    ProviderWithRequirements providerWithRequirements;
                    // Requirements are read from the failure only when the status matches the
                    // requirements-missing code and StatusExtensionsKt.getError finds an error. In
                    // all other cases providerWithRequirements stays null.
                    if (AuthFunctionsKt.matches(failureStatus, ErrorCode.Companion.getRequirementsMissing()) && (error2 = StatusExtensionsKt.getError(failureStatus)) != null) {
                        providerWithRequirements = error2.getProviderWithRequirements();
                    } else {
                        providerWithRequirements = null;
                    }
                    // Mask 8031 replaces scannedVehicle, isRequesting (to false) and effect. With
                    // requirements the vehicle is kept and FulfillRequirements is emitted. Without
                    // them the vehicle is dropped and the effect is VehicleNotFound for
                    // Status.NotFound or ShowResponseError otherwise.
                    return copy$default(this, false, null, null, null, false, providerWithRequirements == null ? null : this.scannedVehicle, null, false, null, null, null, null, null, providerWithRequirements != null ? new VehicleScannerEffect.FulfillRequirements(providerWithRequirements) : failureStatus instanceof Status.NotFound ? VehicleScannerEffect.VehicleNotFound.INSTANCE : new VehicleScannerEffect.ShowResponseError(failureStatus), 8031, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (event instanceof VehicleScannerEvent.RequirementsFulfilled) {
                // The requirements step is skipped, and the location, intent, link and legal
                // checks still apply.
                return resolveState(((VehicleScannerEvent.RequirementsFulfilled) event).getHasLocation(), false, false);
            } else {
                if (event instanceof VehicleScannerEvent.ProviderRequirementsFetched) {
                    Result<ProviderWithRequirements> result3 = ((VehicleScannerEvent.ProviderRequirementsFetched) event).getResult();
                    if (result3 instanceof Result.Success) {
                        // Mask 8063 sets isRequesting back to false, here and in the failure case
                        // below.
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.FulfillRequirements((ProviderWithRequirements) ((Result.Success) ((VehicleScannerEvent.ProviderRequirementsFetched) event).getResult()).getValue()), 8063, null);
                    } else if (result3 instanceof Result.Failure) {
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowResponseError(((Result.Failure) ((VehicleScannerEvent.ProviderRequirementsFetched) event).getResult()).getError()), 8063, null);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (event instanceof VehicleScannerEvent.CameraGrantedResultReturned) {
                    VehicleScannerEvent.CameraGrantedResultReturned cameraGrantedResultReturned = (VehicleScannerEvent.CameraGrantedResultReturned) event;
                    // Mask 15343 replaces cameraGranted and ui, so a shown vehicle gives way to
                    // the scanner or to Hidden. The effect is kept.
                    return copy$default(this, false, null, null, null, cameraGrantedResultReturned.getCameraGranted(), null, null, false, null, null, cameraGrantedResultReturned.getCameraGranted() ? new ScannerUi.QrScanner(true) : ScannerUi.Hidden.INSTANCE, null, null, null, 15343, null);
                } else if (event instanceof VehicleScannerEvent.RetryTapped) {
                    // Only the effect changes, to Done.
                    return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, VehicleScannerEffect.Done.INSTANCE, 8191, null);
                } else {
                    if (event instanceof VehicleScannerEvent.VehicleInputOpened) {
                        // The providers held now are passed along as they are, even when the list
                        // is empty.
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.OpenVehicleInput(this.providers), 8191, null);
                    }
                    if (event instanceof VehicleScannerEvent.ScreenResumed) {
                        VehicleScannerEvent.ScreenResumed screenResumed = (VehicleScannerEvent.ScreenResumed) event;
                        boolean cameraGranted2 = screenResumed.getCameraGranted();
                        OnDemandVehicleResponse onDemandVehicleResponse3 = this.scannedVehicle;
                        // Mask 7151 replaces cameraGranted, ui and effect. The effect argument is
                        // this.effect unless firstLaunch is set, so a later resume keeps the
                        // pending effect. ui is decided with the event's camera flag, not the
                        // stored one.
                        return copy$default(this, false, null, null, null, cameraGranted2, null, null, false, null, null, onDemandVehicleResponse3 != null ? new ScannerUi.VehicleInfo(onDemandVehicleResponse3, this.userPaymentMethodState, getTripPurposeId()) : !screenResumed.getCameraGranted() ? ScannerUi.Hidden.INSTANCE : new ScannerUi.QrScanner(true), null, null, screenResumed.getFirstLaunch() ? VehicleScannerEffect.Done.INSTANCE : this.effect, 7151, null);
                    } else if (event instanceof VehicleScannerEvent.ScreenPaused) {
                        VehicleScannerEvent.ScreenPaused screenPaused = (VehicleScannerEvent.ScreenPaused) event;
                        // Mask 7087 replaces cameraGranted, shownVehicles, ui and effect. The
                        // effect reads this.shownVehicles from the old state, so the vehicles
                        // collected before the pause are reported while the new state starts
                        // empty. A granted camera gets an inactive QrScanner(false).
                        return copy$default(this, false, null, null, null, screenPaused.getCameraGranted(), null, CollectionUtils.emptyList(), false, null, null, screenPaused.getCameraGranted() ? new ScannerUi.QrScanner(false) : ScannerUi.Hidden.INSTANCE, null, null, new VehicleScannerEffect.MarkIntegrationsAsSeen(this.shownVehicles), 7087, null);
                    } else if (event instanceof VehicleScannerEvent.ProvidersFetched) {
                        // Mask 16127 replaces only providers, and fetchProvidersTrigger is left as
                        // it was.
                        return copy$default(this, false, null, null, null, false, null, null, false, ((VehicleScannerEvent.ProvidersFetched) event).getResponse().getProviders(), null, null, null, null, null, 16127, null);
                    } else if (event instanceof VehicleScannerEvent.UserUpdated) {
                        // A null user means logged out, with isLoggedIn false and null accounts
                        // and intents. Mask 16376 replaces just these three values, so the payment
                        // state is not refreshed from the new user.
                        User user = ((VehicleScannerEvent.UserUpdated) event).getUser();
                        boolean z2 = true;
                        if (user == null) {
                            z2 = false;
                        }
                        User user2 = ((VehicleScannerEvent.UserUpdated) event).getUser();
                        List<ProviderAccountIntent> list = null;
                        List<ProviderAccount> providerAccounts2 = user2 == null ? null : user2.getProviderAccounts();
                        User user3 = ((VehicleScannerEvent.UserUpdated) event).getUser();
                        if (user3 != null) {
                            list = user3.getProviderAccountIntents();
                        }
                        return copy$default(this, z2, providerAccounts2, list, null, false, null, null, false, null, null, null, null, null, null, 16376, null);
                    } else if (event instanceof VehicleScannerEvent.MobilityBudgetTrialEndedTapped) {
                        // Mask 8191 changes only the effect.
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowTrialEndedPaymentMethodDetails(((VehicleScannerEvent.MobilityBudgetTrialEndedTapped) event).getPaymentMethod()), 8191, null);
                    } else if (event instanceof VehicleScannerEvent.SustainabilityDetailsTapped) {
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowSustainabilitySourceDetailsModal(((VehicleScannerEvent.SustainabilityDetailsTapped) event).getSustainabilitySourceDetails()), 8191, null);
                    } else if (event instanceof VehicleScannerEvent.ScreenClosed) {
                        // Only the effect changes, to Dismissed, and the rest of the state is
                        // kept.
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, VehicleScannerEffect.Dismissed.INSTANCE, 8191, null);
                    } else if (event instanceof VehicleScannerEvent.ScreenRefreshed) {
                        // This branch makes the same ui choice as ScreenEntered and also sets the
                        // Cleared effect (mask 7167).
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, this.scannedVehicle != null ? new ScannerUi.VehicleInfo(this.scannedVehicle, this.userPaymentMethodState, getTripPurposeId()) : !this.cameraGranted ? ScannerUi.Hidden.INSTANCE : new ScannerUi.QrScanner(true), null, null, VehicleScannerEffect.Cleared.INSTANCE, 7167, null);
                    } else if (event instanceof VehicleScannerEvent.QrScannerToggled) {
                        // Mask 15327 replaces scannedVehicle, with null, and ui, while the effect
                        // is kept.
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, this.cameraGranted ? new ScannerUi.QrScanner(true) : ScannerUi.Hidden.INSTANCE, null, null, null, 15327, null);
                    } else if (event instanceof VehicleScannerEvent.ChangeTripPurposeTapped) {
                        VehicleScannerEvent.ChangeTripPurposeTapped changeTripPurposeTapped = (VehicleScannerEvent.ChangeTripPurposeTapped) event;
                        // The tapped purpose and list go into the modal unchanged.
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, new VehicleScannerEffect.ShowChangeTripPurposeSelectModal(changeTripPurposeTapped.getCurrentTripPurpose(), changeTripPurposeTapped.getPurposeList()), 8191, null);
                    } else if (event instanceof VehicleScannerEvent.TripPurposeChanged) {
                        // Mask 12287 replaces only selectedTripPurposeId, so ui is not rebuilt
                        // here.
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, ((VehicleScannerEvent.TripPurposeChanged) event).getTripPurpose().getId(), null, 12287, null);
                    } else if (event instanceof VehicleScannerEvent.HowToStartManualTapped) {
                        // When no manual section is set, the current effect is passed back
                        // unchanged.
                        VehicleScannerEffect vehicleScannerEffect = this.effect;
                        ManualSection manualSection = this.unlockManualSections;
                        if (manualSection != null) {
                            vehicleScannerEffect = new VehicleScannerEffect.OpenHowToStartManual(manualSection);
                        }
                        return copy$default(this, false, null, null, null, false, null, null, false, null, null, null, null, null, vehicleScannerEffect, 8191, null);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }

    public final boolean isRequesting() {
        return this.isRequesting;
    }

    public final List<Provider> getProviders() {
        return this.providers;
    }

    /**
     * Returns either Unit or null, depending on whether the mask constructor saw an empty provider
     * list.
     */
    public final Unit getFetchProvidersTrigger() {
        return this.fetchProvidersTrigger;
    }

    public final ScannerUi getUi() {
        return this.ui;
    }

    /**
     * Returns the pending effect, which may be null after ResetTapped or at creation.
     */
    public final VehicleScannerEffect getEffect() {
        return this.effect;
    }

    // Each set bit of the mask keeps the matching value of the given state instead of the argument.
    public static VehicleScannerState copy$default(VehicleScannerState vehicleScannerState, boolean z, List list, List list2, ManualSection manualSection, boolean z2, OnDemandVehicleResponse onDemandVehicleResponse, List list3, boolean z3, List list4, Unit unitValue, ScannerUi scannerUi, UserPaymentMethodState userPaymentMethodState2, String str, VehicleScannerEffect vehicleScannerEffect, int i, Object obj) {
        // For example, mask 7167 is 8191 minus 1024. So bits 1 through 4096, except 1024, keep the
        // old values, while ui and effect (bit 8192) come from the arguments.
        if ((i & 1) != 0) {
            z = vehicleScannerState.isLoggedIn;
        }
        if ((i & 2) != 0) {
            list = vehicleScannerState.providerAccounts;
        }
        if ((i & 4) != 0) {
            list2 = vehicleScannerState.providerAccountIntents;
        }
        if ((i & 8) != 0) {
            manualSection = vehicleScannerState.unlockManualSections;
        }
        if ((i & 16) != 0) {
            z2 = vehicleScannerState.cameraGranted;
        }
        if ((i & 32) != 0) {
            onDemandVehicleResponse = vehicleScannerState.scannedVehicle;
        }
        if ((i & 64) != 0) {
            list3 = vehicleScannerState.shownVehicles;
        }
        if ((i & 128) != 0) {
            z3 = vehicleScannerState.isRequesting;
        }
        if ((i & 256) != 0) {
            list4 = vehicleScannerState.providers;
        }
        if ((i & 512) != 0) {
            unitValue = vehicleScannerState.fetchProvidersTrigger;
        }
        if ((i & 1024) != 0) {
            scannerUi = vehicleScannerState.ui;
        }
        if ((i & 2048) != 0) {
            userPaymentMethodState2 = vehicleScannerState.userPaymentMethodState;
        }
        if ((i & 4096) != 0) {
            str = vehicleScannerState.selectedTripPurposeId;
        }
        if ((i & 8192) != 0) {
            vehicleScannerEffect = vehicleScannerState.effect;
        }
        // The final call goes through copy, which repeats the null checks on shownVehicles,
        // providers and ui.
        return vehicleScannerState.copy(z, list, list2, manualSection, z2, onDemandVehicleResponse, list3, z3, list4, unitValue, scannerUi, userPaymentMethodState2, str, vehicleScannerEffect);
    }

    /**
     * Chooses the action button for a vehicle response. A running request comes first. When logged
     * out, the unlock-style login label is used if the provider offers a lease action for this
     * vehicle and the reserve-style label otherwise. Next comes the link-and-act button when the
     * provider is connectable, and otherwise the primary unlock-or-reserve button. Pending intents
     * and legal confirmation play no part here.
     */
    public final ButtonState buildButtonState(OnDemandVehicleResponse onDemandVehicleResponse) {
        // The response must be non-null, and the check reports it under the name <this>.
        Intrinsics.checkNotNullParameter(onDemandVehicleResponse, "<this>");
        if (this.isRequesting) {
            return new ButtonState.TwoAction(VehicleSharingKt.getUnlockOrReserveButtonRes(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()), VehicleSharingKt.getPrimaryActionTitle(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()));
        }
        // With mask 2 the third argument of hasLeaseAction is left at its default.
        if (!this.isLoggedIn && ProviderExtensionsKt.hasLeaseAction$default(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle(), null, 2, null)) {
            return new ButtonState.ResourceLabel(R.string.VEHICLE_SHARING_BUTTON_LOGIN_AND_UNLOCK, VehicleSharingKt.getLeaseLoginActionTitle(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()));
        }
        if (!this.isLoggedIn) {
            return new ButtonState.ResourceLabel(R.string.VEHICLE_SHARING_BUTTON_LOGIN_AND_RESERVE, VehicleSharingKt.getReserveLoginActionTitle(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()));
        }
        // This uses the same isConnectable test as resolveState, so the Dual button matches the
        // LinkAccount effect a tap would produce.
        if (ProviderExtensionsKt.isConnectable(onDemandVehicleResponse.getProvider(), this.providerAccounts)) {
            return new ButtonState.Dual(VehicleSharingKt.getLinkAndActionRes(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()), VehicleSharingKt.getSetupActionTitle(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()));
        }
        return new ButtonState.Primary(VehicleSharingKt.getUnlockOrReserveButtonRes(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()), VehicleSharingKt.getPrimaryActionTitle(onDemandVehicleResponse.getProvider(), onDemandVehicleResponse.getVehicle()));
    }

    /**
     * Builds a new instance from all fourteen values, and the constructor's null checks apply
     * again.
     */
    public final VehicleScannerState copy(boolean isLoggedIn2, List<ProviderAccount> providerAccounts2, List<ProviderAccountIntent> providerAccountIntents2, ManualSection unlockManualSections2, boolean cameraGranted2, OnDemandVehicleResponse scannedVehicle2, List<SharedVehicle> shownVehicles2, boolean isRequesting2, List<Provider> providers2, Unit fetchProvidersTrigger2, ScannerUi ui2, UserPaymentMethodState userPaymentMethodState2, String selectedTripPurposeId2, VehicleScannerEffect effect2) {
        Intrinsics.checkNotNullParameter(shownVehicles2, "shownVehicles");
        Intrinsics.checkNotNullParameter(providers2, "providers");
        Intrinsics.checkNotNullParameter(ui2, "ui");
        return new VehicleScannerState(isLoggedIn2, providerAccounts2, providerAccountIntents2, unlockManualSections2, cameraGranted2, scannedVehicle2, shownVehicles2, isRequesting2, providers2, fetchProvidersTrigger2, ui2, userPaymentMethodState2, selectedTripPurposeId2, effect2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleScannerState)) {
            return false;
        }
        VehicleScannerState o = (VehicleScannerState) other;
        // Compares all fourteen fields, including effect and ui, so two states that differ only in
        // their pending effect are not equal.
        if (this.isLoggedIn != o.isLoggedIn || !Intrinsics.areEqual((Object) this.providerAccounts, (Object) o.providerAccounts) || !Intrinsics.areEqual((Object) this.providerAccountIntents, (Object) o.providerAccountIntents) || !Intrinsics.areEqual((Object) this.unlockManualSections, (Object) o.unlockManualSections) || this.cameraGranted != o.cameraGranted || !Intrinsics.areEqual((Object) this.scannedVehicle, (Object) o.scannedVehicle) || !Intrinsics.areEqual((Object) this.shownVehicles, (Object) o.shownVehicles) || this.isRequesting != o.isRequesting || !Intrinsics.areEqual((Object) this.providers, (Object) o.providers) || !Intrinsics.areEqual((Object) this.fetchProvidersTrigger, (Object) o.fetchProvidersTrigger) || !Intrinsics.areEqual((Object) this.ui, (Object) o.ui) || !Intrinsics.areEqual((Object) this.userPaymentMethodState, (Object) o.userPaymentMethodState) || !Intrinsics.areEqual((Object) this.selectedTripPurposeId, (Object) o.selectedTripPurposeId) || !Intrinsics.areEqual((Object) this.effect, (Object) o.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31. Null counts as 0 and a boolean as
        // 1 or 0, which matches equals.
        int result = (this.isLoggedIn ? 1 : 0) * 31;
        List<ProviderAccount> list = this.providerAccounts;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        List<ProviderAccountIntent> intents = this.providerAccountIntents;
        result = (result + (intents == null ? 0 : intents.hashCode())) * 31;
        ManualSection manualSection = this.unlockManualSections;
        result = (result + (manualSection == null ? 0 : manualSection.hashCode())) * 31;
        result = (result + (this.cameraGranted ? 1 : 0)) * 31;
        OnDemandVehicleResponse onDemandVehicleResponse = this.scannedVehicle;
        result = ((result + (onDemandVehicleResponse == null ? 0 : onDemandVehicleResponse.hashCode())) * 31 + this.shownVehicles.hashCode()) * 31;
        result = ((result + (this.isRequesting ? 1 : 0)) * 31 + this.providers.hashCode()) * 31;
        Unit trigger = this.fetchProvidersTrigger;
        result = ((result + (trigger == null ? 0 : trigger.hashCode())) * 31 + this.ui.hashCode()) * 31;
        UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
        result = (result + (userPaymentMethodState2 == null ? 0 : userPaymentMethodState2.hashCode())) * 31;
        String str = this.selectedTripPurposeId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        VehicleScannerEffect vehicleScannerEffect = this.effect;
        return result + (vehicleScannerEffect != null ? vehicleScannerEffect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VehicleScannerState(isLoggedIn=" + this.isLoggedIn + ", providerAccounts=" + this.providerAccounts + ", providerAccountIntents=" + this.providerAccountIntents + ", unlockManualSections=" + this.unlockManualSections + ", cameraGranted=" + this.cameraGranted + ", scannedVehicle=" + this.scannedVehicle + ", shownVehicles=" + this.shownVehicles + ", isRequesting=" + this.isRequesting + ", providers=" + this.providers + ", fetchProvidersTrigger=" + this.fetchProvidersTrigger + ", ui=" + this.ui + ", userPaymentMethodState=" + this.userPaymentMethodState + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ", effect=" + this.effect + ")";
    }

    /**
     * Describes what the scanner screen shows. Hidden is the initial value and the choice when the
     * camera is not granted and no vehicle is shown. Empty follows blank QR text or a BadRequest
     * lookup. VehicleInfo shows a scanned vehicle. QrScanner shows the camera view.
     */
    public static abstract class ScannerUi {

        private ScannerUi() {
        }

        public ScannerUi(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class Hidden extends ScannerUi {
            public static final Hidden INSTANCE = new Hidden();

            private Hidden() {
                super(null);
            }
        }

        public static final class Empty extends ScannerUi {
            public static final Empty INSTANCE = new Empty();

            private Empty() {
                super(null);
            }
        }

        /**
         * A snapshot of the response, payment state and trip purpose id taken when reduce built
         * it. Later changes to the state reach the screen only when a branch builds a new
         * VehicleInfo.
         */
        public static final class VehicleInfo extends ScannerUi {
            private final OnDemandVehicleResponse response;
            private final UserPaymentMethodState userPaymentMethodState;
            private final String tripPurposeId;

            public VehicleInfo(OnDemandVehicleResponse onDemandVehicleResponse, UserPaymentMethodState userPaymentMethodState2, String str) {
                super(null);
                Intrinsics.checkNotNullParameter(onDemandVehicleResponse, "response");
                this.response = onDemandVehicleResponse;
                this.userPaymentMethodState = userPaymentMethodState2;
                this.tripPurposeId = str;
            }

            /**
             * Passes the provider, the vehicle, the available payment methods, the selected
             * payment method, the flag true and the trip purpose id to
             * SharingActionInfo.Companion.create. A null payment state gives null for both payment
             * values.
             */
            public final HeaderData createDetails() {
                SharingActionInfo.Companion companion = SharingActionInfo.Companion;
                Provider provider = this.response.getProvider();
                SharedVehicle vehicle = this.response.getVehicle();
                UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
                PaymentMethod paymentMethod2 = userPaymentMethodState2 == null ? null : userPaymentMethodState2.getPaymentMethod();
                UserPaymentMethodState userPaymentMethodState3 = this.userPaymentMethodState;
                return companion.create(provider, vehicle, userPaymentMethodState3 == null ? null : userPaymentMethodState3.getAvailableMethods(), paymentMethod2, true, this.tripPurposeId);
            }

            public final OnDemandVehicleResponse getResponse() {
                return this.response;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof VehicleInfo)) {
                    return false;
                }
                VehicleInfo o = (VehicleInfo) other;
                if (!Intrinsics.areEqual(this.response, o.response) || !Intrinsics.areEqual(this.userPaymentMethodState, o.userPaymentMethodState) || !Intrinsics.areEqual(this.tripPurposeId, o.tripPurposeId)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int hashCode = this.response.hashCode();
                UserPaymentMethodState userPaymentMethodState2 = this.userPaymentMethodState;
                int i = 0;
                // Null payment state and null trip purpose id each count as 0 in this combination.
                int result = ((hashCode * 31) + (userPaymentMethodState2 == null ? 0 : userPaymentMethodState2.hashCode())) * 31;
                String str = this.tripPurposeId;
                if (str != null) {
                    i = str.hashCode();
                }
                return result + i;
            }

            @Override
            public String toString() {
                return "VehicleInfo(response=" + this.response + ", userPaymentMethodState=" + this.userPaymentMethodState + ", tripPurposeId=" + this.tripPurposeId + ")";
            }
        }

        /**
         * active is true wherever reduce builds a scanner, except in ScreenPaused, which keeps the
         * scanner visible but inactive.
         */
        public static final class QrScanner extends ScannerUi {
            private final boolean active;

            public QrScanner(boolean active) {
                super(null);
                this.active = active;
            }

            public final boolean isActive() {
                return this.active;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof QrScanner)) {
                    return false;
                }
                if (this.active != ((QrScanner) other).active) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Returns 1 for an active scanner and 0 otherwise, matching equals on the single
                // flag.
                return this.active ? 1 : 0;
            }

            @Override
            public String toString() {
                return "QrScanner(active=" + this.active + ")";
            }
        }
    }
}
