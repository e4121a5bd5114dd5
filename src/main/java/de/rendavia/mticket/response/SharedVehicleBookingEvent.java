/*
 * Models each thing that can happen on the shared vehicle booking screen as a nested final
 * subclass of one abstract base. Events that carry data keep it in final fields set once in the
 * constructor. They reject null for required arguments through Intrinsics checks and define
 * equals, hashCode and toString over those fields. Events without data exist once, as INSTANCE
 * behind a private constructor. Every subclass passes a null marker to the base, and the base's
 * constructors hold no state.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Faq;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.User;
import com.vallato.core.model.Zone;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Closed set of screen events. The only constructors are private or take a marker, so subclasses
 * stay inside this class. Data events compare by value; parameterless events are singletons
 * compared by identity.
 */
public abstract class SharedVehicleBookingEvent {

    /**
     * Carries a success or failure of a booking action; the result must not be null.
     */
    public static final class BookingActionResponseReturned extends SharedVehicleBookingEvent {
        /**
         * Final and set once, so the event does not change after construction.
         */
        private final Result<SharingBooking> result;

        public BookingActionResponseReturned(Result<SharingBooking> result) {
            // Passes a null marker to the base. The marker only selects the public base
            // constructor and is never read.
            super((DefaultConstructorMarker) null);
            // The check runs before the field is assigned, so a null result throws here and a
            // constructed event never holds null. hashCode relies on that.
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<SharingBooking> getResult() {
            return this.result;
        }

        /**
         * Reflexive fast path: the same object is equal to itself without comparing fields.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test matches only this exact class because the class is final. The
            // results are then compared with Intrinsics.areEqual, which also treats two nulls as
            // equal.
            if (!(obj instanceof BookingActionResponseReturned) || !Intrinsics.areEqual(this.result, ((BookingActionResponseReturned) obj).result)) {
                return false;
            }
            return true;
        }

        /**
         * Result is never null here, so no null guard is needed.
         */
        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            // The format mirrors a Kotlin data class, with the result's own toString text inside
            // the parentheses.
            return "BookingActionResponseReturned(result=" + this.result + ")";
        }
    }

    /**
     * Active bookings list, compared by contents; it may be empty but not null.
     */
    public static final class BookingsUpdated extends SharedVehicleBookingEvent {
        /**
         * Holds the caller's list object itself, with no copy, so later changes made to that list
         * show through this event.
         */
        private final List<SharingBooking> activeBookings;

        public BookingsUpdated(List<SharingBooking> list) {
            super((DefaultConstructorMarker) null);
            // The check reports the name activeBookings rather than list. An empty list passes.
            Intrinsics.checkNotNullParameter(list, "activeBookings");
            this.activeBookings = list;
        }

        public final List<SharingBooking> getActiveBookings() {
            return this.activeBookings;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // List.equals compares elements one by one in order, so the same bookings in another
            // order make a different event.
            if (!(obj instanceof BookingsUpdated) || !Intrinsics.areEqual(this.activeBookings, ((BookingsUpdated) obj).activeBookings)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // List.hashCode follows the elements in order, which keeps it consistent with the
            // order-sensitive equals.
            return this.activeBookings.hashCode();
        }

        public String toString() {
            return "BookingsUpdated(activeBookings=" + this.activeBookings + ")";
        }
    }

    /**
     * Action is required; the user location may be null when unknown.
     */
    public static final class ButtonTapped extends SharedVehicleBookingEvent {
        private final ProviderActionType buttonAction;
        private final LatLng userLocation;

        public ButtonTapped(ProviderActionType providerActionType, LatLng latLng) {
            super((DefaultConstructorMarker) null);
            // Only the action is checked, and a null location is stored as given.
            Intrinsics.checkNotNullParameter(providerActionType, "buttonAction");
            this.buttonAction = providerActionType;
            this.userLocation = latLng;
        }

        public final ProviderActionType getButtonAction() {
            return this.buttonAction;
        }

