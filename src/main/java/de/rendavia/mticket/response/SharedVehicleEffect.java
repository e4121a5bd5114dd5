/*
 * Value types that describe one-off actions for a shared-vehicle screen: navigation, prompts,
 * modals, starting a booking and controlling vehicle refresh, each case carrying the data its
 * handler needs. A consumer tells the cases apart with instanceof and reads the payload through
 * getters. Data-carrying cases set final fields once in the constructor, after
 * Intrinsics.checkNotNullParameter has rejected null for each required argument. Their equals,
 * hashCode and toString derive from those fields, so two effects with equal payloads compare
 * equal. The five argument-free cases are single shared instances, and ShowStatus overrides
 * neither equals nor hashCode, so it compares by identity.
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
 * Closed set of one-shot actions; each case is a nested final class, the argument-free cases are
 * shared singletons, and the private constructor keeps other classes from extending it directly.
 */
public abstract class SharedVehicleEffect {

    /**
     * The base class holds no state, and every case runs this same empty initialization through
     * the marker constructor below.
     */
    private SharedVehicleEffect() {
    }

    // Subclasses pass a null marker to reach the private constructor.
    public SharedVehicleEffect(DefaultConstructorMarker marker) {
        // The marker carries no data; it only separates this public constructor from the private
        // one, so callers pass null.
        this();
    }

    /**
     * Wraps a single required ProviderRequirementRequest, and two instances are equal exactly when
     * their requests are equal.
     */
    public static final class CheckProviderRequirements extends SharedVehicleEffect {
        private final ProviderRequirementRequest request;

        /**
         * The data cases below share this shape: super(null), one checkNotNullParameter per
         * required reference argument, then plain field assignment. A constructed effect therefore
         * never holds null in a checked field.
         */
        public CheckProviderRequirements(ProviderRequirementRequest request) {
            // Null checks run before the super call, so a null argument fails with the parameter
            // name before any field is set.
            super(null);
            Intrinsics.checkNotNullParameter(request, "request");
            this.request = request;
        }

        public final ProviderRequirementRequest getRequest() {
            return this.request;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false here without a separate
            // null test, and a subclass can never match because this class is final.
            if (!(other instanceof CheckProviderRequirements)) {
                return false;
            }
            CheckProviderRequirements checkProviderRequirements = (CheckProviderRequirements) other;
            // areEqual is null-safe. It calls equals on the first value only when that value is
            // non-null, and it treats two nulls as equal. Both requests are non-null here, so this
            // reduces to request.equals(other.request).
            return Intrinsics.areEqual(this.request, checkProviderRequirements.request);
        }

        public int hashCode() {
            // The request is checked non-null in the constructor, so hashCode can call it without
            // a null guard.
            return this.request.hashCode();
        }

        /**
         * Concatenation turns the request into text through String.valueOf, so the request's own
         * toString decides what appears after request=.
         */
        public String toString() {
            return "CheckProviderRequirements(request=" + this.request + ")";
        }
    }

