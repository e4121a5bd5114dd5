/*
 * Models what can happen on a screen dealing with shared vehicles, providers, bookings, payment
 * and trip purposes as value objects. Each event is a nested final subclass of the abstract
 * SharingScreenEvent. Some carry a single user action or lifecycle signal; others carry the
 * outcome of a fetch wrapped in Result, a user location or a map camera state. Events with a
 * payload hold final fields set once in the constructor, expose them through getters, and override
 * equals, hashCode and toString over exactly those fields, so two events with equal payloads
 * compare and hash alike. Events without a payload are shared INSTANCE objects behind private
 * constructors, and every nested subclass reaches the base through the marker constructor with
 * null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingNearbyResponse;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.VehicleGroup;
import com.vallato.core.model.WalkPathResponse;
import com.vallato.core.model.Zone;
import com.vallato.map.model.MapCameraState;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type with no fields or behaviour of its own; the nested subclasses differ only in their
 * payload, so consuming code tells them apart by concrete class, for example with instanceof.
 */
public abstract class SharingScreenEvent {
    /**
     * Has an empty body and holds no state; the public marker constructor below delegates here.
     */
    private SharingScreenEvent() {
    }

    /**
     * The DefaultConstructorMarker argument is never read. Every nested subclass in this class
     * passes null, so the argument's value has no effect on the event built.
     */
    public SharingScreenEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Carries a user and a user location. Neither is passed to Intrinsics.f in the constructor, so
     * either may be null. hashCode maps a null field to 0, and toString prints it as the text null
     * through string concatenation.
     */
    public static final class ScreenOpened extends SharingScreenEvent {
        private final User user;
        private final LatLng userLocation;

        public ScreenOpened(User user, LatLng userLocation) {
            super(null);
            this.user = user;
            this.userLocation = userLocation;
        }

