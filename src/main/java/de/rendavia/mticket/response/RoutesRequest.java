/*
 * Immutable description of a route search. It holds required start and end coordinates, nullable
 * display names, a nullable time string with a flag marking it as an arrival time, and a nullable
 * criteria tag. equals, hashCode and toString cover all seven fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

public final class RoutesRequest {
    private final String criteriaTag;
    private final LatLng end;
    private final String endName;
    private final LatLng start;
    private final String startName;
    private final String time;
    private final boolean timeIsArrival;

    public RoutesRequest(LatLng start, String startName, LatLng end, String endName, String time, boolean timeIsArrival, String criteriaTag) {
        // Only start and end are checked, so the names, time and criteriaTag may be null; equals,
        // hashCode and toString allow for that.
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.startName = startName;
        this.end = end;
        this.endName = endName;
        this.time = time;
        this.timeIsArrival = timeIsArrival;
        this.criteriaTag = criteriaTag;
    }

    public final String getCriteriaTag() {
        return this.criteriaTag;
    }

    public final LatLng getEnd() {
        return this.end;
    }

    public final String getEndName() {
        return this.endName;
    }

    public final LatLng getStart() {
        return this.start;
    }

    public final String getStartName() {
        return this.startName;
    }

    public final String getTime() {
        return this.time;
    }

    public final boolean isTimeArrival() {
        return this.timeIsArrival;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutesRequest)) {
            return false;
        }
        RoutesRequest routesRequest = (RoutesRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two requests with the same null fields
        // can still match.
        if (!Intrinsics.areEqual(this.start, routesRequest.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startName, routesRequest.startName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, routesRequest.end)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endName, routesRequest.endName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, routesRequest.time)) {
            return false;
        }
        // The boolean is compared directly, while every object field goes through null-tolerant
        // areEqual.
        if (this.timeIsArrival != routesRequest.timeIsArrival) {
            return false;
        }
        return Intrinsics.areEqual(this.criteriaTag, routesRequest.criteriaTag);
    }

    public int hashCode() {
        // start cannot be null after the constructor check, so its hash is taken without a guard.
        int hashCode = this.start.hashCode() * 31;
        String str = this.startName;
        // A 31-multiplier chain over the fields in constructor order: start, startName, end,
        // endName, time, timeIsArrival (1 or 0) and criteriaTag, with each null counting as 0.
        // Example: if all nullable fields are null and the flag is false, the result works out to
        // start.hashCode() * 31^6 + end.hashCode() * 31^4.
        int hashCode2 = (((((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.end.hashCode()) * 31) + (this.endName == null ? 0 : this.endName.hashCode())) * 31) + (this.time == null ? 0 : this.time.hashCode())) * 31) + (this.timeIsArrival ? 1 : 0)) * 31;
        String str2 = this.criteriaTag;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "RoutesRequest(start=" + this.start + ", startName=" + ((Object) this.startName) + ", end=" + this.end + ", endName=" + ((Object) this.endName) + ", time=" + ((Object) this.time) + ", timeIsArrival=" + this.timeIsArrival + ", criteriaTag=" + ((Object) this.criteriaTag) + ')';
    }
}
