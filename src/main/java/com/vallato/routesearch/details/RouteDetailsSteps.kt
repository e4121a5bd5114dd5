package com.vallato.routesearch.details

import android.content.Context
import androidx.annotation.StringRes
import com.vallato.core.model.LatLng
import com.vallato.core.model.Provider
import com.vallato.core.model.Route
import com.vallato.core.model.RouteIntervalDeparture
import com.vallato.core.model.RouteSegmentTransit
import com.vallato.core.model.Schedule
import com.vallato.core.model.ScheduleTrackDirectionItem
import com.vallato.ui.atom.BadgeViewModel
import com.vallato.ui.atom.Button
import de.rendavia.mticket.response.MapCameraController

/*
 * The route details screen's names for the helpers of RouteDetailsKt and for the camera and
 * button calls it makes.
 */

/** The platform of the leg's first stop, or null when it has none. */
internal fun RouteSegmentTransit.waypointDetails(): String? = RouteDetailsKt.getPlatformName(this)

/** The schedules whose vehicles are shown on the map: the leg's own, then its alternatives. */
internal fun RouteSegmentTransit.schedules(): List<ScheduleTrackDirectionItem> =
    RouteDetailsKt.getScheduleTrackItems(this)

internal fun Schedule.toScheduleBadge(): BadgeViewModel = RouteDetailsKt.scheduleBadge(this)

internal fun Provider.toProviderBadge(): BadgeViewModel = RouteDetailsKt.providerBadge(this)

/** "Departs every n min" for a departure given only by its frequency. */
internal fun RouteIntervalDeparture.formatBetween(context: Context): String =
    RouteDetailsKt.getDepartsEveryText(this, context)

/** Whether an active trip can follow the route: it has only walking and transit legs. */
internal fun Route.anyTransitSegmentNotSkipped(): Boolean = RouteDetailsKt.isWalkingOrTransit(this)

/** Frames [points] on the map; while the camera still follows the user it frames them later. */
internal fun MapCameraController.zoomTo(points: List<LatLng>) {
    setPoints(points)
    fitRouteIfPending(DEFAULT_ZOOM)
}

/** Frames the route again, after the bottom sheet changed the map's padding. */
internal fun MapCameraController.updateCamera() = fitRoute(DEFAULT_ZOOM)

/** Sets the button's title, then runs [configure] on it. */
internal fun Button.bindTitle(@StringRes textRes: Int, configure: Button.() -> Unit) {
    setTextRes(textRes, null)
    configure()
}

internal fun Button.bindTitleText(text: CharSequence, configure: Button.() -> Unit) {
    setTextWithInfo(text, null)
    configure()
}

/** The zoom a single point is shown at, as MapCameraController's own default. */
private const val DEFAULT_ZOOM = 15.5f