        public final LatLng getUserLocation() {
            return this.userLocation;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ButtonTapped)) {
                return false;
            }
            ButtonTapped buttonTapped = (ButtonTapped) obj;
            // Action compared by identity, being an enum-like value; location by equality,
            // null-safe.
            if (this.buttonAction != buttonTapped.buttonAction || !Intrinsics.areEqual(this.userLocation, buttonTapped.userLocation)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Action hash times 31 plus location hash, with a null location counting as 0.
            int hashCode = this.buttonAction.hashCode() * 31;
            LatLng latLng = this.userLocation;
            // Worked example: an action hash of 2 and a location hash of 5 give 2 * 31 + 5 = 67,
            // and with no location the result is 62. Large hashes wrap around in int arithmetic
            // without error.
            return hashCode + (latLng == null ? 0 : latLng.hashCode());
        }

        public String toString() {
            // Prints userLocation=null when no location is known.
            return "ButtonTapped(buttonAction=" + this.buttonAction + ", userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Support details required to start a call.
     */
    public static final class CallSupportTapped extends SharedVehicleBookingEvent {
        private final SupportInfo supportInfo;

        public CallSupportTapped(SupportInfo supportInfo2) {
            super((DefaultConstructorMarker) null);
            // A null support info throws here, before the field is set.
            Intrinsics.checkNotNullParameter(supportInfo2, "supportInfo");
            this.supportInfo = supportInfo2;
        }

        public final SupportInfo getSupportInfo() {
            return this.supportInfo;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallSupportTapped) || !Intrinsics.areEqual(this.supportInfo, ((CallSupportTapped) obj).supportInfo)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hashes the support info alone, matching equals, which compares only that field.
            return this.supportInfo.hashCode();
        }

        public String toString() {
            return "CallSupportTapped(supportInfo=" + this.supportInfo + ")";
        }
    }

    /**
     * Singleton: compare with INSTANCE; no equals override, so identity equality.
     */
    public static final class Cancelled extends SharedVehicleBookingEvent {
        /**
         * Created when the class initialises; the private constructor prevents any second
         * instance.
         */
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Same pattern as Cancelled: one INSTANCE, a private constructor, and identity equality
     * inherited from Object.
     */
    public static final class Closed extends SharedVehicleBookingEvent {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * User may be null, e.g. when no one is signed in; equality and hash handle null.
     */
    public static final class DidEnterForeground extends SharedVehicleBookingEvent {
        private final User user;

        public DidEnterForeground(User user2) {
            super((DefaultConstructorMarker) null);
            // Stored without a null check, unlike the required fields of the other events.
            this.user = user2;
        }

        public final User getUser() {
            return this.user;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DidEnterForeground) || !Intrinsics.areEqual(this.user, ((DidEnterForeground) obj).user)) {
                return false;
            }
            return true;
        }

        /**
         * A null user hashes to 0, matching equals, where two events with null users are equal.
         */
        public int hashCode() {
            User user2 = this.user;
            if (user2 == null) {
                return 0;
            }
            return user2.hashCode();
        }

        public String toString() {
            return "DidEnterForeground(user=" + this.user + ")";
        }
    }

    /**
     * A singleton like Closed. Since it carries no data, any two Dismissed references are the same
     * object.
     */
    public static final class Dismissed extends SharedVehicleBookingEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Manual sections to show; list required, compared by contents.
     */
    public static final class HowItWorksTapped extends SharedVehicleBookingEvent {
        /**
         * The list reference is kept as passed, as in BookingsUpdated.
         */
        private final List<ManualSection> manualSections;

        public HowItWorksTapped(List<ManualSection> list) {
            super((DefaultConstructorMarker) null);
            // Rejects a null list; an empty one is accepted.
            Intrinsics.checkNotNullParameter(list, "manualSections");
            this.manualSections = list;
        }

        public final List<ManualSection> getManualSections() {
            return this.manualSections;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Sections are compared in order through List.equals.
            if (!(obj instanceof HowItWorksTapped) || !Intrinsics.areEqual(this.manualSections, ((HowItWorksTapped) obj).manualSections)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.manualSections.hashCode();
        }

        public String toString() {
            return "HowItWorksTapped(manualSections=" + this.manualSections + ")";
        }
    }

    /**
     * A data-free singleton that equals only itself.
     */
    public static final class Opened extends SharedVehicleBookingEvent {
        public static final Opened INSTANCE = new Opened();

