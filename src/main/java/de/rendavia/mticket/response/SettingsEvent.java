/*
 * Models the events a settings screen passes along as one closed hierarchy: stateless events are
 * singletons reached through INSTANCE, while the others carry a region, index, term with time,
 * URL, update status, toggle flags or a request result. Every subclass reaches the base through
 * super(null), and none overrides equals, so events compare by identity.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.EmptySuccessResponse;
import com.vallato.core.model.Region;
import com.vallato.core.model.Term;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sealed with every subclass nested in this file, so no other class can extend it and a switch can
 * cover all cases.
 */
public abstract sealed class SettingsEvent {

    private SettingsEvent() {
    }

    /**
     * Ignores its argument and delegates to the private constructor; subclasses reach it by
     * passing null.
     */
    public SettingsEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Private constructor keeps INSTANCE the only Idle, so comparing by reference is enough.
     */
    public static final class Idle extends SettingsEvent {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * Carries two independent flags; no combination is rejected.
     */
    public static final class Toggles extends SettingsEvent {
        private final boolean enabled;
        private final boolean expanded;

        public Toggles(boolean enabled, boolean expanded) {
            super(null);
            this.enabled = enabled;
            this.expanded = expanded;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final boolean isExpanded() {
            return this.expanded;
        }
    }

    /**
     * Refresh and Retry are distinct singletons, so handlers can tell them apart by type alone.
     */
    public static final class Refresh extends SettingsEvent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class Retry extends SettingsEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    public static final class Dismiss extends SettingsEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /** The signed-in user taps the log-out row. */
    public static final class Logout extends SettingsEvent {
        public static final Logout INSTANCE = new Logout();

        private Logout() {
            super(null);
        }
    }

    public static final class UpdateStatus extends SettingsEvent {
        /**
         * Written fully qualified because the simple name UpdateStatus inside this class means
         * this event class itself.
         */
        private final com.vallato.settings.update.UpdateStatus updateStatus;

        public UpdateStatus(com.vallato.settings.update.UpdateStatus updateStatus) {
            super(null);
            Intrinsics.checkNotNullParameter(updateStatus, "updateStatus");
            this.updateStatus = updateStatus;
        }

        public final com.vallato.settings.update.UpdateStatus getUpdateStatus() {
            return this.updateStatus;
        }
    }

    public static final class RegionSelected extends SettingsEvent {
        private final Region region;

        public RegionSelected(Region region) {
            super(null);
            Intrinsics.checkNotNullParameter(region, "region");
            this.region = region;
        }

        public final Region getRegion() {
            return this.region;
        }
    }

    /**
     * The index is stored unchecked, so negative or out-of-range values reach whoever handles the
     * event.
     */
    public static final class IndexSelected extends SettingsEvent {
        private final int index;

        public IndexSelected(int index) {
            super(null);
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    public static final class TermSelected extends SettingsEvent {
        private final long timeMillis;
        private final Term term;

        public TermSelected(Term term, long timeMillis) {
            super(null);
            Intrinsics.checkNotNullParameter(term, "term");
            this.term = term;
            this.timeMillis = timeMillis;
        }

        /**
         * The mask decides the timestamp: with bit 2 set, e.g. mask = 2, the given timeMillis is
         * dropped and System.currentTimeMillis() is used; with mask = 0 the given value is kept.
         */
        public TermSelected(Term term, long timeMillis, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(term, (mask & 2) != 0 ? System.currentTimeMillis() : timeMillis);
        }

        public final long getTimeMillis() {
            return this.timeMillis;
        }

        public final Term getTerm() {
            return this.term;
        }
    }

    /**
     * Carries the URL string as given; it is not parsed or validated here.
     */
    public static final class UrlOpened extends SettingsEvent {
        private final String url;

        public UrlOpened(String url) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    /**
     * Holds the outcome of a request whose success body is EmptySuccessResponse.
     */
    public static final class ResultReceived extends SettingsEvent {
        private final Result<EmptySuccessResponse> result;

        public ResultReceived(Result<EmptySuccessResponse> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<EmptySuccessResponse> getResult() {
            return this.result;
        }
    }
}
