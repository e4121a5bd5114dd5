/*
 * Defines the set of events a rental screen's logic reacts to: user taps, lifecycle moments such
 * as pause and resume, and results of asynchronous work wrapped in Result. Events that carry data
 * are immutable holders whose equals, hashCode and toString follow the Kotlin data-class pattern,
 * so events with equal payloads compare equal. Events without data are singletons reached through
 * INSTANCE and compare by identity. Each nested subclass builds its base through the synthetic
 * constructor, passing null as the marker.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;
import com.vallato.core.model.WalkPathResponse;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds no state itself; all payload lives in the nested subclasses, so a consumer must test the
 * concrete type before it can read anything.
 */
public abstract class RentalEvent {

    /**
     * Wraps the booking outcome in a Result; equality, hashing and text form all delegate to that
     * one Result.
     */
    public static final class BookingCreated extends RentalEvent {

        private final Result<RentalBooking> result;

        public BookingCreated(Result<RentalBooking> result) {
            super(null);
            // A null result fails here with a parameter-named exception instead of producing an
            // event that later breaks hashCode.
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<RentalBooking> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookingCreated)) {
                return false;
            }
            BookingCreated that = (BookingCreated) other;
            // Intrinsics.areEqual is a null-tolerant equals, used here even though the constructor
            // already rules out null.
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Dereferences without a null check, relying on the constructor's check to keep the
            // field non-null.
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            // Output follows the data-class form Name(field=value) and embeds the Result's own
            // toString.
            return "BookingCreated(result=" + this.result + ')';
        }
    }

    /**
     * Sent with the manual sections to show. Equality compares the lists element by element and in
     * order, as List.equals does.
     */
    public static final class HowItWorksTapped extends RentalEvent {

        private final List<ManualSection> manualSections;

        public HowItWorksTapped(List<ManualSection> manualSections) {
            super(null);
            Intrinsics.checkNotNullParameter(manualSections, "manualSections");
            this.manualSections = manualSections;
        }

        public final List<ManualSection> getManualSections() {
            return this.manualSections;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HowItWorksTapped)) {
                return false;
            }
            HowItWorksTapped that = (HowItWorksTapped) other;
            if (!Intrinsics.areEqual(this.manualSections, that.manualSections)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The list is stored, not copied, and List.hashCode depends on every element, so
            // changing the list after the event is hashed changes its hash.
            return this.manualSections.hashCode();
        }

        @Override
        public String toString() {
            return "HowItWorksTapped(manualSections=" + this.manualSections + ')';
        }
    }

    /**
     * Carries the support contact info for the call action. The null check means this event cannot
     * be built without support info.
     */
    public static final class CallSupportTapped extends RentalEvent {

        private final SupportInfo supportInfo;

        public CallSupportTapped(SupportInfo supportInfo) {
            super(null);
            Intrinsics.checkNotNullParameter(supportInfo, "supportInfo");
            this.supportInfo = supportInfo;
        }

        public final SupportInfo getSupportInfo() {
            return this.supportInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CallSupportTapped)) {
                return false;
            }
            CallSupportTapped that = (CallSupportTapped) other;
            if (!Intrinsics.areEqual(this.supportInfo, that.supportInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.supportInfo.hashCode();
        }

        @Override
        public String toString() {
            return "CallSupportTapped(supportInfo=" + this.supportInfo + ')';
        }
    }

    /**
     * A payload-free singleton: the private constructor and INSTANCE give one object, and with no
     * equals override, Object's identity check is exactly value equality.
     */
    public static final class Closed extends RentalEvent {

        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super(null);
        }
    }

    /**
     * A payload-free singleton like Closed. Logging it prints Object's default class-name-and-hash
     * form, because toString is not overridden.
     */
    public static final class Dismissed extends RentalEvent {

        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * No new instance can be built outside RentalEvent because the constructor is private, so
     * matching by instanceof or by == against INSTANCE gives the same answer.
     */
    public static final class Cancelled extends RentalEvent {

        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    public static final class Reset extends RentalEvent {

        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    /**
     * Paused and Resumed are separate singletons with no data, so a handler has to match each
     * class on its own.
     */
    public static final class Paused extends RentalEvent {

        public static final Paused INSTANCE = new Paused();

        private Paused() {
            super(null);
        }
    }

    public static final class Resumed extends RentalEvent {

        public static final Resumed INSTANCE = new Resumed();

        private Resumed() {
            super(null);
        }
    }

    /**
     * Carries the FAQ entry from the provider section; null is rejected at construction.
     */
    public static final class ProviderFaqTapped extends RentalEvent {

        private final Faq faq;

        public ProviderFaqTapped(Faq faq) {
            super(null);
            Intrinsics.checkNotNullParameter(faq, "faq");
            this.faq = faq;
        }

        public final Faq getFaq() { return this.faq; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ProviderFaqTapped)) return false;
            ProviderFaqTapped that = (ProviderFaqTapped) other;
            if (!Intrinsics.areEqual(this.faq, that.faq)) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() { return this.faq.hashCode(); }

        @Override
        public String toString() {
            return "ProviderFaqTapped(faq=" + this.faq + ')';
        }
    }

    /**
     * The only list-carrying event here with no null check: a null manual is allowed, hashes to 0
     * and equals another null manual.
     */
    public static final class ProviderManualUpdated extends RentalEvent {

        private final List<ManualSection> howItWorksManual;

        public ProviderManualUpdated(List<ManualSection> howItWorksManual) {
            super(null);
            this.howItWorksManual = howItWorksManual;
        }

        public final List<ManualSection> getHowItWorksManual() {
            return this.howItWorksManual;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderManualUpdated)) {
                return false;
            }
            ProviderManualUpdated that = (ProviderManualUpdated) other;
            if (!Intrinsics.areEqual(this.howItWorksManual, that.howItWorksManual)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<ManualSection> manual = this.howItWorksManual;
            return manual == null ? 0 : manual.hashCode();
        }

        @Override
        public String toString() {
            return "ProviderManualUpdated(howItWorksManual=" + this.howItWorksManual + ')';
        }
    }

    /**
     * Wraps the result of fetching a provider together with its requirements; equality depends
     * only on that Result.
     */
    public static final class ProviderRequirementsFetched extends RentalEvent {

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
            if (this == other) return true;
            if (!(other instanceof ProviderRequirementsFetched)) {
                return false;
            }
            ProviderRequirementsFetched that = (ProviderRequirementsFetched) other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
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
            return "ProviderRequirementsFetched(result=" + this.result + ')';
        }
    }

    /**
     * Carries the station whose info control was tapped. Equality is RentalStation equality, so
     * two taps on equal stations give equal events.
     */
    public static final class RentalStationInfoTapped extends RentalEvent {

        private final RentalStation station;

        public RentalStationInfoTapped(RentalStation station) {
            super(null);
            Intrinsics.checkNotNullParameter(station, "station");
            this.station = station;
        }

        public final RentalStation getStation() {
            return this.station;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RentalStationInfoTapped)) {
                return false;
            }
            RentalStationInfoTapped that = (RentalStationInfoTapped) other;
            if (!Intrinsics.areEqual(this.station, that.station)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.station.hashCode();
        }

        @Override
        public String toString() {
            return "RentalStationInfoTapped(station=" + this.station + ')';
        }
    }

    public static final class Refreshed extends RentalEvent {

        public static final Refreshed INSTANCE = new Refreshed();

        private Refreshed() {
            super(null);
        }
    }

    /**
     * userLocation is nullable and unchecked. Two confirmations without a location are equal and
     * both hash to 0.
     */
    public static final class ReserveActionConfirmed extends RentalEvent {

        private final LatLng userLocation;

        public ReserveActionConfirmed(LatLng userLocation) {
            super(null);
            this.userLocation = userLocation;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReserveActionConfirmed)) {
                return false;
            }
            ReserveActionConfirmed that = (ReserveActionConfirmed) other;
            if (!Intrinsics.areEqual(this.userLocation, that.userLocation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            LatLng location = this.userLocation;
            return location == null ? 0 : location.hashCode();
        }

        @Override
        public String toString() {
            return "ReserveActionConfirmed(userLocation=" + this.userLocation + ')';
        }
    }

    /**
     * Has the same shape as ReserveActionConfirmed, but the instanceof check keeps a button tap
     * and a confirmation unequal even when their locations match.
     */
    public static final class ReserveButtonTapped extends RentalEvent {

        private final LatLng userLocation;

        public ReserveButtonTapped(LatLng userLocation) {
            super(null);
            this.userLocation = userLocation;
        }

        public final LatLng getUserLocation() { return this.userLocation; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReserveButtonTapped)) return false;
            ReserveButtonTapped that = (ReserveButtonTapped) other;
            if (!Intrinsics.areEqual(this.userLocation, that.userLocation)) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            LatLng location = this.userLocation;
            return location == null ? 0 : location.hashCode();
        }

        @Override
        public String toString() {
            return "ReserveButtonTapped(userLocation=" + this.userLocation + ')';
        }
    }

    /**
     * Every field is nullable and unchecked, so a screen can open with no user, no location and no
     * onboarding section; each null hashes as 0.
     */
    public static final class ScreenOpened extends RentalEvent {

        private final ManualSection unfinishedOnboarding;
        private final User user;
        private final LatLng userLocation;

        /**
         * The constructor's argument order (user, location, onboarding) differs from the field
         * declaration order, and it is the order that equals, hashCode and toString follow.
         */
        public ScreenOpened(User user, LatLng userLocation, ManualSection unfinishedOnboarding) {
            super(null);
            this.user = user;
            this.userLocation = userLocation;
            this.unfinishedOnboarding = unfinishedOnboarding;
        }

        public final ManualSection getUnfinishedOnboarding() { return this.unfinishedOnboarding; }
        public final User getUser() { return this.user; }
        public final LatLng getUserLocation() { return this.userLocation; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScreenOpened)) {
                return false;
            }
            ScreenOpened that = (ScreenOpened) other;
            if (!Intrinsics.areEqual(this.user, that.user)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userLocation, that.userLocation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.unfinishedOnboarding, that.unfinishedOnboarding)) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            User user = this.user;
            // result is reused for the location hash, so i must capture the user part first.
            int result = 0;
            if (user == null) {
                result = 0;
            } else {
                result = user.hashCode();
            }
            // The hash is ((h(user) * 31) + h(location)) * 31 + h(onboarding), with null counting
            // as 0. With only a location whose hash is 5, that is ((0*31)+5)*31+0 = 155.
            int i = result * 31;
            LatLng latLng = this.userLocation;
            if (latLng == null) {
                result = 0;
            } else {
                result = latLng.hashCode();
            }
            int result2 = (i + result) * 31;
            ManualSection manualSection = this.unfinishedOnboarding;
            // The last field's hash is added without a further multiply, as in the data-class
            // pattern.
            return result2 + (manualSection == null ? 0 : manualSection.hashCode());
        }

        @Override
        public String toString() {
            return "ScreenOpened(user=" + this.user + ", userLocation=" + this.userLocation + ", unfinishedOnboarding=" + this.unfinishedOnboarding + ')';
        }
    }

    public static final class Retried extends RentalEvent {

        public static final Retried INSTANCE = new Retried();

        private Retried() {
            super(null);
        }
    }

    /**
     * Carries the sustainability source details; null is rejected, so hashCode can dereference the
     * field directly.
     */
    public static final class SustainabilityInfoTapped extends RentalEvent {

        private final SustainabilitySourceDetails sourceInfo;

        public SustainabilityInfoTapped(SustainabilitySourceDetails sourceInfo) {
            super(null);
            Intrinsics.checkNotNullParameter(sourceInfo, "sourceInfo");
            this.sourceInfo = sourceInfo;
        }

        public final SustainabilitySourceDetails getSourceInfo() {
            return this.sourceInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SustainabilityInfoTapped)) {
                return false;
            }
            SustainabilityInfoTapped that = (SustainabilityInfoTapped) other;
            if (!Intrinsics.areEqual(this.sourceInfo, that.sourceInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.sourceInfo.hashCode();
        }

        @Override
        public String toString() {
            return "SustainabilityInfoTapped(sourceInfo=" + this.sourceInfo + ')';
        }
    }

    /**
     * Carries the newly chosen trip purpose; null is rejected at construction.
     */
    public static final class TripPurposeChanged extends RentalEvent {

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
            TripPurposeChanged that = (TripPurposeChanged) other;
            if (!Intrinsics.areEqual(this.tripPurpose, that.tripPurpose)) {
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
            return "TripPurposeChanged(tripPurpose=" + this.tripPurpose + ')';
        }
    }

    /**
     * Reports whether the requirements were fulfilled, together with those requirements and an
     * optional location.
     */
    public static final class UserRequirementsFulfilled extends RentalEvent {

        private final LatLng userLocation;
        private final List<Requirement> requirements;
        private final boolean wasFulfilled;

        /**
         * The parameter order (wasFulfilled, requirements, userLocation) sets the order used by
         * equals, hashCode and toString, not the field declaration order.
         */
        public UserRequirementsFulfilled(boolean wasFulfilled, List<Requirement> requirements, LatLng userLocation) {
            super(null);
            // Only requirements is checked: a null list throws before any field is set, while a
            // null location is stored as is.
            Intrinsics.checkNotNullParameter(requirements, "requirements");
            this.wasFulfilled = wasFulfilled;
            this.requirements = requirements;
            this.userLocation = userLocation;
        }
        public final List<Requirement> getRequirements() { return this.requirements; }
        public final LatLng getUserLocation() { return this.userLocation; }
        public final boolean getWasFulfilled() { return this.wasFulfilled; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserRequirementsFulfilled)) {
                return false;
            }
            UserRequirementsFulfilled that = (UserRequirementsFulfilled) other;
            // The boolean is compared first, as the cheapest check, before the list and location
            // comparisons.
            if (this.wasFulfilled != that.wasFulfilled) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requirements, that.requirements)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userLocation, that.userLocation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean z = this.wasFulfilled;
            int i = 0;
            if (z) {
                z = true;
            }
            // The flag contributes 1 or 0. For example, true with a requirements hash of 7 and no
            // location gives ((1*31)+7)*31+0 = 1178.
            int result = z ? 1 : 0;
            int result2 = (result * 31) + this.requirements.hashCode();
            LatLng latLng = this.userLocation;
            if (latLng != null) {
                i = latLng.hashCode();
            }
            return (result2 * 31) + i;
        }

        @Override
        public String toString() {
            return "UserRequirementsFulfilled(wasFulfilled=" + this.wasFulfilled + ", requirements=" + this.requirements + ", userLocation=" + this.userLocation + ')';
        }
    }

    /**
     * user is nullable and unchecked; a null user hashes to 0 and equals another null user.
     */
    public static final class UserUpdated extends RentalEvent {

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
            UserUpdated that = (UserUpdated) other;
            if (!Intrinsics.areEqual(this.user, that.user)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            User user = this.user;
            return user == null ? 0 : user.hashCode();
        }

        @Override
        public String toString() {
            return "UserUpdated(user=" + this.user + ')';
        }
    }

    /**
     * Wraps the walking-path fetch result. As with the other Result events, null is rejected so
     * that hashCode can dereference it.
     */
    public static final class WalkPathFetched extends RentalEvent {

        private final Result<WalkPathResponse> result;

        public WalkPathFetched(Result<WalkPathResponse> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<WalkPathResponse> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WalkPathFetched)) {
                return false;
            }
            WalkPathFetched that = (WalkPathFetched) other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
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
            return "WalkPathFetched(result=" + this.result + ')';
        }
    }

    /**
     * Private, so subclasses reach the base through the synthetic constructor below.
     */
    private RentalEvent() {
    }

    /**
     * The marker argument is ignored and only gives this overload its own signature; every nested
     * subclass calls it with super(null).
     */
    public /* synthetic */ RentalEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