        private Opened() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * FAQ entry that was tapped; required.
     */
    public static final class ProviderFaqTapped extends SharedVehicleBookingEvent {
        private final Faq faq;

        public ProviderFaqTapped(Faq faq2) {
            super((DefaultConstructorMarker) null);
            // Throws on a null FAQ entry before assignment.
            Intrinsics.checkNotNullParameter(faq2, "faq");
            this.faq = faq2;
        }

        public final Faq getFaq() {
            return this.faq;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality rests on Faq.equals. If Faq keeps Object identity, only the same entry
            // object matches.
            if (!(obj instanceof ProviderFaqTapped) || !Intrinsics.areEqual(this.faq, ((ProviderFaqTapped) obj).faq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.faq.hashCode();
        }

        public String toString() {
            return "ProviderFaqTapped(faq=" + this.faq + ")";
        }
    }

    /**
     * New manual data for the provider; required.
     */
    public static final class ProviderManualUpdated extends SharedVehicleBookingEvent {
        private final VehicleProviderManuals manualData;

        public ProviderManualUpdated(VehicleProviderManuals vehicleProviderManuals) {
            super((DefaultConstructorMarker) null);
            // The check reports the name manualData, matching the getter rather than the
            // constructor parameter.
            Intrinsics.checkNotNullParameter(vehicleProviderManuals, "manualData");
            this.manualData = vehicleProviderManuals;
        }

        public final VehicleProviderManuals getManualData() {
            return this.manualData;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProviderManualUpdated) || !Intrinsics.areEqual(this.manualData, ((ProviderManualUpdated) obj).manualData)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash comes from the manual data alone, consistent with equals.
            return this.manualData.hashCode();
        }

        public String toString() {
            return "ProviderManualUpdated(manualData=" + this.manualData + ")";
        }
    }

    /**
     * A singleton with no fields, like Retried below.
     */
    public static final class Refreshed extends SharedVehicleBookingEvent {
        public static final Refreshed INSTANCE = new Refreshed();

        private Refreshed() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * A singleton with one INSTANCE, created when the class initialises.
     */
    public static final class Retried extends SharedVehicleBookingEvent {
        public static final Retried INSTANCE = new Retried();

        private Retried() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Details of the sustainability source to show; required.
     */
    public static final class SustainabilityInfoTapped extends SharedVehicleBookingEvent {
        private final SustainabilitySourceDetails sustainabilitySourceDetails;

        public SustainabilityInfoTapped(SustainabilitySourceDetails sustainabilitySourceDetails2) {
            super((DefaultConstructorMarker) null);
            // Required: a null source details object throws here.
            Intrinsics.checkNotNullParameter(sustainabilitySourceDetails2, "sustainabilitySourceDetails");
            this.sustainabilitySourceDetails = sustainabilitySourceDetails2;
        }

        public final SustainabilitySourceDetails getSustainabilitySourceDetails() {
            return this.sustainabilitySourceDetails;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The same exact-class and areEqual pattern as the other data events.
            if (!(obj instanceof SustainabilityInfoTapped) || !Intrinsics.areEqual(this.sustainabilitySourceDetails, ((SustainabilityInfoTapped) obj).sustainabilitySourceDetails)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.sustainabilitySourceDetails.hashCode();
        }

        public String toString() {
            return "SustainabilityInfoTapped(sustainabilitySourceDetails=" + this.sustainabilitySourceDetails + ")";
        }
    }

    /**
     * Location may be null; no getter, so it only affects equality and text.
     */
    public static final class UnlockConfirmed extends SharedVehicleBookingEvent {
        private final LatLng userLocation;

        public UnlockConfirmed(LatLng latLng) {
            super((DefaultConstructorMarker) null);
            // No null check, because a missing location is a valid value here.
            this.userLocation = latLng;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnlockConfirmed) || !Intrinsics.areEqual(this.userLocation, ((UnlockConfirmed) obj).userLocation)) {
                return false;
            }
            return true;
        }

        /**
         * A null location gives 0, so all UnlockConfirmed(null) events share hash 0 and are equal
         * to one another.
         */
        public int hashCode() {
            LatLng latLng = this.userLocation;
            if (latLng == null) {
                return 0;
            }
            return latLng.hashCode();
        }

