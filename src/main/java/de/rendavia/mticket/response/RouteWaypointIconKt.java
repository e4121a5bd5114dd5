/*
 * Maps a waypoint type to a drawable resource id. WORK and HOME get their place icons, and every
 * other type gets the tinted route-search icon.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

import com.vallato.locationsearch.R;
import com.vallato.routesearch.model.RouteWaypoint;

public final class RouteWaypointIconKt {
   @DrawableRes
   public static final int getRouteWaypointIcon(RouteWaypoint.Type type) {
      // A null type throws NullPointerException here.
      switch (type) {
         case WORK:
            return R.drawable.location_places_work;
         case HOME:
            return R.drawable.location_places_home_s;
         default:
            return R.drawable.route_search_to_s_tinted;
      }
   }
}
