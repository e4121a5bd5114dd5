/*
 * Defines the events a purchase form can receive, as an abstract base with nested final
 * subclasses. Events without data exist once each as INSTANCE; their constructors are private and
 * they override no equals, so each equals only itself. Events with data hold final fields, and
 * their equals, hashCode and toString all derive from those fields, so two events built from equal
 * arguments compare equal. Object arguments go through Intrinsics.checkNotNullParameter at
 * construction, except the user fields and tripPurposeId, which are left unchecked.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Stop;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.User;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class PurchaseFormEvent {
    /**
     * Nested events do not call this one directly; each passes null to the public marker
     * constructor instead.
     */
    private PurchaseFormEvent() {
    }

    public PurchaseFormEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Neither user nor tripPurposeId is checked at construction, so both may be null.
     */
    @StabilityInferred(parameters = 0)
    public static final class WillEnterForeground extends PurchaseFormEvent {
        private final String tripPurposeId;
        private final User user;

        public WillEnterForeground(User user, String tripPurposeId) {
            super(null);
            this.user = user;
            this.tripPurposeId = tripPurposeId;
        }

        public final String getTripPurposeId() {
            return this.tripPurposeId;
        }

        public final User getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WillEnterForeground)) {
                return false;
            }
            WillEnterForeground willEnterForeground = (WillEnterForeground) obj;
            return Intrinsics.areEqual(this.user, willEnterForeground.user) && Intrinsics.areEqual(this.tripPurposeId, willEnterForeground.tripPurposeId);
        }

        @Override
        public int hashCode() {
            User user = this.user;
            int idHash = 0;
            // The hash is the user hash times 31 plus the id hash, with 0 for a null field; a null
            // user and tripPurposeId "x" give 0 + 120 = 120.
            int userHash = (user == null ? 0 : user.hashCode()) * 31;
            String tripPurposeId = this.tripPurposeId;
            if (tripPurposeId != null) {
                idHash = tripPurposeId.hashCode();
            }
            return userHash + idHash;
        }

        @Override
        public String toString() {
            return "WillEnterForeground(user=" + this.user + ", tripPurposeId=" + this.tripPurposeId + ")";
        }
    }

    /**
     * stop is checked non-null at construction, which lets hashCode call stop.hashCode without a
     * guard.
     */
    @StabilityInferred(parameters = 0)
    public static final class ClosestStopFetched extends PurchaseFormEvent {
        private final Stop stop;

        public ClosestStopFetched(Stop stop) {
            super(null);
            Intrinsics.checkNotNullParameter(stop, "stop");
            this.stop = stop;
        }

        public final Stop getStop() {
            return this.stop;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClosestStopFetched)) {
                return false;
            }
            return Intrinsics.areEqual(this.stop, ((ClosestStopFetched) obj).stop);
        }

        @Override
        public int hashCode() {
            return this.stop.hashCode();
        }

        @Override
        public String toString() {
            return "ClosestStopFetched(stop=" + this.stop + ")";
        }
    }

    /**
     * Fieldless event: only INSTANCE exists because the constructor is private, and without an
     * equals override it compares by identity.
     */
    @StabilityInferred(parameters = 0)
    public static final class Refresh extends PurchaseFormEvent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    /**
     * Another single-instance event, equal only to itself.
     */
    @StabilityInferred(parameters = 0)
    public static final class Back extends PurchaseFormEvent {
        public static final Back INSTANCE = new Back();

        private Back() {
            super(null);
        }
    }

    /**
     * Single-instance event like Back and Refresh.
     */
    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends PurchaseFormEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /**
     * property is required non-null, so hashCode and toString need no guard.
     */
    @StabilityInferred(parameters = 0)
    public static final class TappedProperty extends PurchaseFormEvent {
        private final TicketProductProperty property;

        public TappedProperty(TicketProductProperty property) {
            super(null);
            Intrinsics.checkNotNullParameter(property, "property");
            this.property = property;
        }

        public final TicketProductProperty getProperty() {
            return this.property;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof TappedProperty) && Intrinsics.areEqual(this.property, ((TappedProperty) obj).property);
        }

        @Override
        public int hashCode() {
            return this.property.hashCode();
        }

        @Override
        public String toString() {
            return "TappedProperty(property=" + this.property + ")";
        }
    }

    /**
     * Confirm, Submit and Cancel are separate single-instance events, so none of them equals
     * another.
     */
    @StabilityInferred(parameters = 0)
    public static final class Confirm extends PurchaseFormEvent {
        public static final Confirm INSTANCE = new Confirm();

        private Confirm() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Submit extends PurchaseFormEvent {
        public static final Submit INSTANCE = new Submit();

        private Submit() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Cancel extends PurchaseFormEvent {
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
            super(null);
        }
    }

    /**
     * increment is a single flag, so only two distinct events of this class can differ: one with
     * true and one with false.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidChangeBuyTicketCount extends PurchaseFormEvent {
        private final boolean increment;

        public DidChangeBuyTicketCount(boolean increment) {
            super(null);
            this.increment = increment;
        }

        public final boolean getIncrement() {
            return this.increment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DidChangeBuyTicketCount) && this.increment == ((DidChangeBuyTicketCount) obj).increment;
        }

        @Override
        public int hashCode() {
            boolean increment = this.increment;
            // Maps true to 1 and false to 0; the second return only ever sees false.
            if (increment) {
                return 1;
            }
            return increment ? 1 : 0;
        }

        @Override
        public String toString() {
            return "DidChangeBuyTicketCount(increment=" + this.increment + ")";
        }
    }

    /**
     * Same shape as DidChangeBuyTicketCount but a separate class, so a buy-count and a valid-count
     * event never compare equal even with the same flag.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidChangeValidTicketCount extends PurchaseFormEvent {
        private final boolean increment;

        public DidChangeValidTicketCount(boolean increment) {
            super(null);
            this.increment = increment;
        }

        public final boolean getIncrement() {
            return this.increment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DidChangeValidTicketCount) && this.increment == ((DidChangeValidTicketCount) obj).increment;
        }

        @Override
        public int hashCode() {
            boolean increment = this.increment;
            if (increment) {
                return 1;
            }
            return increment ? 1 : 0;
        }

        @Override
        public String toString() {
            return "DidChangeValidTicketCount(increment=" + this.increment + ")";
        }
    }

    /**
     * propertyId is required non-null; the position is kept with no range check.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidSetProperty extends PurchaseFormEvent {
        private final int position;
        private final String propertyId;

        public DidSetProperty(int position, String propertyId) {
            super(null);
            Intrinsics.checkNotNullParameter(propertyId, "propertyId");
            this.position = position;
            this.propertyId = propertyId;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getPropertyId() {
            return this.propertyId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DidSetProperty)) {
                return false;
            }
            DidSetProperty didSetProperty = (DidSetProperty) obj;
            return this.position == didSetProperty.position && Intrinsics.areEqual(this.propertyId, didSetProperty.propertyId);
        }

        @Override
        public int hashCode() {
            // Example: position 2 and propertyId "a" hash to 2*31 + 97 = 159.
            return (this.position * 31) + this.propertyId.hashCode();
        }

        @Override
        public String toString() {
            return "DidSetProperty(position=" + this.position + ", propertyId=" + this.propertyId + ")";
        }
    }

    /**
     * Differs from ClosestStopFetched only by class, so the two never compare equal for the same
     * stop.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidSetDepartureStop extends PurchaseFormEvent {
        private final Stop stop;

        public DidSetDepartureStop(Stop stop) {
            super(null);
            Intrinsics.checkNotNullParameter(stop, "stop");
            this.stop = stop;
        }

        public final Stop getStop() {
            return this.stop;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DidSetDepartureStop) && Intrinsics.areEqual(this.stop, ((DidSetDepartureStop) obj).stop);
        }

        @Override
        public int hashCode() {
            return this.stop.hashCode();
        }

        @Override
        public String toString() {
            return "DidSetDepartureStop(stop=" + this.stop + ")";
        }
    }

    /**
     * user is not checked at construction and may be null.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidChangeUser extends PurchaseFormEvent {
        private final User user;

        public DidChangeUser(User user) {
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
            return (obj instanceof DidChangeUser) && Intrinsics.areEqual(this.user, ((DidChangeUser) obj).user);
        }

        @Override
        public int hashCode() {
            // A null user hashes to 0, matching the null handling in WillEnterForeground.
            User user = this.user;
            if (user == null) {
                return 0;
            }
            return user.hashCode();
        }

        @Override
        public String toString() {
            return "DidChangeUser(user=" + this.user + ")";
        }
    }

    /**
     * Holds a raw millisecond value with no range check; equality compares the exact long.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidPickActivationTime extends PurchaseFormEvent {
        private final long timeMillis;

        public DidPickActivationTime(long timeMillis) {
            super(null);
            this.timeMillis = timeMillis;
        }

        public final long getTimeMillis() {
            return this.timeMillis;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DidPickActivationTime) && this.timeMillis == ((DidPickActivationTime) obj).timeMillis;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the value as (int)(v ^ (v >>> 32)), so 5 hashes to 5.
            return Long.hashCode(this.timeMillis);
        }

        @Override
        public String toString() {
            return "DidPickActivationTime(timeMillis=" + this.timeMillis + ")";
        }
    }

    /**
     * Separate from DidPickActivationTime, so a date pick and a time pick with the same millis are
     * not equal.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidPickActivationDate extends PurchaseFormEvent {
        private final long timeMillis;

        public DidPickActivationDate(long timeMillis) {
            super(null);
            this.timeMillis = timeMillis;
        }

        public final long getTimeMillis() {
            return this.timeMillis;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DidPickActivationDate) && this.timeMillis == ((DidPickActivationDate) obj).timeMillis;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.timeMillis);
        }

        @Override
        public String toString() {
            return "DidPickActivationDate(timeMillis=" + this.timeMillis + ")";
        }
    }

    /**
     * Carries the Result of a ticket list, required non-null at construction.
     */
    @StabilityInferred(parameters = 0)
    public static final class PurchaseResultReturned extends PurchaseFormEvent {
        private final Result<List<Ticket>> result;

        public PurchaseResultReturned(Result<? extends List<Ticket>> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            // The cast through raw Result only changes the static type parameter from ? extends
            // List<Ticket> to List<Ticket>; generics are erased, so nothing is checked at runtime.
            this.result = (Result<List<Ticket>>) (Result) result;
        }

        public final Result<List<Ticket>> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            // Same test as the other events, written inverted: a different reference is judged by
            // type and result, and the same reference falls through to true.
            if (this != obj) {
                return (obj instanceof PurchaseResultReturned) && Intrinsics.areEqual(this.result, ((PurchaseResultReturned) obj).result);
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "PurchaseResultReturned(result=" + this.result + ")";
        }
    }

    /**
     * Retry, Loaded, ScreenClosed, ScreenOpened and Started are all single-instance events with
     * identity equality.
     */
    @StabilityInferred(parameters = 0)
    public static final class Retry extends PurchaseFormEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loaded extends PurchaseFormEvent {
        public static final Loaded INSTANCE = new Loaded();

        private Loaded() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ScreenClosed extends PurchaseFormEvent {
        public static final ScreenClosed INSTANCE = new ScreenClosed();

        private ScreenClosed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ScreenOpened extends PurchaseFormEvent {
        public static final ScreenOpened INSTANCE = new ScreenOpened();

        private ScreenOpened() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Started extends PurchaseFormEvent {
        public static final Started INSTANCE = new Started();

        private Started() {
            super(null);
        }
    }

    /**
     * Both arguments are required non-null; the list is compared with List.equals, so the same
     * trip purposes in a different order make a different event.
     */
    @StabilityInferred(parameters = 0)
    public static final class TappedChangeTripPurpose extends PurchaseFormEvent {
        private final List<TripPurpose> methodTripPurposes;
        private final TripPurpose tripPurpose;

        public TappedChangeTripPurpose(TripPurpose tripPurpose, List<TripPurpose> methodTripPurposes) {
            super(null);
            Intrinsics.checkNotNullParameter(tripPurpose, "tripPurpose");
            Intrinsics.checkNotNullParameter(methodTripPurposes, "methodTripPurposes");
            this.tripPurpose = tripPurpose;
            this.methodTripPurposes = methodTripPurposes;
        }

        public final List<TripPurpose> getMethodTripPurposes() {
            return this.methodTripPurposes;
        }

        public final TripPurpose getTripPurpose() {
            return this.tripPurpose;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TappedChangeTripPurpose)) {
                return false;
            }
            TappedChangeTripPurpose tappedChangeTripPurpose = (TappedChangeTripPurpose) obj;
            return Intrinsics.areEqual(this.tripPurpose, tappedChangeTripPurpose.tripPurpose) && Intrinsics.areEqual(this.methodTripPurposes, tappedChangeTripPurpose.methodTripPurposes);
        }

        @Override
        public int hashCode() {
            // The list hash also depends on element order, matching the order-sensitive equals.
            return (this.tripPurpose.hashCode() * 31) + this.methodTripPurposes.hashCode();
        }

        @Override
        public String toString() {
            return "TappedChangeTripPurpose(tripPurpose=" + this.tripPurpose + ", methodTripPurposes=" + this.methodTripPurposes + ")";
        }
    }

    /**
     * tripPurpose is required non-null, so hashCode needs no guard.
     */
    @StabilityInferred(parameters = 0)
    public static final class TripPurposeChanged extends PurchaseFormEvent {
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
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof TripPurposeChanged) && Intrinsics.areEqual(this.tripPurpose, ((TripPurposeChanged) obj).tripPurpose);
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
     * Both ids are required non-null, and equality needs both to match.
     */
    @StabilityInferred(parameters = 0)
    public static final class TappedToggle extends PurchaseFormEvent {
        private final String propertyId;
        private final String valueId;

        public TappedToggle(String propertyId, String valueId) {
            super(null);
            Intrinsics.checkNotNullParameter(propertyId, "propertyId");
            Intrinsics.checkNotNullParameter(valueId, "valueId");
            this.propertyId = propertyId;
            this.valueId = valueId;
        }

        public final String getPropertyId() {
            return this.propertyId;
        }

        public final String getValueId() {
            return this.valueId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TappedToggle)) {
                return false;
            }
            TappedToggle tappedToggle = (TappedToggle) obj;
            return Intrinsics.areEqual(this.propertyId, tappedToggle.propertyId) && Intrinsics.areEqual(this.valueId, tappedToggle.valueId);
        }

        @Override
        public int hashCode() {
            // Example: propertyId "a" and valueId "b" hash to 97*31 + 98 = 3105.
            return (this.propertyId.hashCode() * 31) + this.valueId.hashCode();
        }

        @Override
        public String toString() {
            return "TappedToggle(propertyId=" + this.propertyId + ", valueId=" + this.valueId + ")";
        }
    }

    /**
     * Equality and hash come from the map's own equals and hashCode, so two maps with the same
     * entries match regardless of iteration order.
     */
    @StabilityInferred(parameters = 0)
    public static final class DefaultsUpdated extends PurchaseFormEvent {
        private final Map<String, String> defaults;

        public DefaultsUpdated(Map<String, String> defaults) {
            super(null);
            Intrinsics.checkNotNullParameter(defaults, "defaults");
            this.defaults = defaults;
        }

        public final Map<String, String> getDefaults() {
            return this.defaults;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DefaultsUpdated) && Intrinsics.areEqual(this.defaults, ((DefaultsUpdated) obj).defaults);
        }

        @Override
        public int hashCode() {
            return this.defaults.hashCode();
        }

        @Override
        public String toString() {
            return "DefaultsUpdated(defaults=" + this.defaults + ")";
        }
    }
}
