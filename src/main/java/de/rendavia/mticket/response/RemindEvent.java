/*
 * Defines the events of a reminder flow. Open, close and dismiss signals are singletons; a tap
 * event carries the chosen RemindDelay; and another event records whether notifications are
 * enabled. The data-carrying events compare by value, and every subclass reaches the private base
 * constructor through the marker constructor.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.home.activation.remind.RemindDelay;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class RemindEvent {

    private RemindEvent() {
    }

    /**
     * Opened, Closed and Dismissed carry no data. Each has one shared instance behind a private
     * constructor, so identity equality from Object is enough to tell them apart.
     */
    @StabilityInferred(parameters = 0)
    public static final class Opened extends RemindEvent {
        public static final Opened INSTANCE = new Opened();
        private Opened() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Closed extends RemindEvent {
        public static final Closed INSTANCE = new Closed();
        private Closed() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class Dismissed extends RemindEvent {
        public static final Dismissed INSTANCE = new Dismissed();
        private Dismissed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class TappedRemind extends RemindEvent {
        private final RemindDelay type;

        public TappedRemind(RemindDelay type) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        public final RemindDelay getType() {
            return this.type;
        }

        /**
         * Two events are equal only when they hold the same RemindDelay object, compared with ==.
         * hashCode uses type.hashCode(), which agrees with this because the same object always
         * gives the same hash.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof TappedRemind)) {
                return false;
            } else {
                TappedRemind other = (TappedRemind)o;
                return this.type == other.type;
            }
        }

        public int hashCode() {
            return this.type.hashCode();
        }

        public String toString() {
            return "TappedRemind(type=" + this.type + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class NotificationSettingsUpdated extends RemindEvent {
        private final boolean notificationsAreEnabled;

        public NotificationSettingsUpdated(boolean notificationsAreEnabled) {
            super(null);
            this.notificationsAreEnabled = notificationsAreEnabled;
        }

        public final boolean getNotificationsAreEnabled() {
            return this.notificationsAreEnabled;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof NotificationSettingsUpdated)) {
                return false;
            } else {
                NotificationSettingsUpdated other = (NotificationSettingsUpdated)o;
                return this.notificationsAreEnabled == other.notificationsAreEnabled;
            }
        }

        /**
         * true hashes to 1 and false to 0, which matches equals on the single boolean.
         */
        public int hashCode() {
            boolean enabled = this.notificationsAreEnabled;
            int hash = enabled ? 1 : 0;
            if (enabled) {
                hash = 1;
            }

            return hash;
        }

        public String toString() {
            return "NotificationSettingsUpdated(notificationsAreEnabled=" + this.notificationsAreEnabled + ')';
        }
    }

    /**
     * Each subclass calls this with null; the marker is never read, and only the private
     * constructor runs.
     */
    public RemindEvent(DefaultConstructorMarker marker) {
    	this();
    }
}
