/*
 * Route search screen states as nested subclasses of one abstract base; each subclass reaches the
 * private constructor through the marker constructor with null. EmptyState2 and IdleState are
 * single shared instances that carry no data. FeedbackState carries a RatingPromptState and
 * compares, hashes and prints according to it.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.search.RatingPromptState;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RouteSearchState {
    private RouteSearchState() {
    }

    public RouteSearchState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class EmptyState2 extends RouteSearchState {
        /**
         * Single shared instance; equality falls back to identity.
         */
        public static final EmptyState2 INSTANCE = new EmptyState2();

        private EmptyState2() {
            super(null);
        }
    }

    public static final class FeedbackState extends RouteSearchState {

        private final RatingPromptState ui;

        public FeedbackState(RatingPromptState ratingPromptState) {
            super(null);
            Intrinsics.f(ratingPromptState, "ui");
            this.ui = ratingPromptState;
        }

        public final RatingPromptState getUi() {
            return this.ui;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FeedbackState)) return false;
            // Two feedback states are equal only when they hold the very same ui object.
            if (this.ui != ((FeedbackState) other).ui) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.ui.hashCode();
        }

        @Override
        public String toString() {
            // Prints under the name Feedback rather than the class name.
            return "Feedback(ui=" + this.ui + ")";
        }
    }

    public static final class IdleState extends RouteSearchState {
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super(null);
        }
    }
}
