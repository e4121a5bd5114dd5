/*
 * Models the events of a ride-hailing confirmation flow as one abstract base with nested final
 * subclasses. The data-carrying cases hold one of: a booking or directions Result, a payment
 * method or its id, a user location, a user, trip purposes, or surge confirmation data. Each of
 * them defines equals, hashCode and toString over exactly those fields. The stateless cases exist
 * as a single INSTANCE each and keep Object's identity equality. A consumer tells cases apart by
 * type checks on the event it receives.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DirectionsResponse;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RideHailingConfirmEvent {

    public static final class BookingCreated extends RideHailingConfirmEvent {
        /**
         * hashCode hashes result directly and relies on it being present. The one nullable payload
         * in this file is UserUpdated.user.
         */
        private final Result<RideHailingBooking> result;

        public BookingCreated(Result<RideHailingBooking> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<RideHailingBooking> getResult() {
            return this.result;
        }

        /**
         * Two BookingCreated events are equal when their Result values compare through
         * Intrinsics.b, so equality rests on Result's own equals.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BookingCreated)) {
                return false;
            }
            BookingCreated that = (BookingCreated) other;
            if (!Intrinsics.b(this.result, that.result)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "BookingCreated(result=" + this.result + ")";
        }
    }

    public static final class Cancelled extends RideHailingConfirmEvent {
        /**
         * Only instance, since the constructor is private; there is no equals override, so compare
         * with == or instanceof.
         */
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    /**
     * Like Cancelled, a stateless case whose equality and toString come from Object.
     */
    public static final class Dismissed extends RideHailingConfirmEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    public static final class Refreshed extends RideHailingConfirmEvent {
        public static final Refreshed INSTANCE = new Refreshed();

        private Refreshed() {
            super(null);
        }
    }

    public static final class Reset extends RideHailingConfirmEvent {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    public static final class Opened extends RideHailingConfirmEvent {
        public static final Opened INSTANCE = new Opened();

        private Opened() {
            super(null);
        }
    }

    public static final class Closed extends RideHailingConfirmEvent {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super(null);
        }
    }

    public static final class Confirmed extends RideHailingConfirmEvent {
        public static final Confirmed INSTANCE = new Confirmed();

        private Confirmed() {
            super(null);
        }
    }

    /**
     * Shares its simple name with AccountEvent.Paused but is a separate class, and the two are
     * never equal.
     */
    public static final class Paused extends RideHailingConfirmEvent {
        public static final Paused INSTANCE = new Paused();

        private Paused() {
            super(null);
        }
    }

    public static final class ProviderPaymentMethodSelected extends RideHailingConfirmEvent {
        /**
         * Identifies the chosen payment method by id alone; equality and hash use only this
         * string.
         */
        private final String paymentMethodId;

        public ProviderPaymentMethodSelected(String paymentMethodId) {
            super(null);
            Intrinsics.f(paymentMethodId, "paymentMethodId");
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
            if (!Intrinsics.b(this.paymentMethodId, that.paymentMethodId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Returns the id string's hash, so it agrees with equals on the id alone.
            return this.paymentMethodId.hashCode();
        }

        public String toString() {
            return "ProviderPaymentMethodSelected(paymentMethodId=" + this.paymentMethodId + ")";
        }
    }

    public static final class SurgeConfirmationRequired extends RideHailingConfirmEvent {
        private final String confirmationUrl;
        /**
         * May be null, as hashCode maps it to 0, while confirmationUrl is hashed directly.
         */
        private final String requestContext;

        /**
         * Parameters come in the order requestContext, then confirmationUrl, matching toString.
         * Both are String, so swapped arguments still compile and callers must keep the order.
         */
        public SurgeConfirmationRequired(String requestContext, String confirmationUrl) {
            super(null);
            Intrinsics.f(confirmationUrl, "confirmationUrl");
            this.requestContext = requestContext;
            this.confirmationUrl = confirmationUrl;
        }

        public final String getConfirmationUrl() {
            return this.confirmationUrl;
        }

        public final String getRequestContext() {
            return this.requestContext;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SurgeConfirmationRequired)) {
                return false;
            }
            SurgeConfirmationRequired that = (SurgeConfirmationRequired) other;
            if (!Intrinsics.b(this.requestContext, that.requestContext)) {
                return false;
            }
            if (!Intrinsics.b(this.confirmationUrl, that.confirmationUrl)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.requestContext;
            // With requestContext null the hash is 0 * 31 + confirmationUrl.hashCode(), just the
            // URL's hash. A non-null context adds 31 times its own hash.
            return ((str == null ? 0 : str.hashCode()) * 31) + this.confirmationUrl.hashCode();
        }

        public String toString() {
            return "SurgeConfirmationRequired(requestContext=" + this.requestContext + ", confirmationUrl=" + this.confirmationUrl + ")";
        }
    }

    public static final class SurgeConfirmationResult extends RideHailingConfirmEvent {
        /**
         * The getter is named getResult while toString labels this requestContextResult; both
         * refer to this one field.
         */
        private final Result<String> requestContextResult;

        public SurgeConfirmationResult(Result<String> requestContextResult) {
            super(null);
            Intrinsics.f(requestContextResult, "requestContextResult");
            this.requestContextResult = requestContextResult;
        }

        public final Result<String> getResult() {
            return this.requestContextResult;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SurgeConfirmationResult)) {
                return false;
            }
            SurgeConfirmationResult that = (SurgeConfirmationResult) other;
            // Compares the field directly, so the getter's different name has no effect on
            // equality.
            if (!Intrinsics.b(this.requestContextResult, that.requestContextResult)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.requestContextResult.hashCode();
        }

        public String toString() {
            return "SurgeConfirmationResult(requestContextResult=" + this.requestContextResult + ")";
        }
    }

    public static final class UserLocationUpdated extends RideHailingConfirmEvent {
        /**
         * Location events with equal LatLng values count as equal events, so repeated identical
         * updates compare equal.
         */
        private final LatLng latLng;

        public UserLocationUpdated(LatLng latLng) {
            super(null);
            Intrinsics.f(latLng, "latLng");
            this.latLng = latLng;
        }

        public final LatLng getLatLng() {
            return this.latLng;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserLocationUpdated)) {
                return false;
            }
            UserLocationUpdated that = (UserLocationUpdated) other;
            if (!Intrinsics.b(this.latLng, that.latLng)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hashes only latLng, consistent with equals comparing only latLng.
            return this.latLng.hashCode();
        }

        public String toString() {
            return "UserLocationUpdated(latLng=" + this.latLng + ")";
        }
    }

    public static final class UserUpdated extends RideHailingConfirmEvent {
        /**
         * Unlike the other payload fields here, user is stored unchecked and may be null; hashCode
         * returns 0 for it.
         */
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
            if (!Intrinsics.b(this.user, that.user)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            User user = this.user;
            return user == null ? 0 : user.hashCode();
        }

        public String toString() {
            return "UserUpdated(user=" + this.user + ")";
        }
    }

    public static final class WalkPathFetched extends RideHailingConfirmEvent {
        /**
         * Holds the fetched walking directions as a Result, compared and hashed through that
         * Result.
         */
        private final Result<DirectionsResponse> result;

        public WalkPathFetched(Result<DirectionsResponse> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<DirectionsResponse> getResult() {
            return this.result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WalkPathFetched)) {
                return false;
            }
            WalkPathFetched that = (WalkPathFetched) other;
            if (!Intrinsics.b(this.result, that.result)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "WalkPathFetched(result=" + this.result + ")";
        }
    }

    public static final class ChangeTripPurposeTapped extends RideHailingConfirmEvent {
        private final TripPurpose currentTripPurpose;
        /**
         * The list reference is kept as given. Changes made to it later therefore also change this
         * event's equality and hash.
         */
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

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeTripPurposeTapped)) {
                return false;
            }
            ChangeTripPurposeTapped that = (ChangeTripPurposeTapped) other;
            // Checks the current purpose first, then the list; both must match for equality.
            if (!Intrinsics.b(this.currentTripPurpose, that.currentTripPurpose)) {
                return false;
            }
            if (!Intrinsics.b(this.purposeList, that.purposeList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines them as 31 * currentTripPurpose hash + list hash, mirroring the order
            // equals compares them in.
            return (this.currentTripPurpose.hashCode() * 31) + this.purposeList.hashCode();
        }

        public String toString() {
            return "ChangeTripPurposeTapped(currentTripPurpose=" + this.currentTripPurpose + ", purposeList=" + this.purposeList + ")";
        }
    }

    public static final class TripPurposeChanged extends RideHailingConfirmEvent {
        /**
         * Carries only the new purpose, not the list offered in ChangeTripPurposeTapped.
         */
        private final TripPurpose tripPurpose;

        public TripPurposeChanged(TripPurpose tripPurpose) {
            super(null);
            Intrinsics.f(tripPurpose, "tripPurpose");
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
            if (!Intrinsics.b(this.tripPurpose, that.tripPurpose)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.tripPurpose.hashCode();
        }

        public String toString() {
            return "TripPurposeChanged(tripPurpose=" + this.tripPurpose + ")";
        }
    }

    public static final class MobilityBudgetTrialEndedTapped extends RideHailingConfirmEvent {
        /**
         * Carries the whole PaymentMethod rather than an id as ProviderPaymentMethodSelected does,
         * so equality follows PaymentMethod's equals.
         */
        private final PaymentMethod paymentMethod;

        public MobilityBudgetTrialEndedTapped(PaymentMethod paymentMethod) {
            super(null);
            Intrinsics.f(paymentMethod, "paymentMethod");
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
            if (!Intrinsics.b(this.paymentMethod, that.paymentMethod)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.paymentMethod.hashCode();
        }

        /**
         * Output reads as MobilityBudgetTrialEndedTapped(paymentMethod=...), with the payment
         * method rendered by its own toString.
         */
        public String toString() {
            return "MobilityBudgetTrialEndedTapped(paymentMethod=" + this.paymentMethod + ")";
        }
    }

    /**
     * Private no-argument constructor; subclasses reach it only through the marker constructor
     * below.
     */
    private RideHailingConfirmEvent() {
    }

    /**
     * Each nested event passes null here; the marker is ignored.
     */
    public RideHailingConfirmEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
