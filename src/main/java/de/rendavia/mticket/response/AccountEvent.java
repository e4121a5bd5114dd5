/*
 * Models account and app lifecycle events as one abstract base with nested final subclasses.
 * UserUpdated and DidEnterForeground carry a User that may be null and define equals, hashCode and
 * toString over it. The other cases hold no state; each exists as a single INSTANCE built by a
 * private constructor. Code that receives an AccountEvent tells the cases apart by type checks. It
 * compares the stateless cases by identity, since they keep Object's equals.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.User;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class AccountEvent {

    /**
     * The no-argument constructor is private, so subclasses reach it only through the marker
     * constructor below.
     */
    private AccountEvent() {
    }

    /**
     * Every nested subclass calls this with null; the marker argument is ignored and only forwards
     * to the private constructor.
     */
    public AccountEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class UserUpdated extends AccountEvent {
        /**
         * May be null: the constructor stores the argument unchecked, and hashCode maps a null
         * user to 0.
         */
        private final User user;

        public UserUpdated(User user) {
            super(null);
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        /**
         * Equal only to another AccountEvent.UserUpdated with a matching user. A
         * RideHailingConfirmEvent.UserUpdated never matches, because the instanceof test names
         * this nested class.
         */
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

        /**
         * Returns the user's hash, or 0 for a null user, so equal events hash alike as equals
         * requires.
         */
        public int hashCode() {
            User user = this.user;
            return user == null ? 0 : user.hashCode();
        }

        public String toString() {
            return "UserUpdated(user=" + this.user + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class DidEnterForeground extends AccountEvent {
        /**
         * Holds the same nullable User as UserUpdated, but the two events never compare equal to
         * each other, since each equals checks its own class.
         */
        private final User user;

        public DidEnterForeground(User user) {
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
            if (!(other instanceof DidEnterForeground)) {
                return false;
            }
            DidEnterForeground that = (DidEnterForeground) other;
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
            return "DidEnterForeground(user=" + this.user + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Started extends AccountEvent {
        /**
         * The only instance, as the constructor is private. There is no equals override, so two
         * Started references are equal only when they are the same object, which holds for
         * INSTANCE.
         */
        public static final Started INSTANCE = new Started();

        private Started() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Stopped extends AccountEvent {
        public static final Stopped INSTANCE = new Stopped();

        private Stopped() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Paused extends AccountEvent {
        public static final Paused INSTANCE = new Paused();

        private Paused() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Resumed extends AccountEvent {
        public static final Resumed INSTANCE = new Resumed();

        private Resumed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Launched extends AccountEvent {
        public static final Launched INSTANCE = new Launched();

        private Launched() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Backgrounded extends AccountEvent {
        public static final Backgrounded INSTANCE = new Backgrounded();

        private Backgrounded() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismissed extends AccountEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Opened extends AccountEvent {
        public static final Opened INSTANCE = new Opened();

        private Opened() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Closed extends AccountEvent {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Refreshed extends AccountEvent {
        public static final Refreshed INSTANCE = new Refreshed();

        private Refreshed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Reset extends AccountEvent {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Cancelled extends AccountEvent {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Confirmed extends AccountEvent {
        public static final Confirmed INSTANCE = new Confirmed();

        private Confirmed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loaded extends AccountEvent {
        public static final Loaded INSTANCE = new Loaded();

        private Loaded() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Finished extends AccountEvent {
        /**
         * Like every other stateless case here, compare against INSTANCE; its toString is Object's
         * default rather than a readable name.
         */
        public static final Finished INSTANCE = new Finished();

        private Finished() {
            super(null);
        }
    }
}
