/*
 * Represents events as subtypes of one abstract type, so handling code can branch on the concrete
 * class. Events without data are singletons reached through INSTANCE. They do not override equals,
 * so they compare by identity, and their private constructors allow only that one object. Events
 * with data are immutable holders whose equals, hashCode and toString cover every field, so two
 * events built from equal values are equal. Most payload constructors reject null through
 * Intrinsics.checkNotNullParameter. The user, manual list and location fields accept null, and
 * their hashCode maps null to 0.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.Zone;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract root of the event family; it holds no state, so every field lives in a subtype.
 */
public abstract class SharedVehicleEvent {

    /**
     * Singleton event: the private constructor leaves INSTANCE as the only object, so a check by
     * == and the inherited Object.equals both match it.
     */
    public static final class Dismissed extends SharedVehicleEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * Carries no data; like the other singletons it is compared by identity with INSTANCE.
     */
    public static final class Started extends SharedVehicleEvent {
        public static final Started INSTANCE = new Started();

        private Started() {
            super(null);
        }
    }

    /**
     * Data-free singleton; there is only ever one instance, so an identity or type check is enough
     * to recognise it.
     */
    public static final class Loaded extends SharedVehicleEvent {
        public static final Loaded INSTANCE = new Loaded();

        private Loaded() {
            super(null);
        }
    }

