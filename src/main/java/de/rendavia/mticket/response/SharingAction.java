/*
 * Defines a closed family of immutable action values; each nested subclass holds just the data one
 * step of a vehicle-sharing flow needs, such as a vehicle, provider, payment method or booking.
 * Subclasses without data exist as single eagerly created instances. Those with data reject null
 * for their required arguments at construction, and all of them except ShowStatus implement
 * equals, hashCode and toString over every field. The base has a private no-argument constructor
 * and a public marker constructor, and every nested subclass calls the marker one with null.
 * Fields are final and set only in constructors.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderRequirementRequest;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.VehicleType;
import com.vallato.networking.Status;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Has no fields, no abstract methods and no behaviour of its own; it is only the common supertype,
 * so everything an action carries lives in the nested subclass that represents it.
 */
public abstract class SharingAction {
    /**
     * Private, so no code outside this class body can call it; subclasses reach it only through
     * the public marker constructor, which delegates here.
     */
    private SharingAction() {
    }

    // Marker constructor called by the nested subclasses.
    public SharingAction(DefaultConstructorMarker constructorMarker) {
        // The marker value is never read, so callers may pass null; its type only gives this
        // constructor a signature distinct from the private no-argument one.
        this();
    }

    /**
     * Carries no data and is exposed as one eagerly created instance; equals is left to Object, so
     * comparing against instance works by identity, and the private constructor prevents any
     * second instance.
     */
    public static final class Dismiss extends SharingAction {
        /**
         * Created once when the class is initialised; callers reuse this field and never construct
         * their own.
         */
        public static final Dismiss instance = new Dismiss();

        private Dismiss() {
            // Passing null selects the base's one-argument marker constructor; it is the only
            // one-argument constructor there, so the bare null resolves without a cast.
            super(null);
        }
    }

    /**
     * Another data-free singleton; like Dismiss it relies on identity equality, so a test for it
     * uses instanceof or a comparison with instance.
     */
    public static final class NoAction extends SharingAction {
        public static final NoAction instance = new NoAction();

        private NoAction() {
            super(null);
        }
    }

    /**
     * Data-free singleton of the same shape as Dismiss and NoAction; it holds no state, so sharing
     * its one instance between callers cannot carry values from one use into another.
     */
    public static final class Refresh extends SharingAction {
        public static final Refresh instance = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    /**
     * Unlike the other data-carrying actions, this class is not final and overrides neither equals
     * nor hashCode, so two instances wrapping the same status compare unequal and act as different
     * keys in hash collections.
     */
    public static class ShowStatus extends SharingAction {
        /**
         * The reference is final and assigned once, so the status an action reports cannot be
         * swapped after creation.
         */
        private final Status status;

        public ShowStatus(Status status) {
            super(null);
            // Rejects a null status before the field is assigned, so an object built through this
            // constructor never holds a null status.
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }

        /**
         * Not final, so a subclass could override this getter; every other getter in this file is
         * declared final.
         */
        public Status getStatus() {
            return this.status;
        }
    }

    /**
     * Carries only the provider name to report; equality, hashing and the text form all depend on
     * that one string.
     */
    public static final class ShowIneligibleError extends SharingAction {
        private final String providerName;

        public ShowIneligibleError(String providerName) {
            super(null);
            // Null names are rejected here, which is what lets hashCode call
            // providerName.hashCode() without a null guard.
            Intrinsics.checkNotNullParameter(providerName, "providerName");
            this.providerName = providerName;
        }

        public final String getProviderName() {
            return this.providerName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            if (!(obj instanceof ShowIneligibleError)) {
                return false;
            }
            // Intrinsics.areEqual checks for null and then calls equals, so two distinct objects
            // built with the same name text are equal actions.
            if (Intrinsics.areEqual(this.providerName, ((ShowIneligibleError) obj).providerName)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.providerName.hashCode();
        }

        @Override
        public String toString() {
            // The text form names the class and its one field; a provider named X prints as
            // ShowIneligibleError(providerName=X).
            return "ShowIneligibleError(providerName=" + this.providerName + ")";
        }
    }

