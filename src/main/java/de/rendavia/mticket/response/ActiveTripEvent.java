/*
 * Defines the events that an active-trip screen's logic can receive, with one nested subclass per
 * event. Events without data (Retry, Dismiss, Back, Close, Refresh) are singletons created in
 * static initializers and compared by identity, so every use refers to the same object. Events
 * with data are immutable holders whose equals, hashCode and toString cover every field. Two
 * events built from equal arguments therefore compare equal and hash alike. Every subclass reaches
 * the private base constructor through the public marker constructor by passing null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ActiveTripLogEntry;
import com.vallato.core.model.ActiveTripStepFeedbackCategory;
import com.vallato.core.model.ActiveTripStepFeedbackConfig;
import com.vallato.core.model.ActiveTripSteps;
import com.vallato.core.model.Stop;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ActiveTripEvent {

    /**
     * Event with no data. It does not override equals, so equality is identity; this holds because
     * the private constructor runs only once, in the static block.
     */
    public static final class Retry extends ActiveTripEvent {
        public static final ActiveTripEvent.Retry INSTANCE;
        private Retry() {
            super(null);
        }

        static {
            INSTANCE = new ActiveTripEvent.Retry();
        }
    }

    /**
     * Carries the outcome of a feedback submission as a Result of Unit, plus whether an error
     * modal should be shown. The result is null-checked; the flag has no constraint.
     */
    public static final class FeedbackResultReturned extends ActiveTripEvent {
        private final boolean errorModalRequired;
        private final Result<Unit> result;

        public FeedbackResultReturned(Result<Unit> result, boolean errorModalRequired) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
            this.errorModalRequired = errorModalRequired;
        }

        public final boolean isErrorModalRequired() {
            return this.errorModalRequired;
        }

        public final Result<Unit> getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.FeedbackResultReturned)) {
                return false;
            }
            ActiveTripEvent.FeedbackResultReturned feedbackResultReturned = (ActiveTripEvent.FeedbackResultReturned) obj;
            if (!Intrinsics.areEqual(this.result, feedbackResultReturned.result)) {
                return false;
            }
            return this.errorModalRequired == feedbackResultReturned.errorModalRequired;
        }

        public int hashCode() {
            // The hash is 31 times the result's hash, plus 1 or 0 for the flag. For example, a
            // result hashing to 10 with the flag set gives 311. Both equals and hashCode use the
            // same two fields, so equal events hash equally.
            int iHashCode = this.result.hashCode() * 31;
            int modalFlag = this.errorModalRequired ? 1 : 0;
            return iHashCode + modalFlag;
        }

        public String toString() {
            return "FeedbackResultReturned(result=" + this.result + ", errorModalRequired=" + this.errorModalRequired + ')';
        }
    }

    /**
     * Same pattern as Retry: no payload, one instance, identity equality.
     */
    public static final class Dismiss extends ActiveTripEvent {
        public static final ActiveTripEvent.Dismiss INSTANCE;
        private Dismiss() {
            super(null);
        }

        static {
            INSTANCE = new ActiveTripEvent.Dismiss();
        }
    }

    /**
     * Sent when the screen returns to the foreground. trackingTrigger and steps may be null and
     * are not checked. restoredStepIndex has no getter and is visible only through equals,
     * hashCode and toString.
     */
    public static final class DidEnterForeground extends ActiveTripEvent {
        private final boolean viewRecreated;
        private final ActiveTripSteps steps;
        private final int restoredStepIndex;
        private final Long trackingTrigger;

        public DidEnterForeground(Long trackingTrigger, boolean viewRecreated, ActiveTripSteps activeTripSteps, int restoredStepIndex) {
            super(null);
            this.trackingTrigger = trackingTrigger;
            this.viewRecreated = viewRecreated;
            this.steps = activeTripSteps;
            this.restoredStepIndex = restoredStepIndex;
        }

        public final ActiveTripSteps getSteps() {
            return this.steps;
        }

        public final Long getTrackingTrigger() {
            return this.trackingTrigger;
        }

        public final boolean isViewRecreated() {
            return this.viewRecreated;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.DidEnterForeground)) {
                return false;
            }
            ActiveTripEvent.DidEnterForeground didEnterForeground = (ActiveTripEvent.DidEnterForeground) obj;
            if (!Intrinsics.areEqual(this.trackingTrigger, didEnterForeground.trackingTrigger)) {
                return false;
            }
            if (this.viewRecreated != didEnterForeground.viewRecreated) {
                return false;
            }
            if (!Intrinsics.areEqual(this.steps, didEnterForeground.steps)) {
                return false;
            }
            return this.restoredStepIndex == didEnterForeground.restoredStepIndex;
        }

        public int hashCode() {
            Long trigger = this.trackingTrigger;
            // Null fields count as 0 and booleans as 1 or 0, folded with 31 in field order. For
            // example, a null trigger, viewRecreated true, null steps and index 2 give
            // ((0*31+1)*31+0)*31+2 = 963.
            int iHashCode = ((trigger == null ? 0 : trigger.hashCode()) * 31) + (this.viewRecreated ? 1 : 0);
            ActiveTripSteps activeTripSteps = this.steps;
            return (((iHashCode * 31) + (activeTripSteps != null ? activeTripSteps.hashCode() : 0)) * 31) + this.restoredStepIndex;
        }

        public String toString() {
            // The flag appears under the label isViewRecreated here, which differs from the field
            // name.
            return "DidEnterForeground(trackingTrigger=" + this.trackingTrigger + ", isViewRecreated=" + this.viewRecreated + ", steps=" + this.steps + ", restoredStepIndex=" + this.restoredStepIndex + ')';
        }
    }

    /**
     * Same pattern as Retry: no payload, one instance, identity equality.
     */
    public static final class Back extends ActiveTripEvent {
        public static final ActiveTripEvent.Back INSTANCE;
        private Back() {
            super(null);
        }

        static {
            INSTANCE = new ActiveTripEvent.Back();
        }
    }

    /**
     * Same pattern as Retry: no payload, one instance, identity equality.
     */
    public static final class Close extends ActiveTripEvent {
        public static final ActiveTripEvent.Close INSTANCE;
        private Close() {
            super(null);
        }

        static {
            INSTANCE = new ActiveTripEvent.Close();
        }
    }

    /**
     * Same pattern as Retry: no payload, one instance, identity equality.
     */
    public static final class Refresh extends ActiveTripEvent {
        public static final ActiveTripEvent.Refresh INSTANCE;
        private Refresh() {
            super(null);
        }

        static {
            INSTANCE = new ActiveTripEvent.Refresh();
        }
    }

    /**
     * Carries a new ActiveTripSteps value. Unlike DidEnterForeground, steps here is required and
     * null-checked, which is why hashCode can call it without a null test.
     */
    public static final class ActiveTripUpdated extends ActiveTripEvent {
        private final ActiveTripSteps steps;

        public ActiveTripUpdated(ActiveTripSteps steps) {
            super(null);
            Intrinsics.checkNotNullParameter(steps, "steps");
            this.steps = steps;
        }

        public final ActiveTripSteps getSteps() {
            return this.steps;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.ActiveTripUpdated)) {
                return false;
            }
            return Intrinsics.areEqual(this.steps, ((ActiveTripEvent.ActiveTripUpdated) obj).steps);
        }

        public int hashCode() {
            return this.steps.hashCode();
        }

        public String toString() {
            return "ActiveTripUpdated(steps=" + this.steps + ')';
        }
    }

    /**
     * Carries the feedback category the user picked. The category is required, and equality and
     * hash depend on it alone.
     */
    public static final class FeedbackCategorySelected extends ActiveTripEvent {
        private final ActiveTripStepFeedbackCategory category;

        public FeedbackCategorySelected(ActiveTripStepFeedbackCategory category) {
            super(null);
            Intrinsics.checkNotNullParameter(category, "category");
            this.category = category;
        }

        public final ActiveTripStepFeedbackCategory getCategory() {
            return this.category;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.FeedbackCategorySelected)) {
                return false;
            }
            return Intrinsics.areEqual(this.category, ((ActiveTripEvent.FeedbackCategorySelected) obj).category);
        }

        public int hashCode() {
            return this.category.hashCode();
        }

        public String toString() {
            return "FeedbackCategorySelected(category=" + this.category + ')';
        }
    }

    /**
     * Carries the feedback configuration plus an optional log entry. config is null-checked, while
     * logEntry may be null.
     */
    public static final class FeedbackTapped extends ActiveTripEvent {
        private final ActiveTripStepFeedbackConfig config;
        private final ActiveTripLogEntry logEntry;

        public FeedbackTapped(ActiveTripStepFeedbackConfig config, ActiveTripLogEntry activeTripLogEntry) {
            super(null);
            Intrinsics.checkNotNullParameter(config, "config");
            this.config = config;
            this.logEntry = activeTripLogEntry;
        }

        public final ActiveTripStepFeedbackConfig getConfig() {
            return this.config;
        }

        public final ActiveTripLogEntry getLogEntry() {
            return this.logEntry;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.FeedbackTapped)) {
                return false;
            }
            ActiveTripEvent.FeedbackTapped feedbackTapped = (ActiveTripEvent.FeedbackTapped) obj;
            if (!Intrinsics.areEqual(this.config, feedbackTapped.config)) {
                return false;
            }
            return Intrinsics.areEqual(this.logEntry, feedbackTapped.logEntry);
        }

        public int hashCode() {
            // The hash is 31 times the config hash, plus the log entry's hash or 0 when there is
            // none. This matches equals, which treats two null entries as equal.
            int iHashCode = this.config.hashCode() * 31;
            ActiveTripLogEntry activeTripLogEntry = this.logEntry;
            return iHashCode + (activeTripLogEntry == null ? 0 : activeTripLogEntry.hashCode());
        }

        public String toString() {
            return "FeedbackTapped(config=" + this.config + ", logEntry=" + this.logEntry + ')';
        }
    }

    /**
     * Carries the origin and destination stops. Both are null-checked, and the second parameter is
     * reported under the name toStop.
     */
    public static final class MoreTapped extends ActiveTripEvent {
        private final Stop fromStop;
        private final Stop toStop;

        public MoreTapped(Stop fromStop, Stop stop) {
            super(null);
            Intrinsics.checkNotNullParameter(fromStop, "fromStop");
            Intrinsics.checkNotNullParameter(stop, "toStop");
            this.fromStop = fromStop;
            this.toStop = stop;
        }

        public final Stop getFromStop() {
            return this.fromStop;
        }

        public final Stop getToStop() {
            return this.toStop;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.MoreTapped)) {
                return false;
            }
            ActiveTripEvent.MoreTapped moreTapped = (ActiveTripEvent.MoreTapped) obj;
            if (!Intrinsics.areEqual(this.fromStop, moreTapped.fromStop)) {
                return false;
            }
            return Intrinsics.areEqual(this.toStop, moreTapped.toStop);
        }

        public int hashCode() {
            // Order matters: fromStop is weighted by 31, so swapping the two stops generally
            // yields a different hash. Likewise, equals treats swapped stops as a different event.
            return this.toStop.hashCode() + (this.fromStop.hashCode() * 31);
        }

        public String toString() {
            return "MoreTapped(fromStop=" + this.fromStop + ", toStop=" + this.toStop + ')';
        }
    }

    /**
     * Carries a raw page index with no range check.
     */
    public static final class PageChanged extends ActiveTripEvent {
        private final int pageIndex;

        public PageChanged(int pageIndex) {
            super(null);
            this.pageIndex = pageIndex;
        }

        public final int getPageIndex() {
            return this.pageIndex;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.PageChanged)) {
                return false;
            }
            return this.pageIndex == ((ActiveTripEvent.PageChanged) obj).pageIndex;
        }

        public int hashCode() {
            // The index itself is the hash; for example, page 3 hashes to 3.
            return this.pageIndex;
        }

        public String toString() {
            return "PageChanged(pageIndex=" + this.pageIndex + ')';
        }
    }

    /**
     * Holds a page index plus whether the change came from a user swipe. The same index selected
     * by swipe and by code therefore gives unequal events.
     */
    public static final class PageSelected extends ActiveTripEvent {
        private final boolean manualSwipe;
        private final int pageIndex;

        public PageSelected(int pageIndex, boolean manualSwipe) {
            super(null);
            this.pageIndex = pageIndex;
            this.manualSwipe = manualSwipe;
        }

        public final boolean isManualSwipe() {
            return this.manualSwipe;
        }

        public final int getPageIndex() {
            return this.pageIndex;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.PageSelected)) {
                return false;
            }
            ActiveTripEvent.PageSelected pageSelected = (ActiveTripEvent.PageSelected) obj;
            if (this.pageIndex != pageSelected.pageIndex) {
                return false;
            }
            return this.manualSwipe == pageSelected.manualSwipe;
        }

        public int hashCode() {
            // The hash is 31 times the index, plus 1 for a manual swipe. For example, index 2
            // swiped gives 63, and index 2 without a swipe gives 62.
            return (this.manualSwipe ? 1 : 0) + (this.pageIndex * 31);
        }

        public String toString() {
            return "PageSelected(pageIndex=" + this.pageIndex + ", manualSwipe=" + this.manualSwipe + ')';
        }
    }

    /**
     * Carries the typed feedback comment. A null comment is rejected by the parameter check;
     * anything else is stored as given.
     */
    public static final class SendFeedbackTapped extends ActiveTripEvent {
        private final String comment;

        public SendFeedbackTapped(String comment) {
            super(null);
            Intrinsics.checkNotNullParameter(comment, "comment");
            this.comment = comment;
        }

        public final String getComment() {
            return this.comment;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveTripEvent.SendFeedbackTapped)) {
                return false;
            }
            return Intrinsics.areEqual(this.comment, ((ActiveTripEvent.SendFeedbackTapped) obj).comment);
        }

        public int hashCode() {
            return this.comment.hashCode();
        }

        public String toString() {
            return "SendFeedbackTapped(comment=" + this.comment + ')';
        }
    }

    /**
     * Private, so instances come only through the marker constructor below, which every nested
     * class calls with null.
     */
    private ActiveTripEvent() {
    }

    /**
     * The marker argument is ignored; it only makes this public constructor distinct from the
     * private one.
     */
    public ActiveTripEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