    /**
     * Pairs a required provider with a required vehicle. equals compares the provider first and,
     * through &&, compares the vehicle only if the providers already match.
     */
    public static final class LinkAccount extends SharedVehicleEffect {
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LinkAccount)) {
                return false;
            }
            LinkAccount linkAccount = (LinkAccount) other;
            return Intrinsics.areEqual(this.provider, linkAccount.provider) && Intrinsics.areEqual(this.vehicle, linkAccount.vehicle);
        }

        public int hashCode() {
            // Standard 31-multiplier combination: provider hash 2 and vehicle hash 5 give 2*31+5 =
            // 67, so swapping the two values changes the result.
            return (this.provider.hashCode() * 31) + this.vehicle.hashCode();
        }

        public String toString() {
            return "LinkAccount(provider=" + this.provider + ", vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Carries a vehicle, its manual sections and optional pricing. The list is stored by
     * reference, not copied, so if the caller later changes it, the change shows in equals,
     * hashCode and toString.
     */
    public static final class OpenHowItWorks extends SharedVehicleEffect {
        private final List<ManualSection> manualSections;
        private final VehiclePricing pricing;
        private final SharedVehicle vehicle;

        public OpenHowItWorks(SharedVehicle vehicle, List<ManualSection> manualSections, VehiclePricing pricing) {
            super(null);
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            Intrinsics.checkNotNullParameter(manualSections, "manualSections");
            this.vehicle = vehicle;
            this.manualSections = manualSections;
            // Pricing is the one field left unchecked, so it may be null; equals and hashCode
            // allow for that.
            this.pricing = pricing;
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenHowItWorks)) {
                return false;
            }
            OpenHowItWorks openHowItWorks = (OpenHowItWorks) other;
            // Using areEqual on pricing lets two instances whose pricing is null compare equal
            // instead of throwing a NullPointerException.
            return Intrinsics.areEqual(this.vehicle, openHowItWorks.vehicle) && Intrinsics.areEqual(this.manualSections, openHowItWorks.manualSections) && Intrinsics.areEqual(this.pricing, openHowItWorks.pricing);
        }

        /**
         * Example: vehicle hash 2, sections hash 3 and null pricing give ((2*31)+3)*31+0 = 2015.
         */
        public int hashCode() {
            // Vehicle and manualSections are folded in first, then the running sum is multiplied
            // by 31 once more to make room for pricing.
            int hashCode = ((this.vehicle.hashCode() * 31) + this.manualSections.hashCode()) * 31;
            VehiclePricing vehiclePricing = this.pricing;
            // A null pricing adds 0, matching equals, where two null pricings count as equal.
            return hashCode + (vehiclePricing == null ? 0 : vehiclePricing.hashCode());
        }

        public String toString() {
            return "OpenHowItWorks(vehicle=" + this.vehicle + ", manualSections=" + this.manualSections + ", pricing=" + this.pricing + ")";
        }
    }

    /**
     * Holds one required phone number string. Equality and hash follow String exactly, so two
     * numbers that differ only in spacing or formatting are different effects.
     */
    public static final class OpenSupportInfo extends SharedVehicleEffect {
        private final String phoneNumber;

        /**
         * The parameter and the label in toString are spelled phoneNUmber while the field is
         * phoneNumber; toString prints the label as it stands.
         */
        public OpenSupportInfo(String phoneNUmber) {
            super(null);
            // The null-check message uses the parameter name as written, so a null argument is
            // reported as phoneNUmber.
            Intrinsics.checkNotNullParameter(phoneNUmber, "phoneNUmber");
            this.phoneNumber = phoneNUmber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public boolean equals(Object other) {
            // && binds tighter than ||, so this reads as identity, or else the same type with an
            // equal phone number.
            return this == other || (other instanceof OpenSupportInfo) && Intrinsics.areEqual(this.phoneNumber, ((OpenSupportInfo) other).phoneNumber);
        }

        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        public String toString() {
            return "OpenSupportInfo(phoneNUmber=" + this.phoneNumber + ")";
        }
    }

    /**
     * Holds the FAQ address as a plain string. Only non-null is enforced, and nothing here checks
     * the string's format.
     */
    public static final class OpenFaq extends SharedVehicleEffect {
        private final String faqUrl;

        public OpenFaq(String faqUrl) {
            super(null);
            Intrinsics.checkNotNullParameter(faqUrl, "faqUrl");
            this.faqUrl = faqUrl;
        }

        public final String getFaqUrl() {
            return this.faqUrl;
        }

        /**
         * Same one-expression form as OpenSupportInfo: identity short-circuits, then the type
         * check guards the cast before the strings are compared.
         */
        public boolean equals(Object other) {
            return this == other || (other instanceof OpenFaq) && Intrinsics.areEqual(this.faqUrl, ((OpenFaq) other).faqUrl);
        }

        public int hashCode() {
            return this.faqUrl.hashCode();
        }

        public String toString() {
            return "OpenFaq(faqUrl=" + this.faqUrl + ")";
        }
    }

    /** Stop reloading the vehicle. */
    public static final class StopPolling extends SharedVehicleEffect {
        /**
         * Carries no data, so one shared instance stands for every use and identity comparison is
         * enough.
         */
        public static final StopPolling instance = new StopPolling();

        /**
         * Private, so ordinary code cannot create a second StopPolling with new, and a handler can
         * test with == against instance.
         */
        private StopPolling() {
            super(null);
        }
    }

    /**
     * Carries two requirement flags and the vehicle. The flags are primitive booleans, so they
     * need no null check and equals compares them directly with ==.
     */
    public static final class PromptToConfirmUnlock extends SharedVehicleEffect {
        private final boolean requiresDrivingLicence;
        private final boolean requiresHelmet;
        private final SharedVehicle vehicle;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PromptToConfirmUnlock)) {
                return false;
            }
            PromptToConfirmUnlock promptToConfirmUnlock = (PromptToConfirmUnlock) other;
            // The cheap boolean comparisons run before areEqual on the vehicle, and && stops at
            // the first false.
            return this.requiresDrivingLicence == promptToConfirmUnlock.requiresDrivingLicence && this.requiresHelmet == promptToConfirmUnlock.requiresHelmet && Intrinsics.areEqual(this.vehicle, promptToConfirmUnlock.vehicle);
        }

        public int hashCode() {
            // Booleans hash as 1 for true and 0 for false; both flags are folded in before the
            // vehicle.
            boolean drivingLicence = this.requiresDrivingLicence;
            int i = 1;
            if (drivingLicence) {
                drivingLicence = true;
            }
            boolean helmet = this.requiresHelmet;
            if (!helmet) {
                // When helmet is false, i becomes 0; when true, it stays 1.
                i = helmet ? 1 : 0;
            }
            // Example: licence true, helmet false, vehicle hash 7 gives ((1*31)+0)*31+7 = 968.
            return ((((drivingLicence ? 1 : 0) * 31) + i) * 31) + this.vehicle.hashCode();
        }

        public String toString() {
            return "PromptToConfirmUnlock(requiresDrivingLicence=" + this.requiresDrivingLicence + ", requiresHelmet=" + this.requiresHelmet + ", vehicle=" + this.vehicle + ")";
        }

        /**
         * The constructor sits after the methods in this class, which does not change behavior.
         * Only the vehicle is null-checked, because the flags cannot be null.
         */
        public PromptToConfirmUnlock(boolean requiresDrivingLicence, boolean requiresHelmet, SharedVehicle vehicle) {
            super(null);
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            this.requiresDrivingLicence = requiresDrivingLicence;
            this.requiresHelmet = requiresHelmet;
            this.vehicle = vehicle;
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
    }

    /**
     * Holds only a required vehicle, so its hashCode is the vehicle's hashCode unchanged.
     */
    public static final class PromptToConfirmReservation extends SharedVehicleEffect {
        private final SharedVehicle vehicle;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only the vehicle takes part in equality; two prompts for equal vehicles are equal.
            return (other instanceof PromptToConfirmReservation) && Intrinsics.areEqual(this.vehicle, ((PromptToConfirmReservation) other).vehicle);
        }

        public int hashCode() {
            return this.vehicle.hashCode();
        }

        public String toString() {
            return "PromptToConfirmReservation(vehicle=" + this.vehicle + ")";
        }

        public PromptToConfirmReservation(SharedVehicle vehicle) {
            super(null);
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            this.vehicle = vehicle;
        }
    }

    /**
     * Pairs the required provider requirements with a required vehicle type. Both are checked
     * non-null in the constructor.
     */
    public static final class FulfillRequirements extends SharedVehicleEffect {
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FulfillRequirements)) {
                return false;
            }
            FulfillRequirements fulfillRequirements = (FulfillRequirements) other;
            // vehicleType is compared by reference with ==, as the hash uses its identity-based
            // hashCode.
            return Intrinsics.areEqual(this.providerWithRequirements, fulfillRequirements.providerWithRequirements) && this.vehicleType == fulfillRequirements.vehicleType;
        }

        public int hashCode() {
            // Example: provider-requirements hash 4 and type hash 9 give 4*31+9 = 133.
            return (this.providerWithRequirements.hashCode() * 31) + this.vehicleType.hashCode();
        }

        public String toString() {
            return "FulfillRequirements(providerWithRequirements=" + this.providerWithRequirements + ", vehicleType=" + this.vehicleType + ")";
        }
    }

    /**
     * Wraps required sustainability source details. equals, hashCode and toString all delegate to
     * that one object.
     */
    public static final class ShowSustainabilitySourceDetails extends SharedVehicleEffect {
        private final SustainabilitySourceDetails sourceDetails;

        public ShowSustainabilitySourceDetails(SustainabilitySourceDetails sourceDetails) {
            super(null);
            Intrinsics.checkNotNullParameter(sourceDetails, "sourceDetails");
            this.sourceDetails = sourceDetails;
        }

        public final SustainabilitySourceDetails getSourceDetails() {
            return this.sourceDetails;
        }

        public boolean equals(Object other) {
            return this == other || ((other instanceof ShowSustainabilitySourceDetails) && Intrinsics.areEqual(this.sourceDetails, ((ShowSustainabilitySourceDetails) other).sourceDetails));
        }

        public int hashCode() {
            return this.sourceDetails.hashCode();
        }

        public String toString() {
            // The toString label ends in Modal and does not match the class name.
            return "ShowSustainabilitySourceDetailsModal(sourceDetails=" + this.sourceDetails + ")";
        }
    }

    /**
     * Has the same shape as LinkAccount, a provider plus a vehicle, but is a separate final class.
     * The instanceof check keeps a LinkAccount and a ShowFinishRegistrationSteps with equal fields
     * from comparing equal.
     */
    public static final class ShowFinishRegistrationSteps extends SharedVehicleEffect {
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowFinishRegistrationSteps)) {
                return false;
            }
            ShowFinishRegistrationSteps showFinishRegistrationSteps = (ShowFinishRegistrationSteps) other;
            return Intrinsics.areEqual(this.provider, showFinishRegistrationSteps.provider) && Intrinsics.areEqual(this.vehicle, showFinishRegistrationSteps.vehicle);
        }

        public int hashCode() {
            // A LinkAccount with the same provider and vehicle yields the same hash. That is
            // allowed, because equals still tells the two classes apart.
            return (this.provider.hashCode() * 31) + this.vehicle.hashCode();
        }

        public String toString() {
            return "ShowFinishRegistrationSteps(provider=" + this.provider + ", vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Unlike its siblings this class is not final, defines no equals or hashCode, and so compares
     * by identity.
     */
    public static class ShowStatus extends SharedVehicleEffect {
        /**
         * Set once in the constructor after the null check. Because equality is by identity,
         * deduplicating effects by equals would never merge two separate ShowStatus objects, even
         * when they carry the same status.
         */
        private final Status status;

        /**
         * Unlike the other getters this one is not final and the class is open, so a subclass may
         * override what getStatus returns.
         */
        public Status getStatus() {
            return this.status;
        }

        public ShowStatus(Status status) {
            // The super call comes before the null check here, the reverse of the other
            // constructors.
            super(null);
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }
    }

    /**
     * Holds a provider id string and the onboarding ManualSection. Both are required and both take
     * part in equals and hashCode.
     */
    public static final class OpenProviderOnboarding extends SharedVehicleEffect {
        private final String providerId;
        private final ManualSection providerOnboarding;

        public OpenProviderOnboarding(String providerId, ManualSection providerOnboarding) {
            super(null);
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(providerOnboarding, "providerOnboarding");
            this.providerId = providerId;
            this.providerOnboarding = providerOnboarding;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final ManualSection getProviderOnboarding() {
            return this.providerOnboarding;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenProviderOnboarding)) {
                return false;
            }
            OpenProviderOnboarding openProviderOnboarding = (OpenProviderOnboarding) other;
            return Intrinsics.areEqual(this.providerId, openProviderOnboarding.providerId) && Intrinsics.areEqual(this.providerOnboarding, openProviderOnboarding.providerOnboarding);
        }

        public int hashCode() {
            // The id is folded first and multiplied by 31, so the same two values give one fixed
            // hash, and the order of the fields matters to it.
            return (this.providerId.hashCode() * 31) + this.providerOnboarding.hashCode();
        }

        public String toString() {
            return "OpenProviderOnboarding(providerId=" + this.providerId + ", providerOnboarding=" + this.providerOnboarding + ")";
        }
    }

    /**
     * Bundles the FAQ, the support info, a provider id and a vehicle id, all required, with an
     * optional product name.
     */
    public static final class OpenHelpModal extends SharedVehicleEffect {
        private final Faq faq;
        private final String productName;
        private final String providerId;
        private final SupportInfo supportInfo;
        private final String vehicleId;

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
            // productName is the one optional field; the other four are checked non-null.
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenHelpModal)) {
                return false;
            }
            OpenHelpModal openHelpModal = (OpenHelpModal) other;
            // The fields are compared in constructor order. A null productName equals only another
            // null productName, because areEqual(null, x) is true just when x is null.
            return Intrinsics.areEqual(this.faq, openHelpModal.faq) && Intrinsics.areEqual(this.supportInfo, openHelpModal.supportInfo) && Intrinsics.areEqual(this.providerId, openHelpModal.providerId) && Intrinsics.areEqual(this.vehicleId, openHelpModal.vehicleId) && Intrinsics.areEqual(this.productName, openHelpModal.productName);
        }

        public int hashCode() {
            // The four required fields are folded in order faq, supportInfo, providerId,
            // vehicleId, then the nullable productName is added after a final *31.
            int hashCode = ((((((this.faq.hashCode() * 31) + this.supportInfo.hashCode()) * 31) + this.providerId.hashCode()) * 31) + this.vehicleId.hashCode()) * 31;
            // Example: hashes of 1 for each required field and a null productName give
            // ((((1*31+1)*31+1)*31+1)*31)+0 = 954304. Larger hashes overflow and wrap in int
            // arithmetic, which still yields a consistent hash.
            String str = this.productName;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            return "OpenHelpModal(faq=" + this.faq + ", supportInfo=" + this.supportInfo + ", providerId=" + this.providerId + ", vehicleId=" + this.vehicleId + ", productName=" + this.productName + ")";
        }
    }

    /**
     * Names the vehicle to refresh by a provider id and a vehicle id, both required strings.
     */
    public static final class RestartVehicleRefresh extends SharedVehicleEffect {
        private final String providerId;
        private final String vehicleId;

        public RestartVehicleRefresh(String providerId, String vehicleId) {
            super(null);
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
            this.providerId = providerId;
            this.vehicleId = vehicleId;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final String getVehicleId() {
            return this.vehicleId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RestartVehicleRefresh)) {
                return false;
            }
            RestartVehicleRefresh restartVehicleRefresh = (RestartVehicleRefresh) other;
            return Intrinsics.areEqual(this.providerId, restartVehicleRefresh.providerId) && Intrinsics.areEqual(this.vehicleId, restartVehicleRefresh.vehicleId);
        }

        public int hashCode() {
            // The order matters. Ids "a" (97) and "b" (98) give 97*31+98 = 3105, while the swapped
            // pair gives 98*31+97 = 3135.
            return (this.providerId.hashCode() * 31) + this.vehicleId.hashCode();
        }

        public String toString() {
            return "RestartVehicleRefresh(providerId=" + this.providerId + ", vehicleId=" + this.vehicleId + ")";
        }
    }

    /**
     * Wraps a required ProviderPaymentMethodState, and equality and hash delegate entirely to it.
     */
    public static final class ShowProviderPaymentMethod extends SharedVehicleEffect {
        private final ProviderPaymentMethodState paymentMethodState;

        public ShowProviderPaymentMethod(ProviderPaymentMethodState paymentMethodState) {
            super(null);
            Intrinsics.checkNotNullParameter(paymentMethodState, "paymentMethodState");
            this.paymentMethodState = paymentMethodState;
        }

        public final ProviderPaymentMethodState getPaymentMethodState() {
            return this.paymentMethodState;
        }

        public boolean equals(Object other) {
            return this == other || ((other instanceof ShowProviderPaymentMethod) && Intrinsics.areEqual(this.paymentMethodState, ((ShowProviderPaymentMethod) other).paymentMethodState));
        }

        public int hashCode() {
            return this.paymentMethodState.hashCode();
        }

        public String toString() {
            // The toString label carries a Modal suffix that is not in the class name.
            return "ShowProviderPaymentMethodModal(paymentMethodState=" + this.paymentMethodState + ")";
        }
    }

    public static final class ShowTrialEndedPaymentMethod extends SharedVehicleEffect {
        private final PaymentMethod paymentMethod;

        /**
         * The parameter is named method, so a null argument is reported under that name, while the
         * field and getter use paymentMethod.
         */
        public ShowTrialEndedPaymentMethod(PaymentMethod method) {
            super(null);
            Intrinsics.checkNotNullParameter(method, "method");
            this.paymentMethod = method;
        }

        public final PaymentMethod getPaymentMethod() {
            return this.paymentMethod;
        }

        public boolean equals(Object other) {
            return this == other || ((other instanceof ShowTrialEndedPaymentMethod) && Intrinsics.areEqual(this.paymentMethod, ((ShowTrialEndedPaymentMethod) other).paymentMethod));
        }

        public int hashCode() {
            return this.paymentMethod.hashCode();
        }

        public String toString() {
            // The label says Details and names the field method rather than paymentMethod.
            return "ShowTrialEndedPaymentMethodDetails(method=" + this.paymentMethod + ")";
        }
    }

    /**
     * Pairs a booking with an OnDemandVehicleResponse. Both are required and both must match for
     * equals.
     */
    public static final class OpenBooking extends SharedVehicleEffect {
        private final SharingBooking booking;
        private final OnDemandVehicleResponse response;

        public OpenBooking(SharingBooking booking, OnDemandVehicleResponse response) {
            super(null);
            Intrinsics.checkNotNullParameter(booking, "booking");
            Intrinsics.checkNotNullParameter(response, "response");
            this.booking = booking;
            this.response = response;
        }

        public final SharingBooking getBooking() {
            return this.booking;
        }

        public final OnDemandVehicleResponse getResponse() {
            return this.response;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenBooking)) {
                return false;
            }
            OpenBooking openBooking = (OpenBooking) other;
            return Intrinsics.areEqual(this.booking, openBooking.booking) && Intrinsics.areEqual(this.response, openBooking.response);
        }

        public int hashCode() {
            // Example: booking hash 10 and response hash 1 give 10*31+1 = 311.
            return (this.booking.hashCode() * 31) + this.response.hashCode();
        }

        public String toString() {
            return "OpenBooking(booking=" + this.booking + ", response=" + this.response + ")";
        }
    }

    /**
     * Describes a booking request: the three required values identify what to book and how, and
     * the four nullable ones are passed along when present.
     */
    public static final class StartBooking extends SharedVehicleEffect {
        private final SharingBookingAction bookingAction;
        private final String paymentMethodId;
        private final String providerId;
        private final String providerPaymentMethodId;
        private final String tripPurposeId;
        private final LatLng userLocation;
        private final SharedVehicle vehicle;

        /**
         * Only providerId, vehicle and bookingAction are required; both payment ids, userLocation
         * and tripPurposeId may be null.
         */
        public StartBooking(String providerId, SharedVehicle vehicle, SharingBookingAction bookingAction, String providerPaymentMethodId, String paymentMethodId, LatLng userLocation, String tripPurposeId) {
            super(null);
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            Intrinsics.checkNotNullParameter(bookingAction, "bookingAction");
            this.providerId = providerId;
            this.vehicle = vehicle;
            this.bookingAction = bookingAction;
            this.providerPaymentMethodId = providerPaymentMethodId;
            this.paymentMethodId = paymentMethodId;
            this.userLocation = userLocation;
            this.tripPurposeId = tripPurposeId;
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
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartBooking)) {
                return false;
            }
            StartBooking startBooking = (StartBooking) other;
            // bookingAction is compared with ==, while the nullable fields go through areEqual,
            // which treats two nulls as equal.
            return Intrinsics.areEqual(this.providerId, startBooking.providerId) && Intrinsics.areEqual(this.vehicle, startBooking.vehicle) && this.bookingAction == startBooking.bookingAction && Intrinsics.areEqual(this.providerPaymentMethodId, startBooking.providerPaymentMethodId) && Intrinsics.areEqual(this.paymentMethodId, startBooking.paymentMethodId) && Intrinsics.areEqual(this.userLocation, startBooking.userLocation) && Intrinsics.areEqual(this.tripPurposeId, startBooking.tripPurposeId);
        }

        public int hashCode() {
            // Each nullable field adds 0 when null; the running hash is multiplied by 31 before
            // every next field, so field order matters.
            int hashCode = ((((this.providerId.hashCode() * 31) + this.vehicle.hashCode()) * 31) + this.bookingAction.hashCode()) * 31;
            String providerPaymentMethodId = this.providerPaymentMethodId;
            // Example: with running hash h, a null providerPaymentMethodId gives (h+0)*31. A null
            // still shifts every later field by a factor of 31, so it is not simply skipped.
            int hashCode2 = (hashCode + (providerPaymentMethodId == null ? 0 : providerPaymentMethodId.hashCode())) * 31;
            String paymentMethodId = this.paymentMethodId;
            int hashCode3 = (hashCode2 + (paymentMethodId == null ? 0 : paymentMethodId.hashCode())) * 31;
            LatLng userLocation = this.userLocation;
            int hashCode4 = (hashCode3 + (userLocation == null ? 0 : userLocation.hashCode())) * 31;
            String tripPurposeId = this.tripPurposeId;
            // The last term adds no trailing *31.
            return hashCode4 + (tripPurposeId != null ? tripPurposeId.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "StartBooking(providerId=" + this.providerId + ", vehicle=" + this.vehicle + ", bookingAction=" + this.bookingAction + ", providerPaymentMethodId=" + this.providerPaymentMethodId + ", paymentMethodId=" + this.paymentMethodId + ", userLocation=" + this.userLocation + ", tripPurposeId=" + this.tripPurposeId + ")";
        }
    }

    /**
     * Holds a required provider name string, and equality follows that string exactly.
     */
    public static final class ShowIneligibleError extends SharedVehicleEffect {
        private final String providerName;

        public ShowIneligibleError(String providerName) {
            super(null);
            Intrinsics.checkNotNullParameter(providerName, "providerName");
            this.providerName = providerName;
        }

        public final String getProviderName() {
            return this.providerName;
        }

        public boolean equals(Object other) {
            // Same one-expression equals as the other single-field cases: identity first, then the
            // type check guards the cast before the names are compared.
            return this == other || (other instanceof ShowIneligibleError) && Intrinsics.areEqual(this.providerName, ((ShowIneligibleError) other).providerName);
        }

        public int hashCode() {
            return this.providerName.hashCode();
        }

        public String toString() {
            return "ShowIneligibleError(providerName=" + this.providerName + ")";
        }
    }

    public static final class Back extends SharedVehicleEffect {
        /**
         * Singleton with no payload, like StopPolling, Dismiss and OpenPaymentMethods; compared by identity.
         */
        public static final Back instance = new Back();

        /**
         * Private, so instance is the only Back that ordinary code can obtain.
         */
        private Back() {
            super(null);
        }
    }

    public static final class Dismiss extends SharedVehicleEffect {
        /**
         * Only one Dismiss exists, and without an equals override, comparison by identity matches
         * every use.
         */
        public static final Dismiss instance = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /** Open the sign-in greeting, with the vehicle screen as its target. */
    public static final class SignIn extends SharedVehicleEffect {
        /**
         * Created once at class initialization and shared by every use, like the other
         * payload-free cases.
         */
        public static final SignIn instance = new SignIn();

        private SignIn() {
            super(null);
        }
    }

    /** Open the user's own payment methods. */
    public static final class OpenPaymentMethods extends SharedVehicleEffect {
        /**
         * Shared single instance, and the private constructor below keeps it the only one.
         */
        public static final OpenPaymentMethods instance = new OpenPaymentMethods();

        private OpenPaymentMethods() {
            super(null);
        }
    }

    /**
     * Holds two required strings of the same type: aboutData and providerId.
     */
    public static final class NavigateToAboutProvider extends SharedVehicleEffect {
        private final String aboutData;
        private final String providerId;

        /**
         * aboutData comes first here and in equals and hashCode. Because both parameters are
         * String, passing them in the wrong order still compiles but builds a different effect.
         */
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToAboutProvider)) {
                return false;
            }
            NavigateToAboutProvider navigateToAboutProvider = (NavigateToAboutProvider) other;
            return Intrinsics.areEqual(this.aboutData, navigateToAboutProvider.aboutData) && Intrinsics.areEqual(this.providerId, navigateToAboutProvider.providerId);
        }

        public int hashCode() {
            return (this.aboutData.hashCode() * 31) + this.providerId.hashCode();
        }

        public String toString() {
            return "NavigateToAboutProvider(aboutData=" + this.aboutData + ", providerId=" + this.providerId + ")";
        }
    }

    /**
     * Holds the selected trip purpose and the list of purposes to choose from. Nothing here checks
     * that the selected purpose is one of the list's elements.
     */
    public static final class ShowTripPurposeSelect extends SharedVehicleEffect {
        private final List<TripPurpose> purposeList;
        private final TripPurpose selectedTripPurpose;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowTripPurposeSelect)) {
                return false;
            }
            ShowTripPurposeSelect showTripPurposeSelect = (ShowTripPurposeSelect) other;
            // selectedTripPurpose is compared before the list, the reverse of constructor order;
            // the result is the same either way.
            return Intrinsics.areEqual(this.selectedTripPurpose, showTripPurposeSelect.selectedTripPurpose) && Intrinsics.areEqual(this.purposeList, showTripPurposeSelect.purposeList);
        }

        public int hashCode() {
            // The selected purpose is folded first and the list second, so for a standard List the
            // hash changes when the element order changes.
            return (this.selectedTripPurpose.hashCode() * 31) + this.purposeList.hashCode();
        }

        public String toString() {
            // The toString label differs from the class name.
            return "ShowChangeTripPurposeSelectModal(selectedTripPurpose=" + this.selectedTripPurpose + ", purposeList=" + this.purposeList + ")";
        }

        /**
         * Both arguments are required. The list is stored by reference, as in OpenHowItWorks, so
         * if the caller later changes it, the change shows in this effect's equality and text.
         */
        public ShowTripPurposeSelect(TripPurpose selectedTripPurpose, List<TripPurpose> purposeList) {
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
    }
}
