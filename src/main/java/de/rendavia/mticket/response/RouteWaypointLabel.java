/*
 * Builds the user-facing label for a route waypoint by falling back through three sources: the
 * waypoint's own name, its location's display name, and finally a fixed string chosen by waypoint
 * type. Blank strings count as missing at each step, and the result is never null.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.LocationKt;
import com.vallato.locationsearch.R;
import com.vallato.routesearch.model.RouteWaypoint;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class RouteWaypointLabel {

    @NotNull
    public static final String describeWaypoint(@NotNull RouteWaypoint routeWaypoint,
                                                @NotNull Context context) {
        String string;
        Intrinsics.checkNotNullParameter(routeWaypoint, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String name = routeWaypoint.getName();
        // Example: a waypoint named "  " whose location display name is "Main St" and whose type
        // is HOME yields "Main St"; the home text appears only when the display name is blank too.
        if (name == null || StringsKt.isBlank(name)) {
            String displayName = LocationKt.getDisplayName(routeWaypoint.getLocation());
            if (displayName == null || StringsKt.isBlank(displayName)) {
                // Point-on-map and other waypoints share one string; any type not listed throws
                // NoWhenBranchMatchedException.
                switch (routeWaypoint.getType()) {
                    case CURRENT_LOCATION:
                        string = context.getString(R.string.ROUTE_SEARCH_MY_LOCATION);
                        break;
                    case HOME:
                        string = context.getString(R.string.HOME_LOCATION_TEXT);
                        break;
                    case WORK:
                        string = context.getString(R.string.WORK_LOCATION_TEXT);
                        break;
                    case POM:
                    case OTHER:
                        string = context.getString(R.string.ROUTE_SEARCH_POINT_ON_MAP_TEXT);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026TION_TEXT\n        }\n    )");
            } else {
                // A current-location waypoint with a usable display name still shows the
                // my-location text.
                if (routeWaypoint.getType() == RouteWaypoint.Type.CURRENT_LOCATION) {
                    string = context.getString(R.string.ROUTE_SEARCH_MY_LOCATION);
                } else {
                    string = LocationKt.getDisplayName(routeWaypoint.getLocation());
                }

                // The empty-string fallback keeps the return non-null if the repeated
                // getDisplayName call yields null.
                if (string == null) {
                    string = "";
                }
                Intrinsics.checkNotNullExpressionValue(string, "if (type == RouteWaypoin\u2026n.displayName ?: \"\"\n    }");
            }

        } else {
            string = routeWaypoint.getName();
            // Same empty-string fallback for the name read a second time.
            if (string == null) {
                string = "";
            }
        }
        return string;
    }
}
