/*
 * Turns a list of nearby stops and their departures into the flat list of row items a delegating
 * list adapter shows. submitStops splits the stops into active ones, which have a departure within
 * the next 60 minutes of that stop's own clock, and inactive ones. It trims the active stops'
 * departures to that window. For each stop it then builds a header cell, a divider and up to four
 * departure rows with equal badge widths, or a no-departures message when there are no rows. After
 * these come an empty-state message when no stop is active, a toggle section when any stop is
 * inactive, and the inactive stops' rows only when showInActive is true. setEmpty replaces the
 * whole list with a single empty-state item.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import com.vallato.core.model.DisruptionSeverity
import com.vallato.core.model.ExactDeparture
import com.vallato.core.model.IntervalDeparture
import com.vallato.core.model.LatLng
import com.vallato.core.model.Locale
import com.vallato.core.model.Schedule
import com.vallato.core.model.ScheduleWithDepartures
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.model.StopWithSchedulesWithDepartures
import com.vallato.core.model.Track
import com.vallato.core.model.TrackWithDepartures
import com.vallato.core.model.fromTimeMillis
import com.vallato.core.model.nowMillis
import com.vallato.core.model.timeMillis
import com.vallato.core.model.toTimeMillis
import com.vallato.pt.R
import com.vallato.pt.model.toBadgeViewModel
import com.vallato.pt.model.toStopCellItem
import com.vallato.pt.model.toStopWithSchedules
import com.vallato.ui.atom.BadgeViewModel

import java.util.concurrent.TimeUnit

class NearbyStopsAdapter(
    container: ViewGroup,
    appImageLoader: AppImageLoader,
    locale: Locale,
    private val onDepartureClick: (StopWithSchedules, Schedule, Track) -> Unit,
    private val onStopClick: (StopWithSchedules) -> Unit,
    private val onShowInactiveStopsClick: () -> Unit,
    private val context: Context = container.context
) : DelegatingAdapter(
    DefaultDelegate(),
    DividerItemDelegate(),
    ExpandableSectionFactory(),
    ImageBindingDelegate(appImageLoader.toTypedImageLoader()),
    TrackDeparturesAdapter(appImageLoader.toImageViewLoader(), locale),
    EmptyDelegate()
) {

    /**
     * Only its measureBadgesWidth is used, to turn the column size into the width given to each
     * stop cell for its badges.
     */
    private val densityHelper = LargeStopViewHolder(container)

    /**
     * Measures each departure badge, so that every row of a stop can take the width of the widest
     * one.
     */
    private val badgeWidthMeasurer = BadgeViewHolder(container)

    fun setEmpty(
        emptyStateContent: EmptyStateContent
    ) {
        // Replaces every item currently shown, including any stop rows.
        submitItems(listOf(emptyStateContent))
    }

    fun submitStops(
        columnSize: Int,
        stops: List<StopWithSchedulesWithDepartures>,
        userLocation: LatLng?,
        enabledTransportIds: List<String>,
        showInActive: Boolean
    ) {

        // buildStopItems receives this measured width through its columnSize parameter, not the
        // raw column count.
        val cardWidth = densityHelper.measureBadgesWidth(columnSize)

        val activeStops = mutableListOf<StopWithSchedulesWithDepartures>()
        val inactiveStops = mutableListOf<StopWithSchedulesWithDepartures>()

        // Each stop is judged against its own nowMillis, so two stops in one call can use
        // different reference times.
        stops.forEach { subscription ->
            val now = subscription.nowMillis

            // A stop is active when any of its tracks departs within the time window
            val isActive = run {
                var active = false
                outerLoop@ for (scheduleDeparture in subscription.scheduleDepartures) {
                    for (trackDeparture in scheduleDeparture.trackDepartures) {

                        val hasExactDeparture = run {
                            var found = false
                            for (departure in trackDeparture.exactDepartures) {
                                // There is no lower bound, so an exact departure already in the
                                // past still counts. Example: now is 10:00 and a departure is at
                                // 10:45, which is 45 minutes and so within the 60-minute horizon.
                                if (departure.timeMillis <= now + TimeUnit.MINUTES.toMillis(DEFAULT_DEPARTURE_TIME_MINS.toLong())) {
                                    found = true
                                    break
                                }
                            }

                            found
                        }

                        val hasIntervalDeparture = run {
                            var found = false
                            when {
                                // An exact hit short-circuits to true, so this flag means the
                                // track has any departure in the window, not only an interval one.
                                hasExactDeparture -> found = true
                                else -> {
                                    for (departure in trackDeparture.intervalDepartures) {

                                        val fromTime = departure.fromTimeMillis
                                        val toTime = departure.toTimeMillis

                                        // The interval must overlap the window from now to now
                                        // plus 60 minutes. Example with now at 10:00: an interval
                                        // from 09:30 to 10:15 passes, while one from 11:30 to
                                        // 12:00 fails because it starts after 11:00.
                                        if (fromTime <= (now + TimeUnit.MINUTES.toMillis(
                                                DEFAULT_DEPARTURE_TIME_MINS.toLong()
                                            )) && toTime >= now
                                        ) {
                                            found = true
                                            break
                                        }
                                    }
                                }
                            }
                            found
                        }

                        if (hasIntervalDeparture) {
                            active = true
                            // The labelled break leaves both loops at the first qualifying track.
                            // A stop with no schedules or no tracks stays inactive.
                            break@outerLoop
                        }
                    }

                }
                active
            }

            if (isActive) {
                activeStops.add(subscription)
            } else {
                inactiveStops.add(subscription)
            }
        }

        // activeStops also serves as the lock object for lazy; the filtering runs once, when
        // buildStopItems below first reads the value.
        val subscriptionsFiltered: List<StopWithSchedulesWithDepartures> by lazy(activeStops) {
            filterDeparturesWithin(
                activeStops,
                DEFAULT_DEPARTURE_TIME_MINS.toLong()
            )
        }

        // Only the trimmed active stops form the leading items. The inactive stops are built
        // further down from their untrimmed departures.
        val result: List<Any> = buildStopItems(
            subscriptionsFiltered,
            cardWidth,
            userLocation,
            enabledTransportIds
        )

        // The message shows the window length, formatted as minutes.
        val emptyStateContent: EmptyStateContent = EmptyStateContent(
            content = TextLabel(context.getString(R.string.NEARBY_STOPS_ACTIVE_EMPTY, TimeFormatUtil.formatMinutes(
                context,
                DEFAULT_DEPARTURE_TIME_MINS
            ))),
        )

        // Items are appended in a fixed order: active stop rows, then the empty message, then the
        // section toggle, then the inactive rows. If showInActive is true but no stop is inactive,
        // the last step adds nothing.
        submitItems(
            result.plusIf(activeStops.isEmpty(), emptyStateContent)
                .plusIf(inactiveStops.isNotEmpty(), ExpandableSectionFactory.Section(
                    showSection = showInActive,
                    onToggle = onShowInactiveStopsClick
                ))
                .plusAllIf(showInActive, buildStopItems(
                    inactiveStops,
                    cardWidth,
                    userLocation,
                    enabledTransportIds
                ))
        )
    }

    /**
     * Returns copies of the stops that keep only departures inside the horizon, using the same
     * bounds as the active test. Tracks left with no departures are dropped. Schedules and stops
     * are kept even when they end up empty.
     */
    private fun filterDeparturesWithin(
        subscriptions: List<StopWithSchedulesWithDepartures>,
        horizonMins: Long
    ): List<StopWithSchedulesWithDepartures> {

        return subscriptions.map { stop ->

            val scheduleDepartures: List<ScheduleWithDepartures> =
                stop.scheduleDepartures.map { schedule ->

                    val trackDepartures: List<TrackWithDepartures> =
                        schedule.trackDepartures.map { track ->

                            val nowMillis = stop.nowMillis
                            val horizonMillis =
                                nowMillis + TimeUnit.MINUTES.toMillis(horizonMins)

                            val exactDepartures: List<ExactDeparture> =
                                track.exactDepartures.filter { it.timeMillis <= horizonMillis }

                            val intervalDepartures: List<IntervalDeparture> =
                                track.intervalDepartures.filter {
                                    it.fromTimeMillis <= horizonMillis && it.toTimeMillis >= nowMillis
                                }

                            // The track is copied rather than changed, so the caller's input lists
                            // keep all of their departures.
                            track.copy(
                                exactDepartures = exactDepartures,
                                intervalDepartures = intervalDepartures
                            )
                        }.filter { it.exactDepartures.isNotEmpty() || it.intervalDepartures.isNotEmpty() }

                    schedule.copy(trackDepartures = trackDepartures)
                }

            stop.copy(scheduleDepartures = scheduleDepartures)
        }
    }

    /**
     * Each stop becomes its own list of a header cell, a divider and either its departure rows or
     * a no-departures message. flatten then joins these lists in stop order.
     */
    private fun buildStopItems(
        subscriptionsFiltered: List<StopWithSchedulesWithDepartures>,
        columnSize: Int,
        userLocation: LatLng?,
        enabledTransportIds: List<String>
    ): List<Any> = subscriptionsFiltered.mapIndexed { index, s ->

        val stopData = s.toStopWithSchedules()
        // This is the same object as s; both names are used below.
        val stopExt = s
        // The stop cell has no highlight or colour settings of its own; the first stop shows no
        // distance.
        val stopModel: StopCellItem = stopData.toStopCellItem(
            context = context,
            onClick = onStopClick,
            badgesContainerWidth = columnSize,
            latLng = userLocation.takeIf { index != 0 },
            stopBadges = s.toStopWithSchedules().schedules.map {
                // Schedules whose transportId is enabled get a full badge. All others get a
                // SmallScheduleBadge with fixed colours. distinct then drops equal badges, for
                // example the same line listed twice.
                if (it.transportId in enabledTransportIds) {
                    FlexboxMeasurer.toScheduleBadge(it)
                } else {
                    SmallScheduleBadge(
                        it.name,
                        "E7E1E5",
                        ContextColors.getColor(context, R.color.light1)
                    )
                }
            }.distinct(),
            walkDuration = s.walkPath?.duration
        )

        // Every track yields one row per interval departure, plus at most one extra row that
        // combines its first two exact departures.
        val allDepartures: List<TrackDepartureItem> = stopExt.scheduleDepartures.flatMap { pair ->
            val schedule: Schedule = pair.schedule
            pair.trackDepartures.flatMap { trackDep ->

                val track: Track = trackDep.track
                // When the track has no disruption, the colour override stays null and the badge
                // keeps its default text colour.
                val severity: DisruptionSeverity? =
                    trackDep.disruption?.severity

                val liveDisruptionSeverityColor: Int? =
                    severity?.let { DisruptionSeverityColors.colorFor(it) }

                val badgeModel: BadgeViewModel = schedule.toBadgeViewModel(
                    textColorOverride = liveDisruptionSeverityColor
                )

                val stopClick: () -> Unit = {
                    onDepartureClick(stopExt.toStopWithSchedules(), schedule, track)
                }

                val firstExact: ExactDeparture? =
                    trackDep.exactDepartures.firstOrNull()

                val secondExact: ExactDeparture? =
                    trackDep.exactDepartures.drop(1).firstOrNull()

                // Exact times are shown only for tracks without interval departures. secondExact
                // can be non-null only when firstExact is, so in effect this checks firstExact.
                // Example: two intervals and three exact departures give two interval rows; no
                // intervals and three exact departures give one row showing the first two.
                val showTimestamp =
                    trackDep.intervalDepartures.isEmpty() &&
                            (firstExact != null || secondExact != null)

                val nowMillis = stopExt.nowMillis

                trackDep.intervalDepartures.map { each ->
                    createTrackItem(
                        track = track,
                        badge = badgeModel,
                        clickListener = stopClick,
                        scheduleStartTime = nowMillis,
                        schedule = schedule,
                        interval = each
                    )
                }.plusIf(
                    showTimestamp,
                    createTrackItem(
                        track = track,
                        badge = badgeModel,
                        clickListener = stopClick,
                        scheduleStartTime = nowMillis,
                        schedule = schedule,
                        exact = firstExact,
                        exact2 = secondExact
                    )
                )
            }
        }

        // The limit applies to the whole stop, across all of its schedules and tracks. For
        // example, six rows are sorted and the first four are kept.
        val departureCells: List<TrackDepartureItem> = allDepartures
            .sortedWith(DepartureComparators.INSTANCE)
            .take(DEP_LIMIT)

        // The widest kept badge becomes the preferred width of every row, so the badges line up.
        // It is 0 when there are no rows.
        val maxBadgeWidth: Int =
            departureCells.maxOfOrNull { badgeWidthMeasurer.measureBadge(it.badge) } ?: 0

        // This is -1 when there are no cells, so no cell matches it below.
        val lastIndex: Int = departureCells.lastIndex

        // The row after the header divider has its own divider turned off only when it is the last
        // one, so no divider is drawn below the last departure.
        val streamItems: List<Any> =
            listOf<Any>(stopModel, DividerItemDelegate.DividerItem(Color.TRANSPARENT, false, false, false))
                .plus(departureCells.mapIndexed { index, cell ->

                    cell.copy(
                        badge = cell.badge.copy(
                            preferredWidth = maxBadgeWidth
                        ),
                        isDividerEnabled = index != lastIndex
                    )
                })
                .plusIf(
                    departureCells.isEmpty(),
                    TextMessage(
                        context.getString(R.string.DEPARTURES_SCREEN_NO_DEPARTURES_MESSAGE)
                    )
                )

        streamItems

    }.flatten()

    /**
     * Callers pass either a single interval or an exact pair, never both. The divider defaults to
     * enabled and is adjusted later in buildStopItems.
     */
    private fun createTrackItem(
        track: Track,
        badge: BadgeViewModel,
        clickListener: () -> Unit,
        scheduleStartTime: Long,
        schedule: Schedule,
        exact: ExactDeparture? = null,
        exact2: ExactDeparture? = null,
        interval: IntervalDeparture? = null
    ) = TrackDepartureItem(
        title = track.destination,
        badge = badge,
        onClick = clickListener,
        now = scheduleStartTime,
        schedule = schedule,
        track = track,
        firstDeparture = exact,
        secondDeparture = exact2,
        intervalDeparture = interval,
        isDividerEnabled = true
    )

    companion object {
        // The maximum number of departure rows per stop, counted after sorting.
        private const val DEP_LIMIT: Int = 4

        // The window length in minutes, used by the active test, by the trimming step and in the
        // empty-state message.
        private const val DEFAULT_DEPARTURE_TIME_MINS = 60
    }
}
