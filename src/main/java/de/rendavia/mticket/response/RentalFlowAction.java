/*
 * Models each action the rental flow can emit as a final-field value object nested in one abstract
 * base, so a handler can branch on the concrete subclass and read its payload through getters.
 * Constructors pass each required argument to Checks.checkParameterNotNull with its name. The
 * hashCode methods call hashCode on those required fields without a null guard, while optional
 * fields fall back to 0. Most subclasses define field-wise equals, a 31-based hashCode and a
 * toString listing every field. Dismiss and Reset are payload-free singletons, and ShowStatus
 * keeps Object's identity-based equality.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderRequirementRequest;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.VehicleType;
import com.vallato.networking.Status;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The private no-arg constructor is reached through the public marker constructor, and every
 * nested subclass passes null for the marker because its value is never read.
 */
public abstract class RentalFlowAction {
    private RentalFlowAction() {
    }

    // Used by the subclasses; the marker argument is ignored.
    public RentalFlowAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries one ProviderRequirementRequest, and equality and hash depend on it alone, so two
     * actions built from equal requests compare equal.
     */
    public static final class CheckProviderRequirements extends RentalFlowAction {
        private final ProviderRequirementRequest request;

        public CheckProviderRequirements(ProviderRequirementRequest request) {
            // Java requires super(null) to come first, so the null check below runs only after the
            // base constructor has finished.
            super(null);
            // The name string identifies the argument to Checks; hashCode below calls
            // request.hashCode() directly and so relies on this field being non-null.
            Checks.checkParameterNotNull(request, "request");
            this.request = request;
        }

        public final ProviderRequirementRequest getRequest() {
            return this.request;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // An argument of any other class, including null, fails the instanceof test and yields
            // false before any field is compared.
            return !(other instanceof CheckProviderRequirements) ? false : Checks.areEqual(this.request, ((CheckProviderRequirements) other).request);
        }

        public int hashCode() {
            // Delegates straight to the request's hash, which stays consistent with equals because
            // equals compares only this field.
            return this.request.hashCode();
        }

        public String toString() {
            return "CheckProviderRequirements(request=" + this.request + ")";
        }
    }

    /**
     * Payload-free action shared through INSTANCE. It has no equals override and so compares by
     * identity; the private constructor means no second instance can be made outside
     * RentalFlowAction.
     */
    public static final class Dismiss extends RentalFlowAction {
        /**
         * Created eagerly when Dismiss is initialized; code comparing actions against Dismiss
         * should use this object.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /**
     * Pairs a ProviderWithRequirements with a VehicleType, and both are required and both take
     * part in equals, hashCode and toString.
     */
    public static final class FulfillRequirements extends RentalFlowAction {
        private final ProviderWithRequirements providerWithRequirements;
        private final VehicleType vehicleType;

        public FulfillRequirements(ProviderWithRequirements providerWithRequirements, VehicleType vehicleType) {
            super(null);
            Checks.checkParameterNotNull(providerWithRequirements, "providerWithRequirements");
            Checks.checkParameterNotNull(vehicleType, "vehicleType");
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
            if (Checks.areEqual(this.providerWithRequirements, fulfillRequirements.providerWithRequirements)) {
                // vehicleType is compared by reference with ==, unlike providerWithRequirements,
                // so this is true only when both actions hold the very same VehicleType object.
                return this.vehicleType == fulfillRequirements.vehicleType;
            }
            return false;
        }

        public int hashCode() {
            // A 31-based combination with providerWithRequirements as the first element; for
            // example, hashes 2 and 5 give 2 * 31 + 5 = 67, and larger values wrap silently on int
            // overflow.
            return this.vehicleType.hashCode() + (this.providerWithRequirements.hashCode() * 31);
        }

        public String toString() {
            return "FulfillRequirements(providerWithRequirements=" + this.providerWithRequirements + ", vehicleType=" + this.vehicleType + ")";
        }
    }

    /**
     * Same shape as FulfillRequirements but with a bare Provider: provider goes through
     * Checks.areEqual and vehicleType is compared by reference.
     */
    public static final class LinkAccount extends RentalFlowAction {
        private final Provider provider;
        private final VehicleType vehicleType;

