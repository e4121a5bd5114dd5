/*
 * Title states, each holding one int titleRes set at construction and returned by getTitleRes.
 * Each subclass compares by value: two states are equal only when they are the same subclass with
 * the same titleRes, and hashCode and toString follow that value. The private constructor and the
 * marker constructor keep subclassing inside this class.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Closed set of title states: only the nested classes extend it.
 */
public abstract sealed class TitleState permits TitleState.Login, TitleState.LinkAccount, TitleState.StartBooking, TitleState.StartingBooking {
    /**
     * Private, so only the nested classes can reach it, through the marker constructor.
     */
    private TitleState() {
    }

    // Synthetic constructor used by the subclasses.
    public TitleState(DefaultConstructorMarker marker) {
        // The marker is ignored; the subclasses pass null and this just delegates to the private
        // constructor.
        this();
    }

    /**
     * Login state. Its equality, hash and toString rest only on titleRes.
     */
    public static final class Login extends TitleState {
        private final int titleRes;

        public Login(int titleRes) {
            super(null);
            this.titleRes = titleRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Login)) {
                return false;
            }
            Login login = (Login) obj;
            // The instanceof check comes first, so Login(5) never equals StartBooking(5), even
            // with the same titleRes.
            if (this.titleRes != login.titleRes) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            // Integer.hashCode returns the int itself, so Login(5) hashes to 5, as do the other
            // subclasses holding 5, while they stay unequal.
            return Integer.hashCode(this.titleRes);
        }

        public String toString() {
            return "Login(titleRes=" + this.titleRes + ')';
        }
    }

    /**
     * Link-account state, built and compared exactly like Login but never equal to any other
     * subclass.
     */
    public static final class LinkAccount extends TitleState {
        private final int titleRes;

        public LinkAccount(int titleRes) {
            super(null);
            this.titleRes = titleRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkAccount)) {
                return false;
            }
            LinkAccount linkAccount = (LinkAccount) obj;
            // Two LinkAccount states differ only when their titleRes values differ.
            if (this.titleRes != linkAccount.titleRes) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            return Integer.hashCode(this.titleRes);
        }

        public String toString() {
            return "LinkAccount(titleRes=" + this.titleRes + ')';
        }
    }

    /**
     * Start-booking state holding one titleRes, with the same value-based equality as the other
     * subclasses.
     */
    public static final class StartBooking extends TitleState {
        private final int titleRes;

        public StartBooking(int titleRes) {
            super(null);
            this.titleRes = titleRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartBooking)) {
                return false;
            }
            StartBooking startBooking = (StartBooking) obj;
            // Equality within StartBooking depends only on titleRes.
            if (this.titleRes != startBooking.titleRes) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            return Integer.hashCode(this.titleRes);
        }

        public String toString() {
            return "StartBooking(titleRes=" + this.titleRes + ')';
        }
    }

    /**
     * State for a booking already starting, kept apart from StartBooking by its class even when
     * titleRes matches.
     */
    public static final class StartingBooking extends TitleState {
        private final int titleRes;

        public StartingBooking(int titleRes) {
            super(null);
            this.titleRes = titleRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartingBooking)) {
                return false;
            }
            StartingBooking startingBooking = (StartingBooking) obj;
            // StartingBooking(5) equals only another StartingBooking(5); the instanceof check
            // above rules out StartBooking(5).
            if (this.titleRes != startingBooking.titleRes) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            return Integer.hashCode(this.titleRes);
        }

        public String toString() {
            // The text shows the subclass name and titleRes, for example
            // StartingBooking(titleRes=5).
            return "StartingBooking(titleRes=" + this.titleRes + ')';
        }
    }
}