    /**
     * Singleton with the same identity-based equality as the other data-free events.
     */
    public static final class Closed extends SharedVehicleEvent {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super(null);
        }
    }

    /**
     * Data-free singleton; the private constructor means no second instance can be made outside
     * this class.
     */
    public static final class Cancelled extends SharedVehicleEvent {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    /**
     * Data-free singleton, reached only through INSTANCE.
     */
    public static final class Reset extends SharedVehicleEvent {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    /**
     * Data-free singleton, reached only through INSTANCE and compared by identity.
     */
    public static final class BackPressed extends SharedVehicleEvent {
        public static final BackPressed INSTANCE = new BackPressed();

        private BackPressed() {
            super(null);
        }
    }

    /**
     * Private, so subtypes run it only through the public marker constructor below, which every
     * nested subtype here calls.
     */
    private SharedVehicleEvent() {
    }

    // Constructor used by the subclasses; the marker argument is always null.
    public SharedVehicleEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Payload event whose user may be null, because the constructor performs no null check.
     */
    public static final class ScreenOpened extends SharedVehicleEvent {
        private final User user;

        public ScreenOpened(User user) {
            super(null);
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        /**
         * Takes an identity shortcut first, then a type check that also rejects null, then
         * compares the users in a null-safe way, so two events with null users are equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScreenOpened)) {
                return false;
            }
            ScreenOpened that = (ScreenOpened) other;
            // Intrinsics.areEqual returns true for two nulls and otherwise calls equals on the
            // first argument.
            return Intrinsics.areEqual(this.user, that.user);
        }

        /**
         * A null user hashes to 0, which keeps hashCode consistent with equals, where two null
         * users match.
         */
        public int hashCode() {
            User user = this.user;
            return user == null ? 0 : user.hashCode();
        }

        public String toString() {
            // String concatenation prints a null user as "null" instead of throwing.
            return "ScreenOpened(user=" + this.user + ")";
        }
    }

    /**
     * Event whose zone is mandatory.
     */
    public static final class ZoneAnnotationTapped extends SharedVehicleEvent {
        private final Zone zone;

        public ZoneAnnotationTapped(Zone zone) {
            super(null);
            // Throws when zone is null, which is why hashCode can call zone.hashCode without a
            // guard.
            Intrinsics.checkNotNullParameter(zone, "zone");
            this.zone = zone;
        }

        public final Zone getZone() {
            return this.zone;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ZoneAnnotationTapped)) {
                return false;
            }
            ZoneAnnotationTapped that = (ZoneAnnotationTapped) other;
            return Intrinsics.areEqual(this.zone, that.zone);
        }

        public int hashCode() {
            return this.zone.hashCode();
        }

        public String toString() {
            return "ZoneAnnotationTapped(zone=" + this.zone + ")";
        }
    }

    /**
     * Wraps the support details; the constructor's null check lets equals and hashCode rely on a
     * non-null value.
     */
    public static final class CallSupportTapped extends SharedVehicleEvent {
        private final SupportInfo supportInfo;

        public CallSupportTapped(SupportInfo supportInfo) {
            super(null);
            Intrinsics.checkNotNullParameter(supportInfo, "supportInfo");
            this.supportInfo = supportInfo;
        }

        public final SupportInfo getSupportInfo() {
            return this.supportInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CallSupportTapped)) {
                return false;
            }
            CallSupportTapped that = (CallSupportTapped) other;
            return Intrinsics.areEqual(this.supportInfo, that.supportInfo);
        }

        public int hashCode() {
            return this.supportInfo.hashCode();
        }

        public String toString() {
            return "CallSupportTapped(supportInfo=" + this.supportInfo + ")";
        }
    }

    /**
     * Two-field event; the constructor checks both fields for null before storing them.
     */
    public static final class ChangeTripPurposeTapped extends SharedVehicleEvent {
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeTripPurposeTapped)) {
                return false;
            }
            ChangeTripPurposeTapped that = (ChangeTripPurposeTapped) other;
            // Equal only when both the current purpose and the list match. List equality compares
            // elements in order, so the same purposes in a different order give unequal events.
            return Intrinsics.areEqual(this.currentTripPurpose, that.currentTripPurpose) && Intrinsics.areEqual(this.purposeList, that.purposeList);
        }

        public int hashCode() {
            // Uses the usual 31-multiplier combination: a purpose hash of 2 and a list hash of 5
            // give 2 * 31 + 5 = 67. Overflow wraps in int arithmetic, which does not affect
            // hashing.
            return (this.currentTripPurpose.hashCode() * 31) + this.purposeList.hashCode();
        }

        public String toString() {
            return "ChangeTripPurposeTapped(currentTripPurpose=" + this.currentTripPurpose + ", purposeList=" + this.purposeList + ")";
        }
    }

    /**
     * Holds a single required purpose; equality and hashing delegate to it.
     */
    public static final class TripPurposeChanged extends SharedVehicleEvent {
        private final TripPurpose tripPurpose;

        public TripPurposeChanged(TripPurpose tripPurpose) {
            super(null);
            Intrinsics.checkNotNullParameter(tripPurpose, "tripPurpose");
            this.tripPurpose = tripPurpose;
        }

        public final TripPurpose getTripPurpose() {
            return this.tripPurpose;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TripPurposeChanged)) {
                return false;
            }
            TripPurposeChanged that = (TripPurposeChanged) other;
            return Intrinsics.areEqual(this.tripPurpose, that.tripPurpose);
        }

        public int hashCode() {
            return this.tripPurpose.hashCode();
        }

        public String toString() {
            return "TripPurposeChanged(tripPurpose=" + this.tripPurpose + ")";
        }
    }

    /**
     * Holds a single required payment method; equality and hashing delegate to PaymentMethod.
     */
    public static final class MobilityBudgetTrialEndedTapped extends SharedVehicleEvent {
        private final PaymentMethod paymentMethod;

        public MobilityBudgetTrialEndedTapped(PaymentMethod paymentMethod) {
            super(null);
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            this.paymentMethod = paymentMethod;
        }

        public final PaymentMethod getPaymentMethod() {
            return this.paymentMethod;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MobilityBudgetTrialEndedTapped)) {
                return false;
            }
            MobilityBudgetTrialEndedTapped that = (MobilityBudgetTrialEndedTapped) other;
            return Intrinsics.areEqual(this.paymentMethod, that.paymentMethod);
        }

        public int hashCode() {
            return this.paymentMethod.hashCode();
        }

        public String toString() {
            return "MobilityBudgedTrialEndedTapped(paymentMethod=" + this.paymentMethod + ")";
        }
    }

    /**
     * Same shape as ScreenOpened, with a nullable user, null-safe equals and a 0 hash for null. It
     * is a distinct type, so a ScreenOpened and a UserUpdated with the same user are never equal.
     */
    public static final class UserUpdated extends SharedVehicleEvent {
        private final User user;

        public UserUpdated(User user) {
            super(null);
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserUpdated)) {
                return false;
            }
            UserUpdated that = (UserUpdated) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        public int hashCode() {
            User user = this.user;
            return user == null ? 0 : user.hashCode();
        }

        public String toString() {
            return "UserUpdated(user=" + this.user + ")";
        }
    }

    /**
     * Carries a Result wrapping the booking; equality and hashing go through the Result object
     * itself, so they follow whatever Result defines.
     */
    public static final class BookingCreated extends SharedVehicleEvent {
        private final Result<SharingBooking> result;

        public BookingCreated(Result<SharingBooking> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<SharingBooking> getResult() {
            return this.result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookingCreated)) {
                return false;
            }
            BookingCreated that = (BookingCreated) other;
            return Intrinsics.areEqual(this.result, that.result);
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "BookingCreated(result=" + this.result + ")";
        }
    }

    /**
     * The manual list may be null, and null is not equal to an empty list here. areEqual(null,
     * emptyList) is false, and hashCode gives 0 for null but 1 for an empty list, per the
     * java.util.List hashCode contract.
     */
    public static final class ProviderManualUpdated extends SharedVehicleEvent {
        private final List<ManualSection> howItWorksManual;

        public ProviderManualUpdated(List<ManualSection> list) {
            super(null);
            this.howItWorksManual = list;
        }

        public final List<ManualSection> getHowItWorksManual() {
            return this.howItWorksManual;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderManualUpdated)) {
                return false;
            }
            ProviderManualUpdated that = (ProviderManualUpdated) other;
            return Intrinsics.areEqual(this.howItWorksManual, that.howItWorksManual);
        }

        public int hashCode() {
            List<ManualSection> list = this.howItWorksManual;
            return list == null ? 0 : list.hashCode();
        }

        public String toString() {
            return "ProviderManualUpdated(howItWorksManual=" + this.howItWorksManual + ")";
        }
    }

    /**
     * Follows the same pattern as BookingCreated, for a Result of provider requirements.
     */
    public static final class ProviderRequirementsFetched extends SharedVehicleEvent {
        private final Result<ProviderWithRequirements> result;

        public ProviderRequirementsFetched(Result<ProviderWithRequirements> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<ProviderWithRequirements> getResult() {
            return this.result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderRequirementsFetched)) {
                return false;
            }
            ProviderRequirementsFetched that = (ProviderRequirementsFetched) other;
            return Intrinsics.areEqual(this.result, that.result);
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "ProviderRequirementsFetched(result=" + this.result + ")";
        }
    }

    public static final class ProviderFaqTapped extends SharedVehicleEvent {
        private final Faq faq;

        /**
         * Rejects a null faq at construction, so hashCode needs no null guard.
         */
        public ProviderFaqTapped(Faq faq) {
            super(null);
            Intrinsics.checkNotNullParameter(faq, "");
            this.faq = faq;
        }

        public final Faq getFaq() {
            return this.faq;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderFaqTapped)) {
                return false;
            }
            ProviderFaqTapped that = (ProviderFaqTapped) other;
            return Intrinsics.areEqual(this.faq, that.faq);
        }

        public int hashCode() {
            return this.faq.hashCode();
        }

        public String toString() {
            return "ProviderFaqTapped(faq=" + this.faq + ")";
        }
    }

    /**
     * Identifies the payment method by its id only. String equality compares content, so two
     * events built from separate but equal strings are equal.
     */
    public static final class ProviderPaymentMethodSelected extends SharedVehicleEvent {
        private final String paymentMethodId;

        public ProviderPaymentMethodSelected(String paymentMethodId) {
            super(null);
            Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
            this.paymentMethodId = paymentMethodId;
        }

        public final String getPaymentMethodId() {
            return this.paymentMethodId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderPaymentMethodSelected)) {
                return false;
            }
            ProviderPaymentMethodSelected that = (ProviderPaymentMethodSelected) other;
            return Intrinsics.areEqual(this.paymentMethodId, that.paymentMethodId);
        }

        public int hashCode() {
            return this.paymentMethodId.hashCode();
        }

        public String toString() {
            return "ProviderPaymentMethodSelected(paymentMethodId=" + this.paymentMethodId + ")";
        }
    }

    /**
     * Required Result wrapper around the vehicle response, checked for null like the other
     * Result-carrying events.
     */
    public static final class VehicleResultReturned extends SharedVehicleEvent {
        private final Result<OnDemandVehicleResponse> result;

        public VehicleResultReturned(Result<OnDemandVehicleResponse> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<OnDemandVehicleResponse> getResult() {
            return this.result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VehicleResultReturned)) {
                return false;
            }
            VehicleResultReturned that = (VehicleResultReturned) other;
            return Intrinsics.areEqual(this.result, that.result);
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "VehicleResultReturned(result=" + this.result + ")";
        }
    }

    /**
     * The location may be null; equals and hashCode treat it like the nullable user fields above,
     * with null hashing to 0.
     */
    public static final class UserLocationUpdated extends SharedVehicleEvent {
        private final LatLng userLocation;

        public UserLocationUpdated(LatLng latLng) {
            super(null);
            this.userLocation = latLng;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserLocationUpdated)) {
                return false;
            }
            UserLocationUpdated that = (UserLocationUpdated) other;
            return Intrinsics.areEqual(this.userLocation, that.userLocation);
        }

        public int hashCode() {
            LatLng latLng = this.userLocation;
            return latLng == null ? 0 : latLng.hashCode();
        }

        public String toString() {
            return "UserLocationUpdated(userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Single required manual section, unlike the nullable list in ProviderManualUpdated.
     */
    public static final class ProviderOnboardingFetched extends SharedVehicleEvent {
        private final ManualSection providerOnboarding;

        public ProviderOnboardingFetched(ManualSection providerOnboarding) {
            super(null);
            Intrinsics.checkNotNullParameter(providerOnboarding, "providerOnboarding");
            this.providerOnboarding = providerOnboarding;
        }

        public final ManualSection getProviderOnboarding() {
            return this.providerOnboarding;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderOnboardingFetched)) {
                return false;
            }
            ProviderOnboardingFetched that = (ProviderOnboardingFetched) other;
            return Intrinsics.areEqual(this.providerOnboarding, that.providerOnboarding);
        }

        public int hashCode() {
            return this.providerOnboarding.hashCode();
        }

        public String toString() {
            return "ProviderOnboardingFetched(providerOnboarding=" + this.providerOnboarding + ")";
        }
    }

    /**
     * Required source details; equals and hashCode delegate to them.
     */
    public static final class SustainabilityInfoTapped extends SharedVehicleEvent {
        private final SustainabilitySourceDetails sustainabilitySourceDetails;

        public SustainabilityInfoTapped(SustainabilitySourceDetails sustainabilitySourceDetails) {
            super(null);
            Intrinsics.checkNotNullParameter(sustainabilitySourceDetails, "sustainabilitySourceDetails");
            this.sustainabilitySourceDetails = sustainabilitySourceDetails;
        }

        public final SustainabilitySourceDetails getSustainabilitySourceDetails() {
            return this.sustainabilitySourceDetails;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SustainabilityInfoTapped)) {
                return false;
            }
            SustainabilityInfoTapped that = (SustainabilityInfoTapped) other;
            return Intrinsics.areEqual(this.sustainabilitySourceDetails, that.sustainabilitySourceDetails);
        }

        public int hashCode() {
            return this.sustainabilitySourceDetails.hashCode();
        }

        public String toString() {
            return "SustainabilityInfoTapped(sustainabilitySourceDetails=" + this.sustainabilitySourceDetails + ")";
        }
    }

    /**
     * Unlike ProviderManualUpdated, this list is required, so hashCode calls it without a null
     * guard.
     */
    public static final class HowItWorksTapped extends SharedVehicleEvent {
        private final List<ManualSection> manualSections;

        public HowItWorksTapped(List<ManualSection> manualSections) {
            super(null);
            Intrinsics.checkNotNullParameter(manualSections, "manualSections");
            this.manualSections = manualSections;
        }

        public final List<ManualSection> getManualSections() {
            return this.manualSections;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HowItWorksTapped)) {
                return false;
            }
            HowItWorksTapped that = (HowItWorksTapped) other;
            return Intrinsics.areEqual(this.manualSections, that.manualSections);
        }

        public int hashCode() {
            return this.manualSections.hashCode();
        }

        public String toString() {
            return "HowItWorksTapped(manualSections=" + this.manualSections + ")";
        }
    }

    /**
     * Data-free singleton, compared by identity.
     */
    public static final class Refreshed extends SharedVehicleEvent {
        public static final Refreshed INSTANCE = new Refreshed();

        private Refreshed() {
            super(null);
        }
    }

    /**
     * Another data-free singleton; Retried and Refreshed are distinct objects and are never equal
     * to each other.
     */
    public static final class Retried extends SharedVehicleEvent {
        public static final Retried INSTANCE = new Retried();

        private Retried() {
            super(null);
        }
    }

    /**
     * Pairs a flag with a list of requirements; only the list needs a null check, because the flag
     * is a primitive.
     */
    public static final class UserRequirementsFulfilled extends SharedVehicleEvent {
        private final List<Requirement> requirements;
        private final boolean wasFulfilled;

        /**
         * Takes the flag first although the fields are declared list first, so callers pass
         * (wasFulfilled, requirements).
         */
        public UserRequirementsFulfilled(boolean wasFulfilled, List<Requirement> requirements) {
            super(null);
            Intrinsics.checkNotNullParameter(requirements, "requirements");
            this.wasFulfilled = wasFulfilled;
            this.requirements = requirements;
        }

        public final List<Requirement> getRequirements() {
            return this.requirements;
        }

        public final boolean getWasFulfilled() {
            return this.wasFulfilled;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserRequirementsFulfilled)) {
                return false;
            }
            UserRequirementsFulfilled that = (UserRequirementsFulfilled) other;
            // Compares the primitive flag before the list, so differing flags skip the
            // element-by-element list comparison.
            return this.wasFulfilled == that.wasFulfilled && Intrinsics.areEqual(this.requirements, that.requirements);
        }

        public int hashCode() {
            boolean fulfilled = this.wasFulfilled;
            // The flag counts as 1 or 0. True with an empty list gives 1 * 31 + 1 = 32, and false
            // with an empty list gives 0 * 31 + 1 = 1.
            return ((fulfilled ? 1 : 0) * 31) + this.requirements.hashCode();
        }

        public String toString() {
            // Lists the fields in constructor order, not declaration order.
            return "UserRequirementsFulfilled(wasFulfilled=" + this.wasFulfilled + ", requirements=" + this.requirements + ")";
        }
    }
}