        public LinkAccount(Provider provider, VehicleType vehicleType) {
            super(null);
            Checks.checkParameterNotNull(provider, "provider");
            Checks.checkParameterNotNull(vehicleType, "vehicleType");
            this.provider = provider;
            this.vehicleType = vehicleType;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LinkAccount)) {
                return false;
            }
            LinkAccount linkAccount = (LinkAccount) other;
            if (Checks.areEqual(this.provider, linkAccount.provider)) {
                // Reached only when the providers already match; the && order means vehicleType is
                // never looked at for differing providers.
                return this.vehicleType == linkAccount.vehicleType;
            }
            return false;
        }

        public int hashCode() {
            // Uses exactly the two fields equals compares, so equal actions hash alike; for
            // example, provider hash 10 and vehicleType hash 1 give 10 * 31 + 1 = 311.
            return this.vehicleType.hashCode() + (this.provider.hashCode() * 31);
        }

        public String toString() {
            return "LinkAccount(provider=" + this.provider + ", vehicleType=" + this.vehicleType + ")";
        }
    }

    /**
     * Wraps a single required RentalVehicle; equality and hashing defer entirely to that vehicle's
     * own equals and hashCode.
     */
    public static final class MarkOnboardingCompletion extends RentalFlowAction {
        private final RentalVehicle vehicle;

        public MarkOnboardingCompletion(RentalVehicle vehicle) {
            super(null);
            Checks.checkParameterNotNull(vehicle, "vehicle");
            this.vehicle = vehicle;
        }

        public final RentalVehicle getVehicle() {
            return this.vehicle;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test is on this exact class, so a PromptToConfirmReservation holding
            // the same vehicle is still unequal.
            return !(other instanceof MarkOnboardingCompletion) ? false : Checks.areEqual(this.vehicle, ((MarkOnboardingCompletion) other).vehicle);
        }

        public int hashCode() {
            return this.vehicle.hashCode();
        }

        public String toString() {
            return "MarkOnboardingCompletion(vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * Single-field action around a required RentalBooking, equal to another only when
     * Checks.areEqual accepts the two bookings.
     */
    public static final class OpenBookingNotifyBookingCreated extends RentalFlowAction {
        private final RentalBooking booking;

        public OpenBookingNotifyBookingCreated(RentalBooking booking) {
            super(null);
            Checks.checkParameterNotNull(booking, "booking");
            this.booking = booking;
        }

        public final RentalBooking getBooking() {
            return this.booking;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof OpenBookingNotifyBookingCreated) ? false : Checks.areEqual(this.booking, ((OpenBookingNotifyBookingCreated) other).booking);
        }

        public int hashCode() {
            return this.booking.hashCode();
        }

        public String toString() {
            return "OpenBookingNotifyBookingCreated(booking=" + this.booking + ")";
        }
    }

    /**
     * Holds a URL as a plain String. The constructor checks it for null only, so an empty or
     * malformed string is stored and returned as given.
     */
    public static final class OpenFaq extends RentalFlowAction {
        private final String faqUrl;

        public OpenFaq(String faqUrl) {
            super(null);
            Checks.checkParameterNotNull(faqUrl, "faqUrl");
            this.faqUrl = faqUrl;
        }

        public final String getFaqUrl() {
            return this.faqUrl;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof OpenFaq) ? false : Checks.areEqual(this.faqUrl, ((OpenFaq) other).faqUrl);
        }

        public int hashCode() {
            return this.faqUrl.hashCode();
        }

        public String toString() {
            return "OpenFaq(faqUrl=" + this.faqUrl + ")";
        }
    }

    /**
     * Bundles four required values plus productName, which may be null because the constructor
     * never checks it.
     */
    public static final class OpenHelpModal extends RentalFlowAction {
        private final Faq faq;
        private final String productName;
        private final String providerId;
        private final SupportInfo supportInfo;
        private final String vehicleId;

        /**
         * The parameter order (faq, supportInfo, providerId, vehicleId, productName) differs from
         * the field declaration order; equals, hashCode and toString all follow the parameter
         * order.
         */
        public OpenHelpModal(Faq faq, SupportInfo supportInfo, String providerId, String vehicleId, String productName) {
            super(null);
            Checks.checkParameterNotNull(faq, "faq");
            Checks.checkParameterNotNull(supportInfo, "supportInfo");
            Checks.checkParameterNotNull(providerId, "providerId");
            Checks.checkParameterNotNull(vehicleId, "vehicleId");
            this.faq = faq;
            this.supportInfo = supportInfo;
            this.providerId = providerId;
            this.vehicleId = vehicleId;
            // Stored without a check, so getProductName can return null and hashCode and equals
            // must cope with that.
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
            // Fields are compared in parameter order with short-circuit &&, so the first mismatch
            // ends the comparison; productName goes through Checks.areEqual like the others, which
            // also covers a null productName on either side.
            if (Checks.areEqual(this.faq, openHelpModal.faq) && Checks.areEqual(this.supportInfo, openHelpModal.supportInfo) && Checks.areEqual(this.providerId, openHelpModal.providerId) && Checks.areEqual(this.vehicleId, openHelpModal.vehicleId)) {
                return Checks.areEqual(this.productName, openHelpModal.productName);
            }
            return false;
        }

        public int hashCode() {
            // Folds the fields in parameter order as h = h * 31 + next, with a null productName
            // adding 0. For example, hashes 1, 1, 1, 1 and a null name give ((1*31+1)*31+1)*31+1 =
            // 30784, then 30784 * 31 + 0 = 954304.
            return (this.productName == null ? 0 : this.productName.hashCode()) + ((this.vehicleId.hashCode() + ((this.providerId.hashCode() + ((this.supportInfo.hashCode() + (this.faq.hashCode() * 31)) * 31)) * 31)) * 31);
        }

        public String toString() {
            return "OpenHelpModal(faq=" + this.faq + ", supportInfo=" + this.supportInfo + ", providerId=" + this.providerId + ", vehicleId=" + this.vehicleId + ", productName=" + this.productName + ")";
        }
    }

    /**
     * Carries a vehicle, its list of ManualSection and optional pricing; the list is kept by
     * reference as passed, and its equality uses the List contract's element-wise equals.
     */
    public static final class OpenHowItWorks extends RentalFlowAction {
        private final List<ManualSection> manualSections;
        private final VehiclePricing pricing;
        private final RentalVehicle vehicle;

        public OpenHowItWorks(RentalVehicle vehicle, List<ManualSection> manualSections, VehiclePricing pricing) {
            super(null);
            Checks.checkParameterNotNull(vehicle, "vehicle");
            Checks.checkParameterNotNull(manualSections, "manualSections");
            this.vehicle = vehicle;
            this.manualSections = manualSections;
            // pricing is not null-checked. hashCode maps a null pricing to 0, and Checks.areEqual
            // compares it like the other fields.
            this.pricing = pricing;
        }

        public final List<ManualSection> getManualSections() {
            return this.manualSections;
        }

        public final VehiclePricing getPricing() {
            return this.pricing;
        }

        public final RentalVehicle getVehicle() {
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
            if (Checks.areEqual(this.vehicle, openHowItWorks.vehicle) && Checks.areEqual(this.manualSections, openHowItWorks.manualSections)) {
                return Checks.areEqual(this.pricing, openHowItWorks.pricing);
            }
            return false;
        }

        public int hashCode() {
            // The vehicle hash times 31 plus the list hash, scaled by 31 once more to make room
            // for pricing; for example, vehicle 2, list 3 and null pricing give (2 * 31 + 3) * 31
            // + 0 = 2015.
            int result = (this.manualSections.hashCode() + (this.vehicle.hashCode() * 31)) * 31;
            VehiclePricing vehiclePricing = this.pricing;
            return result + (vehiclePricing == null ? 0 : vehiclePricing.hashCode());
        }

        public String toString() {
            return "OpenHowItWorks(vehicle=" + this.vehicle + ", manualSections=" + this.manualSections + ", pricing=" + this.pricing + ")";
        }
    }

    /**
     * Holds one required PaymentMethod; the constructor parameter is called method while the field
     * and getter use paymentMethod.
     */
    public static final class OpenPaymentMethodDetails extends RentalFlowAction {
        private final PaymentMethod paymentMethod;

        public OpenPaymentMethodDetails(PaymentMethod method) {
            super(null);
            // The name passed to the check is "method", the parameter's name, not the field's.
            Checks.checkParameterNotNull(method, "method");
            this.paymentMethod = method;
        }

        public final PaymentMethod getPaymentMethod() {
            return this.paymentMethod;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof OpenPaymentMethodDetails) ? false : Checks.areEqual(this.paymentMethod, ((OpenPaymentMethodDetails) other).paymentMethod);
        }

        public int hashCode() {
            return this.paymentMethod.hashCode();
        }

        public String toString() {
            // The label reads method=, matching the constructor parameter rather than the field
            // name.
            return "OpenPaymentMethodDetails(method=" + this.paymentMethod + ")";
        }
    }

    /**
     * Pairs a provider id string with a ManualSection; both must be non-null and both take part in
     * equals and hashCode.
     */
    public static final class OpenProviderOnboarding extends RentalFlowAction {
        private final String providerId;
        private final ManualSection providerOnboarding;

        public OpenProviderOnboarding(String providerId, ManualSection providerOnboarding) {
            super(null);
            Checks.checkParameterNotNull(providerId, "providerId");
            Checks.checkParameterNotNull(providerOnboarding, "providerOnboarding");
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
            if (Checks.areEqual(this.providerId, openProviderOnboarding.providerId)) {
                return Checks.areEqual(this.providerOnboarding, openProviderOnboarding.providerOnboarding);
            }
            return false;
        }

        public int hashCode() {
            // The providerId hash times 31 plus the section hash, in the same order equals checks
            // them.
            return this.providerOnboarding.hashCode() + (this.providerId.hashCode() * 31);
        }

        public String toString() {
            return "OpenProviderOnboarding(providerId=" + this.providerId + ", providerOnboarding=" + this.providerOnboarding + ")";
        }
    }

    /**
     * Holds one required phone number string; the constructor parameter, the checked name and the
     * toString label are spelled phoneNUmber, while the field and getter use phoneNumber.
     */
    public static final class OpenSupportInfo extends RentalFlowAction {
        private final String phoneNumber;

        public OpenSupportInfo(String phoneNUmber) {
            super(null);
            Checks.checkParameterNotNull(phoneNUmber, "phoneNUmber");
            this.phoneNumber = phoneNUmber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof OpenSupportInfo) ? false : Checks.areEqual(this.phoneNumber, ((OpenSupportInfo) other).phoneNumber);
        }

        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        public String toString() {
            return "OpenSupportInfo(phoneNUmber=" + this.phoneNumber + ")";
        }
    }

    /**
     * Single RentalVehicle payload with the same value semantics as MarkOnboardingCompletion. The
     * two types are never equal to each other, even for the same vehicle, because each equals
     * tests for its own class with instanceof.
     */
    public static final class PromptToConfirmReservation extends RentalFlowAction {
        private final RentalVehicle vehicle;

        public PromptToConfirmReservation(RentalVehicle vehicle) {
            super(null);
            Checks.checkParameterNotNull(vehicle, "vehicle");
            this.vehicle = vehicle;
        }

        public final RentalVehicle getVehicle() {
            return this.vehicle;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof PromptToConfirmReservation) ? false : Checks.areEqual(this.vehicle, ((PromptToConfirmReservation) other).vehicle);
        }

        public int hashCode() {
            return this.vehicle.hashCode();
        }

        public String toString() {
            return "PromptToConfirmReservation(vehicle=" + this.vehicle + ")";
        }
    }

    /**
     * A second payload-free singleton; Reset.INSTANCE and Dismiss.INSTANCE are distinct objects of
     * different classes, so identity comparison tells them apart.
     */
    public static final class Reset extends RentalFlowAction {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    /**
     * Carries the current TripPurpose and the list of choices. The list is kept as passed, so it
     * may be empty, and nothing here checks that it contains the selected purpose.
     */
    public static final class ShowChangeTripPurposeSelectModal extends RentalFlowAction {
        private final List<TripPurpose> purposeList;
        private final TripPurpose selectedTripPurpose;

        public ShowChangeTripPurposeSelectModal(TripPurpose selectedTripPurpose, List<TripPurpose> purposeList) {
            super(null);
            Checks.checkParameterNotNull(selectedTripPurpose, "selectedTripPurpose");
            Checks.checkParameterNotNull(purposeList, "purposeList");
            this.selectedTripPurpose = selectedTripPurpose;
            this.purposeList = purposeList;
        }

        public final List<TripPurpose> getPurposeList() {
            return this.purposeList;
        }

        public final TripPurpose getSelectedTripPurpose() {
            return this.selectedTripPurpose;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowChangeTripPurposeSelectModal)) {
                return false;
            }
            ShowChangeTripPurposeSelectModal showChangeTripPurposeSelectModal = (ShowChangeTripPurposeSelectModal) other;
            if (Checks.areEqual(this.selectedTripPurpose, showChangeTripPurposeSelectModal.selectedTripPurpose)) {
                return Checks.areEqual(this.purposeList, showChangeTripPurposeSelectModal.purposeList);
            }
            return false;
        }

        public int hashCode() {
            // The selected purpose weighted by 31 plus the list hash, so the same list with a
            // different selection usually hashes differently.
            return this.purposeList.hashCode() + (this.selectedTripPurpose.hashCode() * 31);
        }

        public String toString() {
            return "ShowChangeTripPurposeSelectModal(selectedTripPurpose=" + this.selectedTripPurpose + ", purposeList=" + this.purposeList + ")";
        }
    }

    /**
     * Same Provider-plus-VehicleType payload as LinkAccount, with the same reference comparison on
     * vehicleType; the two classes are still never equal to each other because of the instanceof
     * test.
     */
    public static final class ShowFinishRegistrationSteps extends RentalFlowAction {
        private final Provider provider;
        private final VehicleType vehicleType;

        public ShowFinishRegistrationSteps(Provider provider, VehicleType vehicleType) {
            super(null);
            Checks.checkParameterNotNull(provider, "provider");
            Checks.checkParameterNotNull(vehicleType, "vehicleType");
            this.provider = provider;
            this.vehicleType = vehicleType;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowFinishRegistrationSteps)) {
                return false;
            }
            ShowFinishRegistrationSteps showFinishRegistrationSteps = (ShowFinishRegistrationSteps) other;
            if (Checks.areEqual(this.provider, showFinishRegistrationSteps.provider)) {
                return this.vehicleType == showFinishRegistrationSteps.vehicleType;
            }
            return false;
        }

        public int hashCode() {
            return this.vehicleType.hashCode() + (this.provider.hashCode() * 31);
        }

        public String toString() {
            return "ShowFinishRegistrationSteps(provider=" + this.provider + ", vehicleType=" + this.vehicleType + ")";
        }
    }

    /**
     * Carries only a provider name string, and equality is plain String equality through
     * Checks.areEqual.
     */
    public static final class ShowIneligibleError extends RentalFlowAction {
        private final String providerName;

        public ShowIneligibleError(String providerName) {
            super(null);
            Checks.checkParameterNotNull(providerName, "providerName");
            this.providerName = providerName;
        }

        public final String getProviderName() {
            return this.providerName;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof ShowIneligibleError) ? false : Checks.areEqual(this.providerName, ((ShowIneligibleError) other).providerName);
        }

        public int hashCode() {
            return this.providerName.hashCode();
        }

        public String toString() {
            return "ShowIneligibleError(providerName=" + this.providerName + ")";
        }
    }

    /**
     * Unlike its siblings, this class is not final and overrides none of equals, hashCode or
     * toString. Two ShowStatus actions with the same Status are therefore unequal unless they are
     * the same object, and toString gives Object's class-name-and-hash form.
     */
    public static class ShowStatus extends RentalFlowAction {
        private final Status status;

        public ShowStatus(Status status) {
            super(null);
            Checks.checkParameterNotNull(status, "status");
            this.status = status;
        }

        public final Status getStatus() {
            return this.status;
        }
    }

    /**
     * Wraps one required SustainabilitySourceDetails and delegates equality and hashing to it.
     */
    public static final class ShowSustainabilitySourceDetailsModal extends RentalFlowAction {
        private final SustainabilitySourceDetails sourceDetails;

        public ShowSustainabilitySourceDetailsModal(SustainabilitySourceDetails sourceDetails) {
            super(null);
            Checks.checkParameterNotNull(sourceDetails, "sourceDetails");
            this.sourceDetails = sourceDetails;
        }

        public final SustainabilitySourceDetails getSourceDetails() {
            return this.sourceDetails;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof ShowSustainabilitySourceDetailsModal) ? false : Checks.areEqual(this.sourceDetails, ((ShowSustainabilitySourceDetailsModal) other).sourceDetails);
        }

        public int hashCode() {
            return this.sourceDetails.hashCode();
        }

        public String toString() {
            return "ShowSustainabilitySourceDetailsModal(sourceDetails=" + this.sourceDetails + ")";
        }
    }

    /**
     * Pairs a Provider with a RentalStation; unlike the VehicleType pairs, both fields go through
     * Checks.areEqual.
     */
    public static final class ShowRentalStationInfoModal extends RentalFlowAction {
        private final Provider provider;
        private final RentalStation station;

        public ShowRentalStationInfoModal(Provider provider, RentalStation station) {
            super(null);
            Checks.checkParameterNotNull(provider, "provider");
            Checks.checkParameterNotNull(station, "station");
            this.provider = provider;
            this.station = station;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final RentalStation getStation() {
            return this.station;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowRentalStationInfoModal)) {
                return false;
            }
            ShowRentalStationInfoModal showRentalStationInfoModal = (ShowRentalStationInfoModal) other;
            if (Checks.areEqual(this.provider, showRentalStationInfoModal.provider)) {
                return Checks.areEqual(this.station, showRentalStationInfoModal.station);
            }
            return false;
        }

        public int hashCode() {
            // The provider hash times 31 plus the station hash; for example, 3 and 4 give 97.
            return this.station.hashCode() + (this.provider.hashCode() * 31);
        }

        public String toString() {
            return "ShowRentalStationInfoModal(provider=" + this.provider + ", station=" + this.station + ")";
        }
    }

    /**
     * Carries twelve booking values. The first eight constructor arguments are null-checked, and
     * the last four (toStationId, userLocation, tripPurposeId, paymentMethodId) are stored
     * unchecked and may be null.
     */
    public static final class StartBooking extends RentalFlowAction {
        private final Provider provider;
        private final RentalVehicle vehicle;
        private final String stationAvailabilityId;
        private final RentalTripMode tripMode;
        private final RentalBookingStatus bookingStatus;
        private final String fromStationId;
        /**
         * Times are kept as raw strings; nothing here parses them or checks that endTime comes
         * after startTime.
         */
        private final String startTime;
        private final String endTime;
        private final String toStationId;
        private final LatLng userLocation;
        private final String tripPurposeId;
        private final String paymentMethodId;

        public StartBooking(Provider provider, RentalVehicle vehicle, String stationAvailabilityId, RentalTripMode tripMode, RentalBookingStatus bookingStatus, String fromStationId, String startTime, String endTime, String toStationId, LatLng userLocation, String tripPurposeId, String paymentMethodId) {
            super(null);
            Checks.checkParameterNotNull(provider, "provider");
            Checks.checkParameterNotNull(vehicle, "vehicle");
            Checks.checkParameterNotNull(stationAvailabilityId, "stationAvailabilityId");
            Checks.checkParameterNotNull(tripMode, "tripMode");
            Checks.checkParameterNotNull(bookingStatus, "bookingStatus");
            Checks.checkParameterNotNull(fromStationId, "fromStationId");
            Checks.checkParameterNotNull(startTime, "startTime");
            Checks.checkParameterNotNull(endTime, "endTime");
            this.provider = provider;
            this.vehicle = vehicle;
            this.stationAvailabilityId = stationAvailabilityId;
            this.tripMode = tripMode;
            this.bookingStatus = bookingStatus;
            this.fromStationId = fromStationId;
            this.startTime = startTime;
            this.endTime = endTime;
            // From here on the arguments are not checked, so these four fields and their getters
            // can hold null.
            this.toStationId = toStationId;
            this.userLocation = userLocation;
            this.tripPurposeId = tripPurposeId;
            this.paymentMethodId = paymentMethodId;
        }

        public final RentalBookingStatus getBookingStatus() {
            return this.bookingStatus;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final String getFromStationId() {
            return this.fromStationId;
        }

        public final String getPaymentMethodId() {
            return this.paymentMethodId;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final String getStationAvailabilityId() {
            return this.stationAvailabilityId;
        }

        public final String getToStationId() {
            return this.toStationId;
        }

        public final RentalTripMode getTripMode() {
            return this.tripMode;
        }

        public final String getTripPurposeId() {
            return this.tripPurposeId;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartBooking)) {
                return false;
            }
            StartBooking startBooking = (StartBooking) other;
            // Compares all twelve fields in constructor order. tripMode and bookingStatus use ==
            // while the rest use Checks.areEqual, and the first mismatch short-circuits to false.
            if (Checks.areEqual(this.provider, startBooking.provider) && Checks.areEqual(this.vehicle, startBooking.vehicle) && Checks.areEqual(this.stationAvailabilityId, startBooking.stationAvailabilityId) && this.tripMode == startBooking.tripMode && this.bookingStatus == startBooking.bookingStatus && Checks.areEqual(this.fromStationId, startBooking.fromStationId) && Checks.areEqual(this.startTime, startBooking.startTime) && Checks.areEqual(this.endTime, startBooking.endTime) && Checks.areEqual(this.toStationId, startBooking.toStationId) && Checks.areEqual(this.userLocation, startBooking.userLocation) && Checks.areEqual(this.tripPurposeId, startBooking.tripPurposeId)) {
                return Checks.areEqual(this.paymentMethodId, startBooking.paymentMethodId);
            }
            return false;
        }

        public int hashCode() {
            // Folds the eight required hashes as h = h * 31 + next, starting with provider, then
            // multiplies by 31 once more to leave room for the optional fields.
            int result = (((((((this.provider.hashCode() * 31 + this.vehicle.hashCode()) * 31 + this.stationAvailabilityId.hashCode()) * 31 + this.tripMode.hashCode()) * 31 + this.bookingStatus.hashCode()) * 31 + this.fromStationId.hashCode()) * 31 + this.startTime.hashCode()) * 31 + this.endTime.hashCode()) * 31;
            // Each optional field adds its hash, or 0 when null, followed by another * 31 except
            // after the last. With all four optional fields null, the result is the required-field
            // fold times 31^4 = 923521, wrapping on int overflow.
            result = (result + (this.toStationId == null ? 0 : this.toStationId.hashCode())) * 31;
            result = (result + (this.userLocation == null ? 0 : this.userLocation.hashCode())) * 31;
            result = (result + (this.tripPurposeId == null ? 0 : this.tripPurposeId.hashCode())) * 31;
            return result + (this.paymentMethodId == null ? 0 : this.paymentMethodId.hashCode());
        }

        public String toString() {
            // Prints every field, including the optional ones as null, in the same order as the
            // constructor.
            return "StartBooking(provider=" + this.provider + ", vehicle=" + this.vehicle + ", stationAvailabilityId=" + this.stationAvailabilityId + ", tripMode=" + this.tripMode + ", bookingStatus=" + this.bookingStatus + ", fromStationId=" + this.fromStationId + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", toStationId=" + this.toStationId + ", userLocation=" + this.userLocation + ", tripPurposeId=" + this.tripPurposeId + ", paymentMethodId=" + this.paymentMethodId + ")";
        }
    }
}