    /**
     * Holds two requirement flags to confirm plus the vehicle concerned; only the vehicle is
     * null-checked, since the flags are primitives.
     */
    public static final class PromptToConfirmUnlock extends SharingAction {
        private final boolean requiresDrivingLicence;
        private final boolean requiresHelmet;
        private final SharedVehicle vehicle;

        public PromptToConfirmUnlock(boolean requiresDrivingLicence, boolean requiresHelmet, SharedVehicle sharedVehicle) {
            super(null);
            // The name given to the check is vehicle, so a failure message refers to vehicle
            // rather than to the parameter name sharedVehicle.
            Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
            this.requiresDrivingLicence = requiresDrivingLicence;
            this.requiresHelmet = requiresHelmet;
            this.vehicle = sharedVehicle;
        }

        public final boolean getRequiresDrivingLicence() {
            return this.requiresDrivingLicence;
        }

        public final boolean getRequiresHelmet() {
            return this.requiresHelmet;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PromptToConfirmUnlock)) {
                return false;
            }
            PromptToConfirmUnlock promptToConfirmUnlock = (PromptToConfirmUnlock) obj;
            // The primitive flags are compared before the vehicle, so a mismatch in either one
            // returns before SharedVehicle.equals is called.
            if (this.requiresDrivingLicence != promptToConfirmUnlock.requiresDrivingLicence) {
                return false;
            }
            if (this.requiresHelmet != promptToConfirmUnlock.requiresHelmet) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicle, promptToConfirmUnlock.vehicle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each flag adds 1 when true and 0 when false, combined in the usual 31-multiplier
            // chain; licence true and helmet false give (31 + 0) * 31 = 961, both true give (31 +
            // 1) * 31 = 992, and the vehicle hash is added to either.
            boolean drivingLicence = this.requiresDrivingLicence;
            // Starts at 1, the value a true helmet flag contributes, and is set to 0 only when the
            // helmet flag is false.
            int i = 1;
            if (drivingLicence) {
                drivingLicence = true;
            }
            int i2 = drivingLicence ? 1 : 0;
            int i3 = i2 * 31;
            boolean helmet = this.requiresHelmet;
            if (!helmet) {
                i = helmet ? 1 : 0;
            }
            // Int arithmetic wraps on overflow; the result stays deterministic, and equal actions
            // still produce equal values, which is all the hash contract requires.
            return ((i3 + i) * 31) + this.vehicle.hashCode();
        }

        @Override
        public String toString() {
            return "PromptToConfirmUnlock(requiresDrivingLicence=" + this.requiresDrivingLicence + ", requiresHelmet=" + this.requiresHelmet + ", vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Wraps the list of vehicles it names; the constructor stores the list reference without
     * copying, so changes made to that list through another reference also change this action's
     * equals and hashCode.
     */
    public static final class MarkIntegrationsAsSeen extends SharingAction {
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
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MarkIntegrationsAsSeen)) {
                return false;
            }
            // List equality under the java.util.List contract needs the same elements in the same
            // order, so lists [a, b] and [b, a] make different actions.
            if (Intrinsics.areEqual(this.shownVehicles, ((MarkIntegrationsAsSeen) obj).shownVehicles)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // List.hashCode is computed from the elements in order on every call, so it agrees
            // with the order-sensitive equals above.
            return this.shownVehicles.hashCode();
        }

        @Override
        public String toString() {
            return "MarkIntegrationsAsSeen(shownVehicles=" + this.shownVehicles + ")";
        }
    }

    /**
     * Pairs a provider with a vehicle; LinkAccount and ShowFinishRegistrationSteps have the same
     * two fields, checks and hashing, and differ only by type, so actions of different types never
     * compare equal even with identical fields.
     */
    public static final class ShowUserLocationModal extends SharingAction {
        private final Provider provider;
        private final SharedVehicle vehicle;

