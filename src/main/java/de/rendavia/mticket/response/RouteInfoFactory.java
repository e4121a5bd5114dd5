/*
 * Wraps a route and its routing context, both required non-null, into a RouteScreen navigation
 * key; each call builds a new key.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Route;
import com.vallato.router.RouteContext;

import kotlin.jvm.internal.Intrinsics;

public final class RouteInfoFactory {

    public final NavigationScreenKeys.RouteScreen createRouteInfo(Route route, RouteContext routeContext) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(routeContext, "routeContext");
        return new NavigationScreenKeys.RouteScreen(route, routeContext);
    }

}
