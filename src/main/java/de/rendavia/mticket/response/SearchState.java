/*
 * Models a route search as Idle, Loading, Fetched with its RouteSearchResponse, or Error with its
 * networking Status. Idle and Loading are shared instances compared by identity. Fetched and Error
 * compare and hash by their payload, so two states built from equal responses are equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RouteSearchResponse;
import com.vallato.networking.Status;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SearchState {

    public static final class Fetched extends SearchState {

        private final RouteSearchResponse response;

        /**
         * The null check guarantees a non-null response, which hashCode relies on; the constructor
         * of Error does the same for status.
         */
        public Fetched(RouteSearchResponse response) {
            super(null);
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
        }

        public final RouteSearchResponse getResponse() {
            return this.response;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Fetched) || !Intrinsics.areEqual(this.response, ((Fetched) obj).response)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.response.hashCode();
        }

        @Override
        public String toString() {
            return "Fetched(response=" + this.response + ')';
        }
    }

    public static final class Error extends SearchState {

        private final Status status;

        public Error(Status status) {
            super(null);
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error) || !Intrinsics.areEqual(this.status, ((Error) obj).status)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.status.hashCode();
        }

        @Override
        public String toString() {
            return "Error(status=" + this.status + ')';
        }
    }

    public static final class Idle extends SearchState {
        public static final Idle INSTANCE = new Idle();

        /**
         * The constructor is private so only INSTANCE exists: Idle has no equals of its own, so a
         * second instance would not equal it.
         */
        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends SearchState {
        public static final Loading INSTANCE = new Loading();

        /**
         * The same single-instance rule as Idle applies here.
         */
        private Loading() {
            super(null);
        }
    }

    /**
     * Subclasses reach this private constructor through the marker-taking one below, passing null.
     */
    private SearchState() {
    }

    public SearchState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
