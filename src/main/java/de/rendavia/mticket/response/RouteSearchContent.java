/*
 * Describes what the route search screen shows as one of three states: a plain message, a progress
 * message, or the routes result. Each state is a final nested class with equality, hashCode and
 * toString written out field by field. Each nested class reaches the private base constructor
 * through the public marker constructor by calling super(null).
 */
package de.rendavia.mticket.response;

import androidx.annotation.StringRes;

import com.vallato.core.model.Route;
import com.vallato.core.model.RouteSearchResponse;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.routesearch.model.RouteSearchTimeKt;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RouteSearchContent {

    /**
     * Equality and hash use only the string resource id.
     */
    public static final class Message extends RouteSearchContent {
        /**
         * A string resource id.
         */
        private final int messageRes;

        public Message(@StringRes int messageRes) {
            // super(null) selects the marker constructor; the null marker carries no value.
            super(null);
            this.messageRes = messageRes;
        }

        public final int getMessageRes() {
            return this.messageRes;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any object that is not a Message, including null, gives false.
            if (!(obj instanceof Message) || this.messageRes != ((Message) obj).messageRes) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The id itself is the hash, so Message(x) and Progress(x) hash alike even though
            // equals tells them apart.
            return this.messageRes;
        }

        @Override
        public String toString() {
            return "Message(messageRes=" + this.messageRes + ")";
        }
    }

    /**
     * Has the same shape as Message, but equals checks the type, so Progress(x) never equals
     * Message(x).
     */
    public static final class Progress extends RouteSearchContent {
        private final int messageRes;

        public Progress(@StringRes int messageRes) {
            super(null);
            this.messageRes = messageRes;
        }

        public final int getMessageRes() {
            return this.messageRes;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any object that is not a Progress, including null, gives false.
            if (!(obj instanceof Progress) || this.messageRes != ((Progress) obj).messageRes) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Gives the same hash as a Message with that id.
            return this.messageRes;
        }

        @Override
        public String toString() {
            return "Progress(messageRes=" + this.messageRes + ")";
        }
    }

    /**
     * Equality covers all eleven fields, including nowMillis. Two states that differ only in the
     * time they were captured are therefore not equal.
     */
    public static final class Routes extends RouteSearchContent {
        private final List<RouteSearchResponse> responses;
        /**
         * The instant that getAllRoutesDeparted compares each route's start against.
         */
        private final long nowMillis;
        private final boolean showEmptyGroups;
        /**
         * A nullable string resource id; null hashes as 0 and prints as "null".
         */
        private final Integer loading;
        private final boolean fromNow;
        private final String tabId;
        /**
         * When false, getAllRoutesDeparted returns false for any non-empty responses.
         */
        private final boolean timeIsArrival;
        private final boolean showAccessibilityAwareMessage;
        private final boolean showAccessibilityDisclaimer;
        private final SustainabilitySourceDetails sustainabilitySource;
        private final RouteSearchState prompt;

        public Routes(List<RouteSearchResponse> responses, long nowMillis, boolean showEmptyGroups, @StringRes Integer loading, boolean fromNow,
                String tabId, boolean timeIsArrival, boolean showAccessibilityAwareMessage, boolean showAccessibilityDisclaimer,
                SustainabilitySourceDetails sustainabilitySource, RouteSearchState prompt) {
            super(null);
            // responses, tabId and prompt are checked, while loading and sustainabilitySource may
            // be null.
            Intrinsics.checkNotNullParameter(responses, "responses");
            Intrinsics.checkNotNullParameter(tabId, "tabId");
            Intrinsics.checkNotNullParameter(prompt, "prompt");
            this.responses = responses;
            this.nowMillis = nowMillis;
            this.showEmptyGroups = showEmptyGroups;
            this.loading = loading;
            this.fromNow = fromNow;
            this.tabId = tabId;
            this.timeIsArrival = timeIsArrival;
            this.showAccessibilityAwareMessage = showAccessibilityAwareMessage;
            this.showAccessibilityDisclaimer = showAccessibilityDisclaimer;
            this.sustainabilitySource = sustainabilitySource;
            this.prompt = prompt;
        }

        // True only for a non-empty arrival-time search in which every route already starts before now.
        public final boolean getAllRoutesDeparted() {
            if (this.responses.isEmpty()) {
                return false;
            }
            // Example: with timeIsArrival true and nowMillis 1000, routes starting at 400 and 900
            // give true, and adding one at 1200 gives false.
            for (RouteSearchResponse routeSearchResponse : this.responses) {
                // If this is not an arrival-time search, the first iteration already returns
                // false.
                if (!this.timeIsArrival) {
                    return false;
                }
                // A response with no routes passes this check and counts as departed.
                for (Route route : routeSearchResponse.getRoutes()) {
                    // A route that starts exactly at nowMillis does not count as departed.
                    if (RouteSearchTimeKt.getStartTimeMillis(route) >= getNowMillis()) {
                        return false;
                    }
                }
            }
            // Reached only when timeIsArrival is true and no route starts at or after nowMillis.
            return true;
        }

        public final boolean getFromNow() {
            return this.fromNow;
        }

        public final Integer getLoading() {
            return this.loading;
        }

        public final long getNowMillis() {
            return this.nowMillis;
        }

        public final RouteSearchState getPrompt() {
            return this.prompt;
        }

        public final List<RouteSearchResponse> getResponses() {
            return this.responses;
        }

        public final boolean getShowAccessibilityAwareMessage() {
            return this.showAccessibilityAwareMessage;
        }

        public final boolean getShowAccessibilityDisclaimer() {
            return this.showAccessibilityDisclaimer;
        }

        public final boolean getShowEmptyGroups() {
            return this.showEmptyGroups;
        }

        public final SustainabilitySourceDetails getSustainabilitySource() {
            return this.sustainabilitySource;
        }

        public final String getTabId() {
            return this.tabId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any object that is not a Routes, including null, gives false; after that, fields are
            // compared in declaration order and the first difference returns.
            if (!(obj instanceof Routes)) {
                return false;
            }
            Routes other = (Routes) obj;
            // Lists compare element by element, so equal contents in a different list instance
            // still match.
            if (!Intrinsics.areEqual(this.responses, other.responses)) {
                return false;
            }
            if (this.nowMillis != other.nowMillis) {
                return false;
            }
            if (this.showEmptyGroups != other.showEmptyGroups) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loading, other.loading)) {
                return false;
            }
            if (this.fromNow != other.fromNow) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tabId, other.tabId)) {
                return false;
            }
            if (this.timeIsArrival != other.timeIsArrival) {
                return false;
            }
            if (this.showAccessibilityAwareMessage != other.showAccessibilityAwareMessage) {
                return false;
            }
            if (this.showAccessibilityDisclaimer != other.showAccessibilityDisclaimer) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sustainabilitySource, other.sustainabilitySource)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.prompt, other.prompt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fields are mixed in the same order equals compares them, and a null loading or
            // sustainabilitySource hashes as 0.
            int result = this.responses.hashCode() * 31 + Long.hashCode(this.nowMillis);
            // Each boolean adds 1 or 0 before the next multiplication by 31.
            result = result * 31 + (this.showEmptyGroups ? 1 : 0);
            result = result * 31 + (this.loading == null ? 0 : this.loading.hashCode());
            result = result * 31 + (this.fromNow ? 1 : 0);
            result = result * 31 + this.tabId.hashCode();
            result = result * 31 + (this.timeIsArrival ? 1 : 0);
            result = result * 31 + (this.showAccessibilityAwareMessage ? 1 : 0);
            result = result * 31 + (this.showAccessibilityDisclaimer ? 1 : 0);
            result = result * 31 + (this.sustainabilitySource == null ? 0 : this.sustainabilitySource.hashCode());
            // Flipping only fromNow shifts the hash by 31^6 = 887,503,681, because six fields
            // follow it, and the sum wraps on int overflow.
            return result * 31 + this.prompt.hashCode();
        }

        @Override
        public String toString() {
            // Prints every field, including the whole responses list, so the text can be long.
            return "Routes(responses=" + this.responses + ", nowMillis=" + this.nowMillis + ", showEmptyGroups=" + this.showEmptyGroups
                    + ", loading=" + this.loading + ", fromNow=" + this.fromNow + ", tabId=" + this.tabId + ", timeIsArrival="
                    + this.timeIsArrival + ", showAccessibilityAwareMessage=" + this.showAccessibilityAwareMessage
                    + ", showAccessibilityDisclaimer=" + this.showAccessibilityDisclaimer + ", sustainabilitySource="
                    + this.sustainabilitySource + ", prompt=" + this.prompt + ")";
        }
    }

    /**
     * Private, so it is reached only through the marker constructor below.
     */
    private RouteSearchContent() {
    }

    /**
     * The marker is ignored; it only gives this constructor a signature distinct from the private
     * one.
     */
    public RouteSearchContent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