        public final User getUser() {
            return this.user;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenOpened)) {
                return false;
            }
            ScreenOpened screenOpened = (ScreenOpened) obj;
            // Only reached for another ScreenOpened. Returns true only when the Intrinsics.b calls
            // for user and then userLocation both return true; && skips the location call once the
            // user call returns false.
            return Intrinsics.b(this.user, screenOpened.user) && Intrinsics.b(this.userLocation, screenOpened.userLocation);
        }

        @Override
        public int hashCode() {
            User user = this.user;
            // Combines the two field hashes with the usual 31 multiplier, user first. A user hash
            // of 7 with a null location gives 7*31+0 = 217; both null gives 0. Swapping the terms
            // would change every hash, though equals would still agree.
            return (((user == null ? 0 : user.hashCode()) * 31) + (this.userLocation != null ? this.userLocation.hashCode() : 0));
        }

        @Override
        public String toString() {
            return "ScreenOpened(user=" + this.user + ", userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Carries the sustainability source details for the tapped item. The constructor hands the
     * value and its parameter name to Intrinsics.f before storing it.
     */
    public static final class SustainabilityDetailsTapped extends SharingScreenEvent {
        private final SustainabilitySourceDetails sustainabilitySourceDetails;

        public SustainabilityDetailsTapped(SustainabilitySourceDetails sustainabilitySourceDetails) {
            super(null);
            Intrinsics.f(sustainabilitySourceDetails, "sustainabilitySourceDetails");
            this.sustainabilitySourceDetails = sustainabilitySourceDetails;
        }

        public final SustainabilitySourceDetails getSustainabilitySourceDetails() {
            return this.sustainabilitySourceDetails;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SustainabilityDetailsTapped)) {
                return false;
            }
            return Intrinsics.b(this.sustainabilitySourceDetails, ((SustainabilityDetailsTapped) obj).sustainabilitySourceDetails);
        }

        @Override
        public int hashCode() {
            // Calls hashCode on the field with no null guard, so this relies on the constructor
            // never storing null. The event's hash is the same as its payload's hash.
            return this.sustainabilitySourceDetails.hashCode();
        }

        @Override
        public String toString() {
            return "SustainabilityDetailsTapped(sustainabilitySourceDetails=" + this.sustainabilitySourceDetails + ")";
        }
    }

    /**
     * A payload-free event. The private constructor leaves INSTANCE as the only object this class
     * creates, so the identity-based equals and hashCode inherited from Object are enough to match
     * it. toString is not overridden and falls back to Object's form.
     */
    public static final class BackPressed extends SharingScreenEvent {
        public static final BackPressed INSTANCE = new BackPressed();

        private BackPressed() {
            super(null);
        }
    }

    /**
     * Same pattern as BackPressed: the only object of this class is INSTANCE, so reference
     * comparison identifies the event.
     */
    public static final class CloseTapped extends SharingScreenEvent {
        public static final CloseTapped INSTANCE = new CloseTapped();

        private CloseTapped() {
            super(null);
        }
    }

    /**
     * Carries the Result of a nearby-vehicles fetch and a user location. The result goes through
     * Intrinsics.f in the constructor; the location does not and may be null.
     */
    public static final class NearbyVehiclesFetched extends SharingScreenEvent {
        private final Result<SharingNearbyResponse> result;
        private final LatLng userLocation;

        public NearbyVehiclesFetched(Result<SharingNearbyResponse> result, LatLng userLocation) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
            this.userLocation = userLocation;
        }

        public final Result<SharingNearbyResponse> getResult() {
            return this.result;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NearbyVehiclesFetched)) {
                return false;
            }
            NearbyVehiclesFetched nearbyVehiclesFetched = (NearbyVehiclesFetched) obj;
            // Compares the result first, then the location; both must match for two fetch events
            // to be equal.
            return Intrinsics.b(this.result, nearbyVehiclesFetched.result) && Intrinsics.b(this.userLocation, nearbyVehiclesFetched.userLocation);
        }

        @Override
        public int hashCode() {
            // The result hash is taken without a guard, while a null location counts as 0. For
            // example, a result hash of 5 and a null location give 5*31+0 = 155.
            return (this.result.hashCode() * 31) + (this.userLocation == null ? 0 : this.userLocation.hashCode());
        }

        @Override
        public String toString() {
            return "NearbyVehiclesFetched(result=" + this.result + ", userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Carries a user that may be null. The constructor does not pass it to Intrinsics.f, and
     * hashCode guards it.
     */
    public static final class UserUpdated extends SharingScreenEvent {
        private final User user;

        public UserUpdated(User user) {
            super(null);
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserUpdated)) {
                return false;
            }
            return Intrinsics.b(this.user, ((UserUpdated) obj).user);
        }

        @Override
        public int hashCode() {
            User user = this.user;
            // A null user hashes to 0; otherwise this is the user's own hash.
            return user == null ? 0 : user.hashCode();
        }

        @Override
        public String toString() {
            return "UserUpdated(user=" + this.user + ")";
        }
    }

    /**
     * Carries the provider whose payment method the user wants to change. The provider goes
     * through Intrinsics.f, and hashCode below calls it with no guard.
     */
    public static final class ChangePaymentMethodTapped extends SharingScreenEvent {
        private final Provider provider;

        public ChangePaymentMethodTapped(Provider provider) {
            super(null);
            Intrinsics.f(provider, "provider");
            this.provider = provider;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangePaymentMethodTapped)) {
                return false;
            }
            return Intrinsics.b(this.provider, ((ChangePaymentMethodTapped) obj).provider);
        }

        @Override
        public int hashCode() {
            return this.provider.hashCode();
        }

        @Override
        public String toString() {
            return "ChangePaymentMethodTapped(provider=" + this.provider + ")";
        }
    }

    /**
     * Carries the identifier of the payment method picked for a provider, as a String.
     */
    public static final class ProviderPaymentMethodSelected extends SharingScreenEvent {
        private final String paymentMethodId;

        public ProviderPaymentMethodSelected(String paymentMethodId) {
            super(null);
            Intrinsics.f(paymentMethodId, "paymentMethodId");
            this.paymentMethodId = paymentMethodId;
        }

        public final String getPaymentMethodId() {
            return this.paymentMethodId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProviderPaymentMethodSelected)) {
                return false;
            }
            return Intrinsics.b(this.paymentMethodId, ((ProviderPaymentMethodSelected) obj).paymentMethodId);
        }

        @Override
        public int hashCode() {
            // String.hashCode depends only on the characters, so two events with equal id text
            // hash alike, as equals requires.
            return this.paymentMethodId.hashCode();
        }

        @Override
        public String toString() {
            return "ProviderPaymentMethodSelected(paymentMethodId=" + this.paymentMethodId + ")";
        }
    }

    /**
     * Carries an optional user location and an optional manual section exposed as onboarding.
     * Neither is passed to Intrinsics.f, so both may be null.
     */
    public static final class PrimaryButtonTapped extends SharingScreenEvent {
        private final ManualSection onboarding;
        private final LatLng userLocation;

        /**
         * Parameter order is location first, then section, which is not the field declaration
         * order. Positional callers must follow the parameter list.
         */
        public PrimaryButtonTapped(LatLng latLng, ManualSection manualSection) {
            super(null);
            this.userLocation = latLng;
            this.onboarding = manualSection;
        }

        public final ManualSection getOnboarding() {
            return this.onboarding;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrimaryButtonTapped)) {
                return false;
            }
            PrimaryButtonTapped primaryButtonTapped = (PrimaryButtonTapped) obj;
            // Compares location before onboarding, in the same order that hashCode and toString
            // use.
            return Intrinsics.b(this.userLocation, primaryButtonTapped.userLocation) && Intrinsics.b(this.onboarding, primaryButtonTapped.onboarding);
        }

        @Override
        public int hashCode() {
            // Each null field counts as 0. A location hash of 3 with a null section gives 3*31+0 =
            // 93; both null gives 0.
            return (((this.userLocation == null ? 0 : this.userLocation.hashCode()) * 31) + (this.onboarding != null ? this.onboarding.hashCode() : 0));
        }

        @Override
        public String toString() {
            return "PrimaryButtonTapped(userLocation=" + this.userLocation + ", onboarding=" + this.onboarding + ")";
        }
    }

    /**
     * Same payload and null handling as PrimaryButtonTapped, but a separate class, so the two
     * buttons can be told apart by type alone.
     */
    public static final class SecondaryButtonTapped extends SharingScreenEvent {
        private final ManualSection onboarding;
        private final LatLng userLocation;

        /**
         * Location first, then section, matching PrimaryButtonTapped's constructor.
         */
        public SecondaryButtonTapped(LatLng latLng, ManualSection manualSection) {
            super(null);
            this.userLocation = latLng;
            this.onboarding = manualSection;
        }

        public final ManualSection getOnboarding() {
            return this.onboarding;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof check is against this class only, so a PrimaryButtonTapped with an
            // identical payload is never equal to this event.
            if (!(obj instanceof SecondaryButtonTapped)) {
                return false;
            }
            SecondaryButtonTapped secondaryButtonTapped = (SecondaryButtonTapped) obj;
            return Intrinsics.b(this.userLocation, secondaryButtonTapped.userLocation) && Intrinsics.b(this.onboarding, secondaryButtonTapped.onboarding);
        }

        @Override
        public int hashCode() {
            // Uses the same formula as PrimaryButtonTapped, so a primary and a secondary event
            // with equal payloads share a hash while equals keeps them apart.
            return (((this.userLocation == null ? 0 : this.userLocation.hashCode()) * 31) + (this.onboarding != null ? this.onboarding.hashCode() : 0));
        }

        @Override
        public String toString() {
            return "SecondaryButtonTapped(userLocation=" + this.userLocation + ", onboarding=" + this.onboarding + ")";
        }
    }

    /**
     * Carries the Result of loading a provider together with its requirements; the result goes
     * through Intrinsics.f.
     */
    public static final class ProviderRequirementsFetched extends SharingScreenEvent {
        private final Result<ProviderWithRequirements> result;

        public ProviderRequirementsFetched(Result<ProviderWithRequirements> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<ProviderWithRequirements> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProviderRequirementsFetched)) {
                return false;
            }
            return Intrinsics.b(this.result, ((ProviderRequirementsFetched) obj).result);
        }

        @Override
        public int hashCode() {
            // Unguarded call, relying on the constructor having stored a non-null result.
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "ProviderRequirementsFetched(result=" + this.result + ")";
        }
    }

    /**
     * Carries whether the requirements were fulfilled, the requirement list and an optional user
     * location. The constructor stores the caller's list reference without copying it, so later
     * changes to that list change this event's equals and hashCode.
     */
    public static final class ProviderRequirementsFulfilled extends SharingScreenEvent {
        private final List<Requirement> requirements;
        private final LatLng userLocation;
        private final boolean wasFulfilled;

        /**
         * Parameter order is flag, list, location; the location is the only argument not passed to
         * Intrinsics.f.
         */
        public ProviderRequirementsFulfilled(boolean wasFulfilled, List<Requirement> requirements, LatLng latLng) {
            super(null);
            Intrinsics.f(requirements, "requirements");
            this.wasFulfilled = wasFulfilled;
            this.requirements = requirements;
            this.userLocation = latLng;
        }

        public final List<Requirement> getRequirements() {
            return this.requirements;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        public final boolean getWasFulfilled() {
            return this.wasFulfilled;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProviderRequirementsFulfilled)) {
                return false;
            }
            ProviderRequirementsFulfilled providerRequirementsFulfilled = (ProviderRequirementsFulfilled) obj;
            // Compares the primitive flag with == first, so events that differ only in
            // wasFulfilled are told apart before either object field is compared.
            return this.wasFulfilled == providerRequirementsFulfilled.wasFulfilled && Intrinsics.b(this.requirements, providerRequirementsFulfilled.requirements) && Intrinsics.b(this.userLocation, providerRequirementsFulfilled.userLocation);
        }

        @Override
        public int hashCode() {
            // The flag contributes 1 when true and 0 when false. The following if reassigns 1 only
            // when the value is already 1, so it does not change the result.
            int fulfilledHash = this.wasFulfilled ? 1 : 0;
            int i = fulfilledHash;
            if (fulfilledHash != 0) {
                i = 1;
            }
            // Folds the flag, list and location in declaration order. By the java.util.List
            // contract an empty list hashes to 1, so true, an empty list and a null location give
            // (1*31+1)*31+0 = 992.
            return (((i * 31) + this.requirements.hashCode()) * 31) + (this.userLocation == null ? 0 : this.userLocation.hashCode());
        }

        @Override
        public String toString() {
            return "ProviderRequirementsFulfilled(wasFulfilled=" + this.wasFulfilled + ", requirements=" + this.requirements + ", userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Carries only an optional user location; an event with a null location is still valid and
     * hashes to 0.
     */
    public static final class StartBookingConfirmed extends SharingScreenEvent {
        private final LatLng userLocation;

        public StartBookingConfirmed(LatLng latLng) {
            super(null);
            this.userLocation = latLng;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartBookingConfirmed)) {
                return false;
            }
            return Intrinsics.b(this.userLocation, ((StartBookingConfirmed) obj).userLocation);
        }

        @Override
        public int hashCode() {
            // Returns 0 for a null location, so every event without a location shares one hash
            // bucket.
            if (this.userLocation == null) {
                return 0;
            }
            return this.userLocation.hashCode();
        }

        @Override
        public String toString() {
            return "StartBookingConfirmed(userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Carries the Result of the booking request. The result goes through Intrinsics.f, and
     * hashCode calls it with no guard.
     */
    public static final class BookingResponseReturned extends SharingScreenEvent {
        private final Result<SharingBooking> result;

        public BookingResponseReturned(Result<SharingBooking> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<SharingBooking> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BookingResponseReturned)) {
                return false;
            }
            return Intrinsics.b(this.result, ((BookingResponseReturned) obj).result);
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "BookingResponseReturned(result=" + this.result + ")";
        }
    }

    /**
     * Carries the provider, the vehicle and the list of manual sections. All three go through
     * Intrinsics.f, and the list reference is stored without copying.
     */
    public static final class HowItWorksTapped extends SharingScreenEvent {
        private final List<ManualSection> manualSections;
        private final Provider provider;
        private final SharedVehicle vehicle;

        public HowItWorksTapped(Provider provider, SharedVehicle vehicle, List<ManualSection> manualSections) {
            super(null);
            Intrinsics.f(provider, "provider");
            Intrinsics.f(vehicle, "vehicle");
            Intrinsics.f(manualSections, "manualSections");
            this.provider = provider;
            this.vehicle = vehicle;
            this.manualSections = manualSections;
        }

        public final List<ManualSection> getManualSections() {
            return this.manualSections;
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
            if (!(obj instanceof HowItWorksTapped)) {
                return false;
            }
            HowItWorksTapped howItWorksTapped = (HowItWorksTapped) obj;
            // All three fields must match, checked in the order provider, vehicle, sections; &&
            // stops at the first Intrinsics.b call that returns false.
            return Intrinsics.b(this.provider, howItWorksTapped.provider) && Intrinsics.b(this.vehicle, howItWorksTapped.vehicle) && Intrinsics.b(this.manualSections, howItWorksTapped.manualSections);
        }

        @Override
        public int hashCode() {
            // Three-term 31 fold with no null guards. Hashes of 2, 3 and 4 give (2*31+3)*31+4 =
            // 2019.
            return (((this.provider.hashCode() * 31) + this.vehicle.hashCode()) * 31) + this.manualSections.hashCode();
        }

        @Override
        public String toString() {
            return "HowItWorksTapped(provider=" + this.provider + ", vehicle=" + this.vehicle + ", manualSections=" + this.manualSections + ")";
        }
    }

    /**
     * Carries the support info the user chose to call. It goes through Intrinsics.f, and its hash
     * is the event's hash.
     */
    public static final class CallSupportTapped extends SharingScreenEvent {
        private final SupportInfo supportInfo;

        public CallSupportTapped(SupportInfo supportInfo) {
            super(null);
            Intrinsics.f(supportInfo, "supportInfo");
            this.supportInfo = supportInfo;
        }

        public final SupportInfo getSupportInfo() {
            return this.supportInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallSupportTapped)) {
                return false;
            }
            return Intrinsics.b(this.supportInfo, ((CallSupportTapped) obj).supportInfo);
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
     * Carries the selected FAQ entry. The entry goes through Intrinsics.f, and its hash is the
     * event's hash.
     */
    public static final class ProviderFaqTapped extends SharingScreenEvent {
        private final Faq faq;

        public ProviderFaqTapped(Faq faq) {
            super(null);
            Intrinsics.f(faq, "faq");
            this.faq = faq;
        }

        public final Faq getFaq() {
            return this.faq;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProviderFaqTapped)) {
                return false;
            }
            return Intrinsics.b(this.faq, ((ProviderFaqTapped) obj).faq);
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
     * Carries the vehicle and provider for a help request. Both go through Intrinsics.f, and both
     * are hashed without guards.
     */
    public static final class HelpTapped extends SharingScreenEvent {
        private final Provider provider;
        private final SharedVehicle vehicle;

        /**
         * Vehicle comes before provider here, the reverse of the field declaration order. equals,
         * hashCode and toString also take vehicle first.
         */
        public HelpTapped(SharedVehicle vehicle, Provider provider) {
            super(null);
            Intrinsics.f(vehicle, "vehicle");
            Intrinsics.f(provider, "provider");
            this.vehicle = vehicle;
            this.provider = provider;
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
            if (!(obj instanceof HelpTapped)) {
                return false;
            }
            HelpTapped helpTapped = (HelpTapped) obj;
            return Intrinsics.b(this.vehicle, helpTapped.vehicle) && Intrinsics.b(this.provider, helpTapped.provider);
        }

        @Override
        public int hashCode() {
            // Vehicle hash 10 and provider hash 1 give 10*31+1 = 311. Swapping the two would give
            // 1*31+10 = 41, so the order of terms matters.
            return (this.vehicle.hashCode() * 31) + this.provider.hashCode();
        }

        @Override
        public String toString() {
            return "HelpTapped(vehicle=" + this.vehicle + ", provider=" + this.provider + ")";
        }
    }

    /**
     * Carries the selected vehicle, its provider and an optional user location. Only the location
     * skips Intrinsics.f.
     */
    public static final class VehicleSelected extends SharingScreenEvent {
        private final Provider provider;
        private final LatLng userLocation;
        private final SharedVehicle vehicle;

        public VehicleSelected(SharedVehicle vehicle, Provider provider, LatLng latLng) {
            super(null);
            Intrinsics.f(vehicle, "vehicle");
            Intrinsics.f(provider, "provider");
            this.vehicle = vehicle;
            this.provider = provider;
            this.userLocation = latLng;
        }

        public final Provider getProvider() {
            return this.provider;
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
            if (!(obj instanceof VehicleSelected)) {
                return false;
            }
            VehicleSelected vehicleSelected = (VehicleSelected) obj;
            // Vehicle, then provider, then location; the location is compared even when null.
            return Intrinsics.b(this.vehicle, vehicleSelected.vehicle) && Intrinsics.b(this.provider, vehicleSelected.provider) && Intrinsics.b(this.userLocation, vehicleSelected.userLocation);
        }

        @Override
        public int hashCode() {
            // Only the location term is guarded. A null location adds 0 after the last
            // multiplication, so the result is (vehicleHash*31+providerHash)*31.
            return (((this.vehicle.hashCode() * 31) + this.provider.hashCode()) * 31) + (this.userLocation == null ? 0 : this.userLocation.hashCode());
        }

        @Override
        public String toString() {
            return "VehicleSelected(vehicle=" + this.vehicle + ", provider=" + this.provider + ", userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Same shape as VehicleSelected, but carries a VehicleGroup instead of a single vehicle. Group
     * and provider go through Intrinsics.f; the location may be null.
     */
    public static final class VehicleGroupSelected extends SharingScreenEvent {
        private final Provider provider;
        private final LatLng userLocation;
        private final VehicleGroup vehicleGroup;

        public VehicleGroupSelected(VehicleGroup vehicleGroup, Provider provider, LatLng latLng) {
            super(null);
            Intrinsics.f(vehicleGroup, "vehicleGroup");
            Intrinsics.f(provider, "provider");
            this.vehicleGroup = vehicleGroup;
            this.provider = provider;
            this.userLocation = latLng;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        public final VehicleGroup getVehicleGroup() {
            return this.vehicleGroup;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VehicleGroupSelected)) {
                return false;
            }
            VehicleGroupSelected vehicleGroupSelected = (VehicleGroupSelected) obj;
            return Intrinsics.b(this.vehicleGroup, vehicleGroupSelected.vehicleGroup) && Intrinsics.b(this.provider, vehicleGroupSelected.provider) && Intrinsics.b(this.userLocation, vehicleGroupSelected.userLocation);
        }

        @Override
        public int hashCode() {
            // Mirrors VehicleSelected's formula with the group hash in the first position and a
            // null location counting as 0.
            return (((this.vehicleGroup.hashCode() * 31) + this.provider.hashCode()) * 31) + (this.userLocation == null ? 0 : this.userLocation.hashCode());
        }

        @Override
        public String toString() {
            return "VehicleGroupSelected(vehicleGroup=" + this.vehicleGroup + ", provider=" + this.provider + ", userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Carries the Result of a walking-path request. The result goes through Intrinsics.f, and
     * hashCode calls it with no guard.
     */
    public static final class WalkPathFetched extends SharingScreenEvent {
        private final Result<WalkPathResponse> result;

        public WalkPathFetched(Result<WalkPathResponse> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<WalkPathResponse> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalkPathFetched)) {
                return false;
            }
            return Intrinsics.b(this.result, ((WalkPathFetched) obj).result);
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

    /**
     * Unlike most events here, the user location is passed to Intrinsics.f, and hashCode calls it
     * without a null guard, so this event relies on a non-null location.
     */
    public static final class UserLocationChanged extends SharingScreenEvent {
        private final LatLng userLocation;

        public UserLocationChanged(LatLng userLocation) {
            super(null);
            Intrinsics.f(userLocation, "userLocation");
            this.userLocation = userLocation;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserLocationChanged)) {
                return false;
            }
            return Intrinsics.b(this.userLocation, ((UserLocationChanged) obj).userLocation);
        }

        @Override
        public int hashCode() {
            return this.userLocation.hashCode();
        }

        @Override
        public String toString() {
            return "UserLocationChanged(userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Carries an optional user location together with the current map camera state. Only the
     * camera state goes through Intrinsics.f.
     */
    public static final class ReticleCenterChanged extends SharingScreenEvent {
        private final MapCameraState mapCameraState;
        private final LatLng userLocation;

        /**
         * Location first, then camera state, matching the order used by equals, hashCode and
         * toString.
         */
        public ReticleCenterChanged(LatLng latLng, MapCameraState mapCameraState) {
            super(null);
            Intrinsics.f(mapCameraState, "mapCameraState");
            this.userLocation = latLng;
            this.mapCameraState = mapCameraState;
        }

        public final MapCameraState getMapCameraState() {
            return this.mapCameraState;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReticleCenterChanged)) {
                return false;
            }
            ReticleCenterChanged reticleCenterChanged = (ReticleCenterChanged) obj;
            return Intrinsics.b(this.userLocation, reticleCenterChanged.userLocation) && Intrinsics.b(this.mapCameraState, reticleCenterChanged.mapCameraState);
        }

        @Override
        public int hashCode() {
            // A null location contributes 0*31 = 0, so in that case the hash equals the camera
            // state's own hash.
            return ((this.userLocation == null ? 0 : this.userLocation.hashCode()) * 31) + this.mapCameraState.hashCode();
        }

        @Override
        public String toString() {
            return "ReticleCenterChanged(userLocation=" + this.userLocation + ", mapCameraState=" + this.mapCameraState + ")";
        }
    }

    /**
     * Carries only an optional user location, handled like StartBookingConfirmed, with null
     * hashing to 0.
     */
    public static final class ReloadVehiclesTapped extends SharingScreenEvent {
        private final LatLng userLocation;

        public ReloadVehiclesTapped(LatLng latLng) {
            super(null);
            this.userLocation = latLng;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReloadVehiclesTapped)) {
                return false;
            }
            return Intrinsics.b(this.userLocation, ((ReloadVehiclesTapped) obj).userLocation);
        }

        @Override
        public int hashCode() {
            if (this.userLocation == null) {
                return 0;
            }
            return this.userLocation.hashCode();
        }

        @Override
        public String toString() {
            return "ReloadVehiclesTapped(userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Carries the map zoom level as a primitive float, so there is no null case to handle.
     */
    public static final class MapZoomUpdated extends SharingScreenEvent {
        private final float zoom;

        public MapZoomUpdated(float zoom) {
            super(null);
            this.zoom = zoom;
        }

        public final float getZoom() {
            return this.zoom;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MapZoomUpdated)) {
                return false;
            }
            // Passes the two float zoom values to Intrinsics.b.
            return Intrinsics.b(this.zoom, ((MapZoomUpdated) obj).zoom);
        }

        @Override
        public int hashCode() {
            // Hashes the IEEE 754 bit pattern. For example, 1.0f has the bits 0x3F800000 and
            // hashes to 1065353216, while 0.0f and -0.0f have different bit patterns and so hash
            // differently.
            return Float.floatToIntBits(this.zoom);
        }

        @Override
        public String toString() {
            return "MapZoomUpdated(zoom=" + this.zoom + ")";
        }
    }

    /**
     * Carries the current trip purpose and the purposes to choose from. Both go through
     * Intrinsics.f, and the list reference is stored without copying.
     */
    public static final class ChangeTripPurposeTapped extends SharingScreenEvent {
        private final TripPurpose currentTripPurpose;
        private final List<TripPurpose> purposeList;

        public ChangeTripPurposeTapped(TripPurpose currentTripPurpose, List<TripPurpose> purposeList) {
            super(null);
            Intrinsics.f(currentTripPurpose, "currentTripPurpose");
            Intrinsics.f(purposeList, "purposeList");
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
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangeTripPurposeTapped)) {
                return false;
            }
            ChangeTripPurposeTapped changeTripPurposeTapped = (ChangeTripPurposeTapped) obj;
            // Both the current purpose and the whole list must match; list equality follows the
            // List contract, so element order counts.
            return Intrinsics.b(this.currentTripPurpose, changeTripPurposeTapped.currentTripPurpose) && Intrinsics.b(this.purposeList, changeTripPurposeTapped.purposeList);
        }

        @Override
        public int hashCode() {
            // Current purpose hash 4 with an empty list (List hash 1) gives 4*31+1 = 125.
            return (this.currentTripPurpose.hashCode() * 31) + this.purposeList.hashCode();
        }

        @Override
        public String toString() {
            return "ChangeTripPurposeTapped(currentTripPurpose=" + this.currentTripPurpose + ", purposeList=" + this.purposeList + ")";
        }
    }

    /**
     * Carries the newly chosen trip purpose. It goes through Intrinsics.f, and hashCode below
     * calls it with no guard.
     */
    public static final class TripPurposeChanged extends SharingScreenEvent {
        private final TripPurpose tripPurpose;

        public TripPurposeChanged(TripPurpose tripPurpose) {
            super(null);
            Intrinsics.f(tripPurpose, "tripPurpose");
            this.tripPurpose = tripPurpose;
        }

        public final TripPurpose getTripPurpose() {
            return this.tripPurpose;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TripPurposeChanged)) {
                return false;
            }
            return Intrinsics.b(this.tripPurpose, ((TripPurposeChanged) obj).tripPurpose);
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
     * A payload-free event with a single INSTANCE behind a private constructor; matching relies on
     * identity.
     */
    public static final class RetryTapped extends SharingScreenEvent {
        public static final RetryTapped INSTANCE = new RetryTapped();

        private RetryTapped() {
            super(null);
        }
    }

    /**
     * A payload-free event with a single INSTANCE; no fields, and equals, hashCode and toString
     * are left as Object's.
     */
    public static final class DismissTapped extends SharingScreenEvent {
        public static final DismissTapped INSTANCE = new DismissTapped();

        private DismissTapped() {
            super(null);
        }
    }

    /**
     * A payload-free event with a single INSTANCE, matched by identity.
     */
    public static final class ScreenStarted extends SharingScreenEvent {
        public static final ScreenStarted INSTANCE = new ScreenStarted();

        private ScreenStarted() {
            super(null);
        }
    }

    /**
     * A payload-free event with a single INSTANCE, matched by identity.
     */
    public static final class ScreenClosed extends SharingScreenEvent {
        public static final ScreenClosed INSTANCE = new ScreenClosed();

        private ScreenClosed() {
            super(null);
        }
    }

    /**
     * Carries the payment method tied to the tapped item. It goes through Intrinsics.f, and its
     * hash is the event's hash.
     */
    public static final class MobilityBudgedTrialEndedTapped extends SharingScreenEvent {
        private final PaymentMethod paymentMethod;

        public MobilityBudgedTrialEndedTapped(PaymentMethod paymentMethod) {
            super(null);
            Intrinsics.f(paymentMethod, "paymentMethod");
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
            if (!(obj instanceof MobilityBudgedTrialEndedTapped)) {
                return false;
            }
            return Intrinsics.b(this.paymentMethod, ((MobilityBudgedTrialEndedTapped) obj).paymentMethod);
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
     * Carries the map zone whose annotation was tapped. It goes through Intrinsics.f, and equality
     * and hashing depend only on that zone.
     */
    public static final class ZoneAnnotationTapped extends SharingScreenEvent {
        private final Zone zone;

        public ZoneAnnotationTapped(Zone zone) {
            super(null);
            Intrinsics.f(zone, "zone");
            this.zone = zone;
        }

        public final Zone getZone() {
            return this.zone;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ZoneAnnotationTapped)) {
                return false;
            }
            return Intrinsics.b(this.zone, ((ZoneAnnotationTapped) obj).zone);
        }

        @Override
        public int hashCode() {
            return this.zone.hashCode();
        }

        @Override
        public String toString() {
            return "ZoneAnnotationTapped(zone=" + this.zone + ")";
        }
    }

    /**
     * A payload-free event with a single INSTANCE behind a private constructor, so reference
     * comparison identifies it.
     */
    public static final class ContinueTapped extends SharingScreenEvent {
        public static final ContinueTapped INSTANCE = new ContinueTapped();

        private ContinueTapped() {
            super(null);
        }
    }
}
