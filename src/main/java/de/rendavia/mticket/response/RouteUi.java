/*
 * An immutable snapshot for a route search screen. It holds the origin and destination waypoints,
 * a time with a flag saying whether it is an arrival time, optional tab items with an
 * accessibility-tab flag, and required content. equals, hashCode and toString cover all seven
 * fields, so two snapshots with equal fields compare equal and hash alike.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.model.RouteWaypoint;
import com.vallato.routesearch.search.RegionTime;

public final class RouteUi {
    private final RouteSearchContent content;
    private final RouteWaypoint from;
    private final RouteWaypoint to;
    private final boolean isAccessibilityTabsEnabled;
    private final boolean timeIsArrival;
    private final TabItems tabs;
    private final RegionTime time;

    /**
     * Only content is null-checked; from, to, time and tabs may all be null.
     */
    public RouteUi(RouteWaypoint routeWaypoint, RouteWaypoint routeWaypoint2, RegionTime regionTime, boolean z, TabItems tabItems, boolean z2, RouteSearchContent routeSearchState3) {
        Intrinsics.checkNotNullParameter(routeSearchState3, "content");
        this.from = routeWaypoint;
        this.to = routeWaypoint2;
        this.time = regionTime;
        this.timeIsArrival = z;
        this.tabs = tabItems;
        this.isAccessibilityTabsEnabled = z2;
        this.content = routeSearchState3;
    }

    public final RouteSearchContent getContent() {
        return this.content;
    }

    public final RouteWaypoint getFrom() {
        return this.from;
    }

    public final TabItems getTabs() {
        return this.tabs;
    }

    public final RegionTime getTime() {
        return this.time;
    }

    public final boolean getTimeIsArrival() {
        return this.timeIsArrival;
    }

    public final RouteWaypoint getTo() {
        return this.to;
    }

    public final boolean isAccessibilityTabsEnabled() {
        return this.isAccessibilityTabsEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteUi)) {
            return false;
        }
        RouteUi other = (RouteUi) obj;
        // Every one of the seven fields must match. The nullable ones go through areEqual, so two
        // null waypoints count as equal.
        if (!Intrinsics.areEqual(this.from, other.from) || !Intrinsics.areEqual(this.to, other.to) || !Intrinsics.areEqual(this.time, other.time) || this.timeIsArrival != other.timeIsArrival || !Intrinsics.areEqual(this.tabs, other.tabs) || this.isAccessibilityTabsEnabled != other.isAccessibilityTabsEnabled || !Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        RouteWaypoint routeWaypoint = this.from;
        // i4 starts at 0 so a null tabs value adds nothing, matching how the other nullable fields
        // are handled.
        int i4 = 0;
        if (routeWaypoint == null) {
            i = 0;
        } else {
            i = routeWaypoint.hashCode();
        }
        // Each step computes (previous + fieldHash) * 31, in field declaration order. Example:
        // with from and to both null, result and result2 are both 0.
        int result = i * 31;
        RouteWaypoint routeWaypoint2 = this.to;
        if (routeWaypoint2 == null) {
            i2 = 0;
        } else {
            i2 = routeWaypoint2.hashCode();
        }
        int result2 = (result + i2) * 31;
        RegionTime regionTime = this.time;
        if (regionTime == null) {
            i3 = 0;
        } else {
            i3 = regionTime.hashCode();
        }
        int result3 = (result2 + i3) * 31;
        boolean z = this.timeIsArrival;
        // A boolean contributes 1 for true and 0 for false.
        int i6 = z ? 1 : 0;
        int result4 = (result3 + i6) * 31;
        TabItems tabItems = this.tabs;
        if (tabItems != null) {
            i4 = tabItems.hashCode();
        }
        int result5 = (result4 + i4) * 31;
        boolean z2 = this.isAccessibilityTabsEnabled;
        int i5 = z2 ? 1 : 0;
        // content is the last term and is hashed directly, because the constructor forbids null.
        return ((result5 + i5) * 31) + this.content.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is "Ui", not the class name.
        return "Ui(from=" + this.from + ", to=" + this.to + ", time=" + this.time + ", timeIsArrival=" + this.timeIsArrival + ", tabs=" + this.tabs + ", isAccessibilityTabsEnabled=" + this.isAccessibilityTabsEnabled + ", content=" + this.content + ')';
    }
}