        public String toString() {
            // Prints userLocation=null when no location is known.
            return "UnlockConfirmed(userLocation=" + this.userLocation + ")";
        }
    }

    /**
     * Same null rules as DidEnterForeground: the user may be null.
     */
    public static final class UserUpdated extends SharedVehicleBookingEvent {
        private final User user;

        public UserUpdated(User user2) {
            super((DefaultConstructorMarker) null);
            // May be null and is stored as given.
            this.user = user2;
        }

        public final User getUser() {
            return this.user;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserUpdated) || !Intrinsics.areEqual(this.user, ((UserUpdated) obj).user)) {
                return false;
            }
            return true;
        }

        /**
         * A null-safe hash that gives 0 for no user, consistent with equals.
         */
        public int hashCode() {
            User user2 = this.user;
            if (user2 == null) {
                return 0;
            }
            return user2.hashCode();
        }

        public String toString() {
            return "UserUpdated(user=" + this.user + ")";
        }
    }

    /**
     * Uploaded photo location as a string; required, compared by string equality.
     */
    public static final class VehiclePhotoUploaded extends SharedVehicleBookingEvent {
        /**
         * Kept as a plain string, and nothing here checks that it is a well-formed URL.
         */
        private final String url;

        public VehiclePhotoUploaded(String str) {
            super((DefaultConstructorMarker) null);
            // Only null is rejected here; any string, including an empty one, passes.
            Intrinsics.checkNotNullParameter(str, "url");
            this.url = str;
        }

        public final String getUrl() {
            return this.url;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VehiclePhotoUploaded) || !Intrinsics.areEqual(this.url, ((VehiclePhotoUploaded) obj).url)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // String.hashCode is computed over the characters, so equal URLs always hash alike.
            return this.url.hashCode();
        }

        public String toString() {
            return "VehiclePhotoUploaded(url=" + this.url + ")";
        }
    }

    /**
     * Accepts only a success, so failures cannot reach the screen through this event.
     */
    public static final class VehicleResponseUpdated extends SharedVehicleBookingEvent {
        private final Result.Success<OnDemandVehicleResponse> result;

        /**
         * The parameter type limits this event to a success, so getResult never yields a failure.
         */
        public VehicleResponseUpdated(Result.Success<OnDemandVehicleResponse> success) {
            super((DefaultConstructorMarker) null);
            // A null success throws here, before assignment.
            Intrinsics.checkNotNullParameter(success, "result");
            this.result = success;
        }

        public final Result.Success<OnDemandVehicleResponse> getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VehicleResponseUpdated) || !Intrinsics.areEqual(this.result, ((VehicleResponseUpdated) obj).result)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hashes the wrapped success, matching the comparison in equals.
            return this.result.hashCode();
        }

        public String toString() {
            return "VehicleResponseUpdated(result=" + this.result + ")";
        }
    }

    /**
     * Zone whose map annotation was tapped; required.
     */
    public static final class ZoneAnnotationTapped extends SharedVehicleBookingEvent {
        private final Zone zone;

        public ZoneAnnotationTapped(Zone zone2) {
            super((DefaultConstructorMarker) null);
            // A null zone throws before assignment.
            Intrinsics.checkNotNullParameter(zone2, "zone");
            this.zone = zone2;
        }

        public final Zone getZone() {
            return this.zone;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Zones are compared with Zone.equals through areEqual.
            if (!(obj instanceof ZoneAnnotationTapped) || !Intrinsics.areEqual(this.zone, ((ZoneAnnotationTapped) obj).zone)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.zone.hashCode();
        }

        public String toString() {
            return "ZoneAnnotationTapped(zone=" + this.zone + ")";
        }
    }

    /**
     * The last singleton event, with a private constructor and one INSTANCE.
     */
    public static final class Started extends SharedVehicleBookingEvent {
        public static final Started INSTANCE = new Started();

        private Started() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Being private, it cannot be called from outside this class. The base holds no fields to set.
     */
    private SharedVehicleBookingEvent() {
    }

    /**
     * Marker constructor used by the nested subclasses; the marker value is ignored.
     */
    public SharedVehicleBookingEvent(DefaultConstructorMarker defaultConstructorMarker) {
        // Delegates to the private constructor, so both construction paths run the same empty
        // body.
        this();
    }
}
