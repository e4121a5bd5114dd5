/*
 * Closed set of load states: Idle, Loading, Failed, and Loaded, which carries a URL.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoadState {

    /**
     * Private, so only the nested classes can extend LoadState, and they reach it through the
     * marker constructor.
     */
    private LoadState() {
    }

    public LoadState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Loaded extends LoadState {
        private final String url;

        public Loaded(String url) {
            super(null);
            Intrinsics.f(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        /**
         * Two Loaded values are equal when their URLs are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            return Intrinsics.b(this.url, ((Loaded) obj).url);
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return "Loaded(url=" + this.url + ")";
        }
    }

    /**
     * Loading, Idle and Failed hold no data and keep the default identity equality, so compare
     * them with their shared instance.
     */
    public static final class Loading extends LoadState {
        public static final Loading instance = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Idle extends LoadState {
        public static final Idle instance = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Failed extends LoadState {

        public static final Failed instance = new Failed();

        private Failed() {
            super(null);
        }
    }
}