        public ShowUserLocationModal(Provider provider, SharedVehicle sharedVehicle) {
            super(null);
            // The arguments are checked in parameter order, so when both are null the failure
            // names provider.
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
            this.provider = provider;
            this.vehicle = sharedVehicle;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowUserLocationModal)) {
                return false;
            }
            ShowUserLocationModal showUserLocationModal = (ShowUserLocationModal) obj;
            // Both fields must match; the provider is tested first, and a mismatch there skips the
            // vehicle comparison.
            if (!Intrinsics.areEqual(this.provider, showUserLocationModal.provider)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicle, showUserLocationModal.vehicle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the hashes as 31 * provider + vehicle; provider hash 2 and vehicle hash 5
            // give 67, while the values swapped give 157, so field order affects the result.
            return (this.provider.hashCode() * 31) + this.vehicle.hashCode();
        }

        @Override
        public String toString() {
            return "ShowUserLocationModal(provider=" + this.provider + ", vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Same fields and rules as ShowUserLocationModal; only the separate type tells the two
     * requests apart.
     */
    public static final class LinkAccount extends SharingAction {
        private final Provider provider;
        private final SharedVehicle vehicle;

        public LinkAccount(Provider provider, SharedVehicle sharedVehicle) {
            super(null);
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
            this.provider = provider;
            this.vehicle = sharedVehicle;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkAccount)) {
                return false;
            }
            LinkAccount linkAccount = (LinkAccount) obj;
            if (!Intrinsics.areEqual(this.provider, linkAccount.provider)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicle, linkAccount.vehicle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The same 31 * provider + vehicle formula as ShowUserLocationModal, so equal fields
            // give equal hash codes across both types; that is allowed, because equals still keeps
            // them apart by type.
            return (this.provider.hashCode() * 31) + this.vehicle.hashCode();
        }

        @Override
        public String toString() {
            return "LinkAccount(provider=" + this.provider + ", vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Third provider-and-vehicle action; its instanceof check rejects LinkAccount and
     * ShowUserLocationModal objects even when their fields match.
     */
    public static final class ShowFinishRegistrationSteps extends SharingAction {
        private final Provider provider;
        private final SharedVehicle vehicle;

        public ShowFinishRegistrationSteps(Provider provider, SharedVehicle sharedVehicle) {
            super(null);
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
            this.provider = provider;
            this.vehicle = sharedVehicle;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowFinishRegistrationSteps)) {
                return false;
            }
            ShowFinishRegistrationSteps showFinishRegistrationSteps = (ShowFinishRegistrationSteps) obj;
            if (!Intrinsics.areEqual(this.provider, showFinishRegistrationSteps.provider)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicle, showFinishRegistrationSteps.vehicle)) {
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
     * Carries a single payment-method state object; equals, hashCode and toString all delegate to
     * that object.
     */
    public static final class ShowProviderPaymentMethodModal extends SharingAction {
        private final ProviderPaymentMethodState paymentMethodState;

        public ShowProviderPaymentMethodModal(ProviderPaymentMethodState paymentMethodState) {
            super(null);
            Intrinsics.checkNotNullParameter(paymentMethodState, "paymentMethodState");
            this.paymentMethodState = paymentMethodState;
        }

        public final ProviderPaymentMethodState getPaymentMethodState() {
            return this.paymentMethodState;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowProviderPaymentMethodModal)) {
                return false;
            }
            // This equality is exactly as strict as the state class's own equals; if that class
            // keeps Object's identity equals, two separate but identical states make unequal
            // actions.
            if (Intrinsics.areEqual(this.paymentMethodState, ((ShowProviderPaymentMethodModal) obj).paymentMethodState)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.paymentMethodState.hashCode();
        }

        @Override
        public String toString() {
            return "ShowProviderPaymentMethodModal(paymentMethodState=" + this.paymentMethodState + ")";
        }
    }

    /**
     * Holds the payment method whose details are shown; both the null check and toString use the
     * label method, so messages and logs read method= rather than paymentMethod=.
     */
    public static final class ShowTrialEndedPaymentMethodDetails extends SharingAction {
        private final PaymentMethod paymentMethod;

        public ShowTrialEndedPaymentMethodDetails(PaymentMethod paymentMethod) {
            super(null);
            Intrinsics.checkNotNullParameter(paymentMethod, "method");
            this.paymentMethod = paymentMethod;
        }

        public final PaymentMethod getPaymentMethod() {
            return this.paymentMethod;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowTrialEndedPaymentMethodDetails)) {
                return false;
            }
            if (Intrinsics.areEqual(this.paymentMethod, ((ShowTrialEndedPaymentMethodDetails) obj).paymentMethod)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Delegates to PaymentMethod.hashCode, so hash and equals stay consistent as long as
            // PaymentMethod's own pair is consistent.
            return this.paymentMethod.hashCode();
        }

        @Override
        public String toString() {
            return "ShowTrialEndedPaymentMethodDetails(method=" + this.paymentMethod + ")";
        }
    }

