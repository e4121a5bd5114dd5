/*
 * Defines the navigation events an account screen can emit, as nested subclasses of one abstract
 * type. Most events carry no data and exist only as a shared INSTANCE behind a private
 * constructor, so receivers can compare them by reference. FulfillForMemberships and OpenMyAccount
 * instead carry a User and build equality, hashing and text from that single field.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.User;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class AccountNavigationEvent {

    /**
     * Private, so only code inside this class can call it; the nested subclasses reach it through
     * the marker constructor below.
     */
    private AccountNavigationEvent() {}

    /**
     * The marker argument is unused, and every nested subclass passes null; it only gives this
     * constructor a signature distinct from the private one.
     */
    public AccountNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class EmptyEvent extends AccountNavigationEvent {

        /**
         * Sole instance; with the private constructor and the equals inherited from Object,
         * EmptyEvent comparisons are identity checks on this object, and the other data-free
         * events follow the same pattern.
         */
        public static final EmptyEvent INSTANCE = new EmptyEvent();

        private EmptyEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class OpenEvent extends AccountNavigationEvent {

        public static final OpenEvent INSTANCE = new OpenEvent();

        private OpenEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class CloseEvent extends AccountNavigationEvent {

        public static final CloseEvent INSTANCE = new CloseEvent();

        private CloseEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class ContactEvent extends AccountNavigationEvent {

        public static final ContactEvent INSTANCE = new ContactEvent();

        private ContactEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class ReloadEvent extends AccountNavigationEvent {

        public static final ReloadEvent INSTANCE = new ReloadEvent();

        private ReloadEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class ErrorEvent extends AccountNavigationEvent {

        public static final ErrorEvent INSTANCE = new ErrorEvent();

        private ErrorEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class RetryEvent extends AccountNavigationEvent {

        public static final RetryEvent INSTANCE = new RetryEvent();

        private RetryEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class LogoutEvent extends AccountNavigationEvent {

        public static final LogoutEvent INSTANCE = new LogoutEvent();

        private LogoutEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class HelpEvent extends AccountNavigationEvent {

        public static final HelpEvent INSTANCE = new HelpEvent();

        private HelpEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class BackEvent extends AccountNavigationEvent {

        public static final BackEvent INSTANCE = new BackEvent();

        private BackEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class RefreshEvent extends AccountNavigationEvent {

        public static final RefreshEvent INSTANCE = new RefreshEvent();

        private RefreshEvent() {
            super(null);
        }

    }

    /** Sent when the screen pauses while a user is signed in. */
    @StabilityInferred(parameters = 0)
    public static final class PauseEvent extends AccountNavigationEvent {

        public static final PauseEvent INSTANCE = new PauseEvent();

        private PauseEvent() {
            super(null);
        }

    }

    /** Sent when the screen resumes while a user is signed in. */
    @StabilityInferred(parameters = 0)
    public static final class ResumeEvent extends AccountNavigationEvent {

        public static final ResumeEvent INSTANCE = new ResumeEvent();

        private ResumeEvent() {
            super(null);
        }

    }

    @StabilityInferred(parameters = 0)
    public static final class DismissEvent extends AccountNavigationEvent {

        public static final DismissEvent INSTANCE = new DismissEvent();

        private DismissEvent() {
            super(null);
        }

    }

    /**
     * Event carrying a User; unlike the singleton events, callers build a new instance for each
     * use.
     */
    @StabilityInferred(parameters = 0)
    public static final class FulfillForMemberships extends AccountNavigationEvent {

        private final User user;

        public FulfillForMemberships(User user) {
            super(null);
            Intrinsics.f(user, "user");
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        /**
         * Equality looks only at the user field, so any other FulfillForMemberships, including a
         * separately built one, is judged by comparing the two users.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FulfillForMemberships)) return false;

            FulfillForMemberships fulfillForMemberships = (FulfillForMemberships) other;

            return Intrinsics.b(this.user, fulfillForMemberships.user);
        }

        /**
         * Hashes to the user's own hash, so User must keep equals and hashCode consistent for
         * these events to behave correctly in hash sets and maps.
         */
        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        /**
         * Produces, for example, FulfillForMemberships(user=...) with the user's own toString
         * inside the parentheses.
         */
        @Override
        public String toString() {
            return "FulfillForMemberships(user=" + this.user + ")";
        }
    }

    /**
     * Same shape as FulfillForMemberships: a User payload with equality, hash and text all derived
     * from that one field.
     */
    @StabilityInferred(parameters = 0)
    public static final class OpenMyAccount extends AccountNavigationEvent {

        private final User user;

        public OpenMyAccount(User user) {
            super(null);
            Intrinsics.f(user, "user");
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OpenMyAccount)) return false;

            OpenMyAccount openMyAccount = (OpenMyAccount) other;

            return Intrinsics.b(this.user, openMyAccount.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "OpenMyAccount(user=" + this.user + ")";
        }
    }
}
