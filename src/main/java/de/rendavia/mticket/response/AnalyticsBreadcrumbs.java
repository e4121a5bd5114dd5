/*
 * Translates an analytics event kind into a Bugsnag breadcrumb type: network requests map to
 * REQUEST and lifecycle events map to STATE, with the public method delegating to a private
 * switch.
 */
package de.rendavia.mticket.response;

import com.bugsnag.android.BreadcrumbType;
import com.vallato.analytics.Analytics;

public final class AnalyticsBreadcrumbs {
    public static final BreadcrumbType toBreadcrumbType(Analytics.EventKind $this$toBreadcrumbType) {
        return mapBreadcrumbType($this$toBreadcrumbType);
    }

    private static final BreadcrumbType mapBreadcrumbType(Analytics.EventKind $this$mapBreadcrumbType) {
        BreadcrumbType breadcrumbType;
        switch ($this$mapBreadcrumbType) {
            case NETWORK_REQUEST:
                breadcrumbType = BreadcrumbType.REQUEST;
                break;
            case LIFECYCLE:
                breadcrumbType = BreadcrumbType.STATE;
                break;
            // Any other kind throws NoWhenBranchMatchedException rather than returning null, and a
            // null argument throws NullPointerException at the switch.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return breadcrumbType;
    }
}
