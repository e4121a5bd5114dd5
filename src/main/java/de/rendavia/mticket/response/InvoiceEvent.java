/*
 * Event types for invoice handling. InvoiceTapped and InvoiceFetched each carry a non-null URL and
 * compare by it. Pending, Dismissed and Idle are stateless singletons compared by identity. Nested
 * subclasses call super(null), which reaches the public marker constructor and then the private
 * no-argument one.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InvoiceEvent {
    private InvoiceEvent() {
    }

    public static final class InvoiceTapped extends InvoiceEvent {
        private final String url;

        public InvoiceTapped(String url) {
            super(null);
            // A null url fails here with Kotlin's parameter check, so hashCode can call
            // url.hashCode() without a guard.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof check names the exact subclass, so an InvoiceFetched with the same
            // URL is never equal to an InvoiceTapped.
            if (!(other instanceof InvoiceEvent.InvoiceTapped)) return false;
            InvoiceEvent.InvoiceTapped that = (InvoiceEvent.InvoiceTapped) other;
            if (!Intrinsics.areEqual(this.url, that.url)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return "InvoiceTapped(url=" + this.url + ")";
        }
    }

    public static final class InvoiceFetched extends InvoiceEvent {
        private final String url;

        public InvoiceFetched(String url) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InvoiceEvent.InvoiceFetched)) return false;
            InvoiceEvent.InvoiceFetched that = (InvoiceEvent.InvoiceFetched) other;
            if (!Intrinsics.areEqual(this.url, that.url)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return "InvoiceFetched(url=" + this.url + ")";
        }
    }

    public static final class Pending extends InvoiceEvent {
        /**
         * Single shared instance; with no equals override, comparisons fall back to identity.
         */
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super(null);
        }
    }

    public static final class Dismissed extends InvoiceEvent {
        /**
         * Same singleton pattern as Pending.
         */
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * Same singleton pattern as Pending.
     */
    public static final class Idle extends InvoiceEvent {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * Target of the nested classes' super(null) calls; the marker argument is ignored.
     */
    public InvoiceEvent(DefaultConstructorMarker marker) {
        this();
    }
}