    /**
     * Wraps one requirement request unchanged; nothing here inspects the request beyond rejecting
     * null.
     */
    public static final class CheckProviderRequirements extends SharingAction {
        private final ProviderRequirementRequest request;

        public CheckProviderRequirements(ProviderRequirementRequest providerRequirementRequest) {
            super(null);
            Intrinsics.checkNotNullParameter(providerRequirementRequest, "request");
            this.request = providerRequirementRequest;
        }

        public final ProviderRequirementRequest getRequest() {
            return this.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckProviderRequirements)) {
                return false;
            }
            if (Intrinsics.areEqual(this.request, ((CheckProviderRequirements) obj).request)) {
                return true;
            }
            return false;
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
     * Carries a provider together with its requirements and the vehicle type they apply to; both
     * values are required.
     */
    public static final class FulfillRequirements extends SharingAction {
        private final ProviderWithRequirements providerWithRequirements;
        private final VehicleType vehicleType;

        public FulfillRequirements(ProviderWithRequirements providerWithRequirements, VehicleType vehicleType) {
            super(null);
            Intrinsics.checkNotNullParameter(providerWithRequirements, "providerWithRequirements");
            Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
            this.providerWithRequirements = providerWithRequirements;
            this.vehicleType = vehicleType;
        }

        public final ProviderWithRequirements getProviderWithRequirements() {
            return this.providerWithRequirements;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FulfillRequirements)) {
                return false;
            }
            FulfillRequirements fulfillRequirements = (FulfillRequirements) obj;
            if (!Intrinsics.areEqual(this.providerWithRequirements, fulfillRequirements.providerWithRequirements)) {
                return false;
            }
            // vehicleType is compared with ==, so only the identical object matches; for enum
            // constants that is the same as comparing values.
            if (this.vehicleType == fulfillRequirements.vehicleType) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computes 31 * requirements hash + vehicleType hash; for an enum type the constant's
            // hashCode is identity-based, so it can differ between runs while staying stable
            // within one.
            return (this.providerWithRequirements.hashCode() * 31) + this.vehicleType.hashCode();
        }

        @Override
        public String toString() {
            return "FulfillRequirements(providerWithRequirements=" + this.providerWithRequirements + ", vehicleType=" + this.vehicleType + ")";
        }
    }

    /**
     * Records one vehicle; equality, hashing and the text form depend on that vehicle alone.
     */
    public static final class MarkOnboardingAsCompleted extends SharingAction {
        private final SharedVehicle vehicle;

        public MarkOnboardingAsCompleted(SharedVehicle sharedVehicle) {
            super(null);
            Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
            this.vehicle = sharedVehicle;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MarkOnboardingAsCompleted)) {
                return false;
            }
            if (Intrinsics.areEqual(this.vehicle, ((MarkOnboardingAsCompleted) obj).vehicle)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.vehicle.hashCode();
        }

        @Override
        public String toString() {
            return "MarkOnboardingAsCompleted(vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Gathers the inputs of a booking request: three required values (provider id, vehicle,
     * booking action) and four optional ones that may be null.
     */
    public static final class StartBooking extends SharingAction {
        private final SharingBookingAction bookingAction;
        private final String paymentMethodId;
        private final String providerId;
        private final String providerPaymentMethodId;
        private final String tripPurposeId;
        private final LatLng userLocation;
        private final SharedVehicle vehicle;

        /**
         * Four String parameters share one type, so a call that swaps any of them still compiles;
         * the order is providerId, vehicle, bookingAction, providerPaymentMethodId, userLocation,
         * tripPurposeId, paymentMethodId.
         */
        public StartBooking(String providerId, SharedVehicle sharedVehicle, SharingBookingAction sharingBookingAction, String providerPaymentMethodId, LatLng latLng, String tripPurposeId, String paymentMethodId) {
            super(null);
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
            Intrinsics.checkNotNullParameter(sharingBookingAction, "bookingAction");
            this.providerId = providerId;
            this.vehicle = sharedVehicle;
            this.bookingAction = sharingBookingAction;
            // This assignment and the three after it take their values unchecked, so each of those
            // fields may hold null.
            this.providerPaymentMethodId = providerPaymentMethodId;
            this.userLocation = latLng;
            this.tripPurposeId = tripPurposeId;
            this.paymentMethodId = paymentMethodId;
        }

        public final SharingBookingAction getBookingAction() {
            return this.bookingAction;
        }

        public final String getPaymentMethodId() {
            return this.paymentMethodId;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final String getProviderPaymentMethodId() {
            return this.providerPaymentMethodId;
        }

        public final String getTripPurposeId() {
            return this.tripPurposeId;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartBooking)) {
                return false;
            }
            StartBooking startBooking = (StartBooking) obj;
            // Fields are compared in constructor order and the first mismatch returns false;
            // areEqual treats two nulls as equal, so two bookings that both lack a trip purpose
            // can still be equal.
            if (!Intrinsics.areEqual(this.providerId, startBooking.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicle, startBooking.vehicle)) {
                return false;
            }
            // bookingAction is compared by reference with ==, the same way vehicleType is compared
            // in other actions.
            if (this.bookingAction != startBooking.bookingAction) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerPaymentMethodId, startBooking.providerPaymentMethodId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userLocation, startBooking.userLocation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tripPurposeId, startBooking.tripPurposeId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.paymentMethodId, startBooking.paymentMethodId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The three required fields cannot be null, so they enter the 31-multiplier chain
            // directly; the sum is already multiplied by 31, ready for the next field.
            int hashCode = ((((this.providerId.hashCode() * 31) + this.vehicle.hashCode()) * 31) + this.bookingAction.hashCode()) * 31;
            String providerPaymentId = this.providerPaymentMethodId;
            // Starts at 0 and is reassigned only when paymentMethodId is non-null, the same
            // null-to-0 rule the other optional fields follow.
            int i = 0;
            // Each optional field adds 0 when null; with all four null the result is the
            // three-field hash ((31 * providerId + vehicle) * 31 + bookingAction) times 31 to the
            // fourth power, that is times 923521, wrapping on int overflow.
            int hashCode2 = (hashCode + (providerPaymentId == null ? 0 : providerPaymentId.hashCode())) * 31;
            LatLng latLng = this.userLocation;
            int hashCode3 = (hashCode2 + (latLng == null ? 0 : latLng.hashCode())) * 31;
            String purposeId = this.tripPurposeId;
            int hashCode4 = (hashCode3 + (purposeId == null ? 0 : purposeId.hashCode())) * 31;
            String paymentId = this.paymentMethodId;
            if (paymentId != null) {
                i = paymentId.hashCode();
            }
            return hashCode4 + i;
        }

        @Override
        public String toString() {
            // Optional fields that are null print as the text null, for example userLocation=null.
            return "StartBooking(providerId=" + this.providerId + ", vehicle=" + this.vehicle + ", bookingAction=" + this.bookingAction + ", providerPaymentMethodId=" + this.providerPaymentMethodId + ", userLocation=" + this.userLocation + ", tripPurposeId=" + this.tripPurposeId + ", paymentMethodId=" + this.paymentMethodId + ")";
        }
    }

    /**
     * Offers a choice among trip purposes with one already selected; nothing here checks that the
     * selected purpose appears in the list.
     */
    public static final class ShowChangeTripPurposeSelectModal extends SharingAction {
        private final List<TripPurpose> purposeList;
        private final TripPurpose selectedTripPurpose;

        /**
         * The selected purpose comes first in the parameter list; both arguments are required, and
         * the list is kept by reference rather than copied.
         */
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
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowChangeTripPurposeSelectModal)) {
                return false;
            }
            ShowChangeTripPurposeSelectModal showChangeTripPurposeSelectModal = (ShowChangeTripPurposeSelectModal) obj;
            if (!Intrinsics.areEqual(this.selectedTripPurpose, showChangeTripPurposeSelectModal.selectedTripPurpose)) {
                return false;
            }
            // The list comparison is order-sensitive, so the same purposes in a different order
            // make an unequal action.
            if (!Intrinsics.areEqual(this.purposeList, showChangeTripPurposeSelectModal.purposeList)) {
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
     * Pairs a booking with a vehicle response; both are required and both take part in equality
     * and hashing.
     */
    public static final class OpenBooking extends SharingAction {
        private final SharingBooking booking;
        private final OnDemandVehicleResponse response;

        public OpenBooking(SharingBooking sharingBooking, OnDemandVehicleResponse onDemandVehicleResponse) {
            super(null);
            Intrinsics.checkNotNullParameter(sharingBooking, "booking");
            Intrinsics.checkNotNullParameter(onDemandVehicleResponse, "response");
            this.booking = sharingBooking;
            this.response = onDemandVehicleResponse;
        }

        public final SharingBooking getBooking() {
            return this.booking;
        }

        public final OnDemandVehicleResponse getResponse() {
            return this.response;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenBooking)) {
                return false;
            }
            OpenBooking openBooking = (OpenBooking) obj;
            if (!Intrinsics.areEqual(this.booking, openBooking.booking)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.response, openBooking.response)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.booking.hashCode() * 31) + this.response.hashCode();
        }

        @Override
        public String toString() {
            return "OpenBooking(booking=" + this.booking + ", response=" + this.response + ")";
        }
    }

    /**
     * Bundles a vehicle, its manual sections and a pricing value; pricing is the only one of the
     * three that may be null.
     */
    public static final class OpenHowItWorks extends SharingAction {
        private final List<ManualSection> manualSections;
        private final VehiclePricing pricing;
        private final SharedVehicle vehicle;

        public OpenHowItWorks(SharedVehicle sharedVehicle, List<ManualSection> manualSections, VehiclePricing vehiclePricing) {
            super(null);
            Intrinsics.checkNotNullParameter(sharedVehicle, "vehicle");
            Intrinsics.checkNotNullParameter(manualSections, "manualSections");
            this.vehicle = sharedVehicle;
            this.manualSections = manualSections;
            // Stored without a null check, unlike the two fields above it.
            this.pricing = vehiclePricing;
        }

        public final List<ManualSection> getManualSections() {
            return this.manualSections;
        }

        public final VehiclePricing getPricing() {
            return this.pricing;
        }

        public final SharedVehicle getVehicle() {
            return this.vehicle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenHowItWorks)) {
                return false;
            }
            OpenHowItWorks openHowItWorks = (OpenHowItWorks) obj;
            if (!Intrinsics.areEqual(this.vehicle, openHowItWorks.vehicle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.manualSections, openHowItWorks.manualSections)) {
                return false;
            }
            // areEqual makes two null pricings equal, and a null pricing never equals a present
            // one.
            if (!Intrinsics.areEqual(this.pricing, openHowItWorks.pricing)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null pricing adds 0 after the final multiply; with vehicle hash 1, sections hash 2
            // and no pricing the result is (1 * 31 + 2) * 31 = 1023.
            int hashCode = ((this.vehicle.hashCode() * 31) + this.manualSections.hashCode()) * 31;
            VehiclePricing vehiclePricing = this.pricing;
            return hashCode + (vehiclePricing == null ? 0 : vehiclePricing.hashCode());
        }

        @Override
        public String toString() {
            return "OpenHowItWorks(vehicle=" + this.vehicle + ", manualSections=" + this.manualSections + ", pricing=" + this.pricing + ")";
        }
    }

    /**
     * Pairs a provider id with the ManualSection stored in the field providerOnboarding; both are
     * required.
     */
    public static final class OpenProviderOnboarding extends SharingAction {
        private final String providerId;
        private final ManualSection providerOnboarding;

        public OpenProviderOnboarding(String providerId, ManualSection manualSection) {
            super(null);
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(manualSection, "providerOnboarding");
            this.providerId = providerId;
            this.providerOnboarding = manualSection;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final ManualSection getProviderOnboarding() {
            return this.providerOnboarding;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenProviderOnboarding)) {
                return false;
            }
            OpenProviderOnboarding openProviderOnboarding = (OpenProviderOnboarding) obj;
            if (!Intrinsics.areEqual(this.providerId, openProviderOnboarding.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerOnboarding, openProviderOnboarding.providerOnboarding)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31 * providerId hash + section hash, consistent with equals comparing the
            // same two fields.
            return (this.providerId.hashCode() * 31) + this.providerOnboarding.hashCode();
        }

        @Override
        public String toString() {
            return "OpenProviderOnboarding(providerId=" + this.providerId + ", providerOnboarding=" + this.providerOnboarding + ")";
        }
    }

    /**
     * Holds a single FAQ address as a plain string; it is neither parsed nor validated here, only
     * checked for null.
     */
    public static final class OpenFaq extends SharingAction {
        private final String faqUrl;

        public OpenFaq(String faqUrl) {
            super(null);
            Intrinsics.checkNotNullParameter(faqUrl, "faqUrl");
            this.faqUrl = faqUrl;
        }

        public final String getFaqUrl() {
            return this.faqUrl;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenFaq)) {
                return false;
            }
            if (Intrinsics.areEqual(this.faqUrl, ((OpenFaq) obj).faqUrl)) {
                return true;
            }
            return false;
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
     * Collects help content for one provider and vehicle: FAQ and support info objects, two
     * required id strings and an optional product name.
     */
    public static final class OpenHelpModal extends SharingAction {
        private final Faq faq;
        private final String productName;
        private final String providerId;
        private final SupportInfo supportInfo;
        private final String vehicleId;

        /**
         * providerId and vehicleId are adjacent String parameters, so a call that swaps them
         * compiles; productName comes last and is the only argument not null-checked.
         */
        public OpenHelpModal(Faq faq, SupportInfo supportInfo, String providerId, String vehicleId, String productName) {
            super(null);
            Intrinsics.checkNotNullParameter(faq, "faq");
            Intrinsics.checkNotNullParameter(supportInfo, "supportInfo");
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
            this.faq = faq;
            this.supportInfo = supportInfo;
            this.providerId = providerId;
            this.vehicleId = vehicleId;
            this.productName = productName;
        }

        public final Faq getFaq() {
            return this.faq;
        }

        public final String getProductName() {
            return this.productName;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final SupportInfo getSupportInfo() {
            return this.supportInfo;
        }

        public final String getVehicleId() {
            return this.vehicleId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenHelpModal)) {
                return false;
            }
            OpenHelpModal openHelpModal = (OpenHelpModal) obj;
            if (!Intrinsics.areEqual(this.faq, openHelpModal.faq)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.supportInfo, openHelpModal.supportInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerId, openHelpModal.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vehicleId, openHelpModal.vehicleId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.productName, openHelpModal.productName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The four required fields are chained with 31 multipliers and the chain is multiplied
            // by 31 once more, so a null product name leaves exactly that value.
            int hashCode = ((((((this.faq.hashCode() * 31) + this.supportInfo.hashCode()) * 31) + this.providerId.hashCode()) * 31) + this.vehicleId.hashCode()) * 31;
            String name = this.productName;
            return hashCode + (name == null ? 0 : name.hashCode());
        }

        @Override
        public String toString() {
            return "OpenHelpModal(faq=" + this.faq + ", supportInfo=" + this.supportInfo + ", providerId=" + this.providerId + ", vehicleId=" + this.vehicleId + ", productName=" + this.productName + ")";
        }
    }

    /**
     * Wraps a phone number string that is stored as given, with only a null check.
     */
    public static final class OpenSupportInfo extends SharingAction {
        private final String phoneNumber;

        public OpenSupportInfo(String phoneNumber) {
            super(null);
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNUmber");
            this.phoneNumber = phoneNumber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenSupportInfo)) {
                return false;
            }
            // Equality is plain String equality, so numbers that differ only in spacing or
            // punctuation make different actions.
            if (Intrinsics.areEqual(this.phoneNumber, ((OpenSupportInfo) obj).phoneNumber)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        @Override
        public String toString() {
            return "OpenSupportInfo(phoneNUmber=" + this.phoneNumber + ")";
        }
    }

    /**
     * Carries a free-form string and a provider id; since both are Strings, callers must keep the
     * constructor order aboutData then providerId.
     */
    public static final class NavigateToAboutProvider extends SharingAction {
        private final String aboutData;
        private final String providerId;

        public NavigateToAboutProvider(String aboutData, String providerId) {
            super(null);
            Intrinsics.checkNotNullParameter(aboutData, "aboutData");
            Intrinsics.checkNotNullParameter(providerId, "providerId");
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
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToAboutProvider)) {
                return false;
            }
            NavigateToAboutProvider navigateToAboutProvider = (NavigateToAboutProvider) obj;
            if (!Intrinsics.areEqual(this.aboutData, navigateToAboutProvider.aboutData)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerId, navigateToAboutProvider.providerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Field order matters: with hashes 1 and 2 the result is 31 * 1 + 2 = 33, but with the
            // values swapped it is 31 * 2 + 1 = 63.
            return (this.aboutData.hashCode() * 31) + this.providerId.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToAboutProvider(aboutData=" + this.aboutData + ", providerId=" + this.providerId + ")";
        }
    }

    /**
     * Wraps one sustainability source details object; equals, hashCode and toString all delegate
     * to it.
     */
    public static final class ShowSustainabilitySourceDetailsModal extends SharingAction {
        private final SustainabilitySourceDetails sourceDetails;

        public ShowSustainabilitySourceDetailsModal(SustainabilitySourceDetails sustainabilitySourceDetails) {
            super(null);
            Intrinsics.checkNotNullParameter(sustainabilitySourceDetails, "sourceDetails");
            this.sourceDetails = sustainabilitySourceDetails;
        }

        public final SustainabilitySourceDetails getSourceDetails() {
            return this.sourceDetails;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowSustainabilitySourceDetailsModal)) {
                return false;
            }
            if (Intrinsics.areEqual(this.sourceDetails, ((ShowSustainabilitySourceDetailsModal) obj).sourceDetails)) {
                return true;
            }
            return false;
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
     * Identifies a vehicle type and a provider id; both are required, and the constructor takes
     * the vehicle type first.
     */
    public static final class ShowVehicleNotAvailableModal extends SharingAction {
        private final String providerId;
        private final VehicleType vehicleType;

        public ShowVehicleNotAvailableModal(VehicleType vehicleType, String providerId) {
            super(null);
            Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            this.vehicleType = vehicleType;
            this.providerId = providerId;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowVehicleNotAvailableModal)) {
                return false;
            }
            ShowVehicleNotAvailableModal showVehicleNotAvailableModal = (ShowVehicleNotAvailableModal) obj;
            // The vehicle type is compared with ==, so only the identical object matches; for enum
            // constants that is the same as comparing values.
            if (this.vehicleType != showVehicleNotAvailableModal.vehicleType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerId, showVehicleNotAvailableModal.providerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31 * vehicleType hash + providerId hash, the same fields equals compares.
            return (this.vehicleType.hashCode() * 31) + this.providerId.hashCode();
        }

        @Override
        public String toString() {
            return "ShowVehicleNotAvailableModal(vehicleType=" + this.vehicleType + ", providerId=" + this.providerId + ")";
        }
    }

    /**
     * Data-free singleton like Dismiss; it never equals an OpenHelpModal, because its equals is
     * identity and OpenHelpModal's equals accepts only OpenHelpModal objects.
     */
    public static final class OpenHelp extends SharingAction {
        public static final OpenHelp instance = new OpenHelp();

        private OpenHelp() {
            super(null);
        }
    }
}
