/*
 * Closed set of events a route-search style view emits. They cover choosing origin or destination,
 * picking a time, tapping tabs, routes or prompts, and the arrival of route-search,
 * reverse-geocode and server-time results. Cases without data are singletons reached through
 * INSTANCE and compared by identity. Cases with data are immutable holders whose equals, hashCode
 * and toString cover all of their fields. Constructors reject null for required fields through
 * Intrinsics checks. The only nullable fields are ResultFetched.tag, LocationUpdated.latLng and
 * the lastKnownLocation of PulledToRefresh and RefreshPromptTapped.
 */
package de.rendavia.mticket.response;

import android.location.Location;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.ReverseGeocodeResponse;
import com.vallato.core.model.Route;
import com.vallato.core.model.RouteSearchResponse;
import com.vallato.core.model.ServerTime;
import com.vallato.locationsearch.model.LocationSearchOutput;
import com.vallato.routesearch.search.RegionTime;

abstract public class ViewEvent {

    /**
     * Private, so within this class only the nested cases can call it directly.
     */
    private ViewEvent() {}

    /** For the event sets of other files that are cases of this one (FeedbackEvent). */
    public ViewEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Delegates to the private constructor; the marker argument itself is never read.
        this();
    }

    /**
     * Its constructor is private, so INSTANCE is its only value and the inherited identity equals
     * is enough to match it.
     */
    final static public class Started extends ViewEvent {
        public static final Started INSTANCE = new Started();

        private Started() {}
    }

    final static public class Reset extends ViewEvent {
        public static final Reset INSTANCE = new Reset();

        private Reset() {}
    }

    /**
     * Carries the search output chosen as origin; equality depends only on that output.
     */
    final static public class OriginSelected extends ViewEvent {

        private final LocationSearchOutput output;

        public OriginSelected(LocationSearchOutput output) {
            Intrinsics.checkNotNullParameter(output, "output");
            this.output = output;
        }

        public final LocationSearchOutput getOutput() {
            return output;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OriginSelected)) return false;
            OriginSelected that = (OriginSelected) o;
            if (!Intrinsics.areEqual(output, that.output)) return false;
            return true;
        }

        @Override public int hashCode() {
            return output.hashCode();
        }

        @Override public String toString() {
            return "OriginSelected(output=" + output + ")";
        }
    }

    /**
     * Has the same shape as OriginSelected, but the instanceof check keeps the two apart: an
     * origin and a destination event with the same output are never equal.
     */
    final static public class DestinationSelected extends ViewEvent {

        private final LocationSearchOutput output;

        public DestinationSelected(LocationSearchOutput output) {
            Intrinsics.checkNotNullParameter(output, "output");
            this.output = output;
        }

        public final LocationSearchOutput getOutput() {
            return output;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DestinationSelected)) return false;
            DestinationSelected that = (DestinationSelected) o;
            if (!Intrinsics.areEqual(output, that.output)) return false;
            return true;
        }

        @Override public int hashCode() {
            return output.hashCode();
        }

        @Override public String toString() {
            return "DestinationSelected(output=" + output + ")";
        }
    }

    /**
     * Pairs a server-time fetch result with a timezone id; both are required.
     */
    final static public class ServerTimeUpdated extends ViewEvent {

        private final Result<ServerTime> result;

        private final String timezoneId;

        public ServerTimeUpdated(Result<ServerTime> result, String timezoneId) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(timezoneId, "timezoneId");
            this.result = result;
            this.timezoneId = timezoneId;
        }

        public final Result<ServerTime> getResult() {
            return result;
        }

        public final String getTimezoneId() {
            return timezoneId;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ServerTimeUpdated)) return false;
            ServerTimeUpdated that = (ServerTimeUpdated) o;
            if (!Intrinsics.areEqual(result, that.result)) return false;
            if (!Intrinsics.areEqual(timezoneId, that.timezoneId)) return false;
            return true;
        }

        @Override public int hashCode() {
            // For example, a result hash of 7 and a timezone hash of 3 give 7 * 31 + 3 = 220.
            return result.hashCode() * 31 + timezoneId.hashCode();
        }

        @Override public String toString() {
            return "ServerTimeUpdated(result=" + result + ", timezoneId=" + timezoneId + ")";
        }
    }

    /**
     * Carries a picked time together with the timeIsArrival flag; the two fields are compared
     * separately, so the same time with a different flag is a different event.
     */
    final static public class TimePicked extends ViewEvent {

        private final boolean timeIsArrival;

        private final RegionTime time;

        public TimePicked(boolean timeIsArrival, RegionTime time) {
            Intrinsics.checkNotNullParameter(time, "time");
            this.timeIsArrival = timeIsArrival;
            this.time = time;
        }

        public final RegionTime getTime() {
            return time;
        }

        public final boolean getTimeIsArrival() {
            return timeIsArrival;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TimePicked)) return false;
            TimePicked that = (TimePicked) o;
            if (timeIsArrival != that.timeIsArrival) return false;
            if (!Intrinsics.areEqual(time, that.time)) return false;
            return true;
        }

        @Override public int hashCode() {
            int timeIsArrivalInt = timeIsArrival ? 1 : 0;
            // The ternary maps any nonzero value to 1, so the flag adds 31 or 0. With a time hash
            // of 5, true gives 36 and false gives 5.
            return (timeIsArrivalInt != 0 ? 1 : timeIsArrivalInt) * 31 + time.hashCode();
        }

        @Override public String toString() {
            return "TimePicked(timeIsArrival=" + timeIsArrival + ", time=" + time + ")";
        }
    }

    final static public class TabTapped extends ViewEvent {

        private final String tabId;

        public TabTapped(String tabId) {
            Intrinsics.checkNotNullParameter(tabId, "tabId");
            this.tabId = tabId;
        }

        public final String getTabId() {
            return tabId;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TabTapped)) return false;
            TabTapped that = (TabTapped) o;
            if (!Intrinsics.areEqual(tabId, that.tabId)) return false;
            return true;
        }

        @Override public int hashCode() {
            return tabId.hashCode();
        }

        @Override public String toString() {
            return "TabTapped(tabId=" + tabId + ")";
        }
    }

    /**
     * The tag may be null while the result is required. Intrinsics.areEqual treats two null tags
     * as equal.
     */
    final static public class ResultFetched extends ViewEvent {

        private final String tag;

        private final Result<RouteSearchResponse> result;

        public ResultFetched(String tag, Result<RouteSearchResponse> result) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.tag = tag;
            this.result = result;
        }

        public final Result<RouteSearchResponse> getResult() {
            return result;
        }

        public final String getTag() {
            return tag;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ResultFetched)) return false;
            ResultFetched that = (ResultFetched) o;
            if (!Intrinsics.areEqual(tag, that.tag)) return false;
            if (!Intrinsics.areEqual(result, that.result)) return false;
            return true;
        }

        @Override public int hashCode() {
            String tag = this.tag;
            // A null tag contributes 0; for example, a null tag with a result hash of 9 gives 9.
            return (tag == null ? 0 : tag.hashCode()) * 31 + result.hashCode();
        }

        @Override public String toString() {
            return "ResultFetched(tag=" + tag + ", result=" + result + ")";
        }
    }

    /**
     * Carries the looked-up coordinate together with its reverse-geocode result; both are required
     * and both take part in equality.
     */
    final static public class ReverseGeocodeFetched extends ViewEvent {

        private final Result<ReverseGeocodeResponse> result;

        private final LatLng originalCoordinate;

        public ReverseGeocodeFetched(
                Result<ReverseGeocodeResponse> result,
                LatLng originalCoordinate
        ) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(originalCoordinate, "originalCoordinate");
            this.result = result;
            this.originalCoordinate = originalCoordinate;
        }

        public final LatLng getOriginalCoordinate() {
            return originalCoordinate;
        }

        public final Result<ReverseGeocodeResponse> getResult() {
            return result;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReverseGeocodeFetched)) return false;
            ReverseGeocodeFetched that = (ReverseGeocodeFetched) o;
            if (!Intrinsics.areEqual(result, that.result)) return false;
            if (!Intrinsics.areEqual(originalCoordinate, that.originalCoordinate)) return false;
            return true;
        }

        @Override public int hashCode() {
            return result.hashCode() * 31 + originalCoordinate.hashCode();
        }

        @Override public String toString() {
            return "ReverseGeocodeFetched(result=" + result + ", originalCoordinate=" +
                    originalCoordinate + ")";
        }
    }

    /**
     * The coordinate may be null, and two null coordinates compare equal.
     */
    final static public class LocationUpdated extends ViewEvent {

        private final LatLng latLng;

        public LocationUpdated(LatLng latLng) {
            this.latLng = latLng;
        }

        public final LatLng getLatLng() {
            return latLng;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LocationUpdated)) return false;
            LocationUpdated that = (LocationUpdated) o;
            if (!Intrinsics.areEqual(latLng, that.latLng)) return false;
            return true;
        }

        @Override public int hashCode() {
            LatLng latLng = this.latLng;
            // A null coordinate hashes to 0, which keeps hashCode consistent with the
            // null-tolerant equals.
            return latLng == null ? 0 : latLng.hashCode();
        }

        @Override public String toString() {
            return "LocationUpdated(latLng=" + latLng + ")";
        }
    }

    /**
     * The location may be null. Equality is delegated to the Location objects through
     * Intrinsics.areEqual.
     */
    final static public class PulledToRefresh extends ViewEvent {

        private final Location lastKnownLocation;

        public PulledToRefresh(Location lastKnownLocation) {
            this.lastKnownLocation = lastKnownLocation;
        }

        public final Location getLastKnownLocation() {
            return lastKnownLocation;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PulledToRefresh)) return false;
            PulledToRefresh that = (PulledToRefresh) o;
            if (!Intrinsics.areEqual(lastKnownLocation, that.lastKnownLocation)) return false;
            return true;
        }

        @Override public int hashCode() {
            Location lastKnownLocation = this.lastKnownLocation;
            return lastKnownLocation == null ? 0 : lastKnownLocation.hashCode();
        }

        @Override public String toString() {
            return "PulledToRefresh(lastKnowLatLng=" + lastKnownLocation + ")";
        }
    }

    /**
     * Wraps the tapped route, which is required; equality and hash come from the Route itself.
     */
    public final static class RouteTapped extends ViewEvent {

        private final Route route;

        public RouteTapped(Route route) {
            Intrinsics.checkNotNullParameter(route, "route");
            this.route = route;
        }

        public final Route getRoute() {
            return route;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RouteTapped)) return false;
            RouteTapped that = (RouteTapped) o;
            if (!Intrinsics.areEqual(route, that.route)) return false;
            return true;
        }

        @Override public int hashCode() {
            return route.hashCode();
        }

        @Override public String toString() {
            return "RouteTapped(route=" + route + ")";
        }
    }

    /**
     * Has the same field and nullability as PulledToRefresh, but the type check in equals keeps
     * the two events apart even when they carry the same location.
     */
    public final static class RefreshPromptTapped extends ViewEvent {

        private final Location lastKnownLocation;

        public RefreshPromptTapped(Location lastKnownLocation) {
            this.lastKnownLocation = lastKnownLocation;
        }

        public final Location getLastKnownLocation() {
            return lastKnownLocation;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RefreshPromptTapped)) return false;
            RefreshPromptTapped that = (RefreshPromptTapped) o;
            if (!Intrinsics.areEqual(lastKnownLocation, that.lastKnownLocation)) return false;
            return true;
        }

        @Override public int hashCode() {
            Location lastKnownLocation = this.lastKnownLocation;
            return lastKnownLocation == null ? 0 : lastKnownLocation.hashCode();
        }

        @Override public String toString() {
            return "RefreshPromptTapped(lastKnowLatLng=" + lastKnownLocation + ")";
        }
    }

    /**
     * A data-free singleton like Started, and so is every case that follows.
     */
    final static public class Opened extends ViewEvent {
        public static final Opened INSTANCE = new Opened();

        private Opened() {}
    }

    final static public class SwapTapped extends ViewEvent {
        public static final SwapTapped INSTANCE = new SwapTapped();

        private SwapTapped() {}
    }

    final static public class Back extends ViewEvent {
        public static final Back INSTANCE = new Back();

        private Back() {}
    }

    final static public class Done extends ViewEvent {
        public static final Done INSTANCE = new Done();

        private Done() {}
    }

    final static public class Cancelled extends ViewEvent {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {}
    }

    final static public class OriginTapped extends ViewEvent {
        public static final OriginTapped INSTANCE = new OriginTapped();

        private OriginTapped() {}
    }

    /**
     * A new data-free case must keep its constructor private, so that its INSTANCE stays the only
     * value and identity comparison keeps working.
     */
    final static public class Retry extends ViewEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {}
    }
}
