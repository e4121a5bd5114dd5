/*
 * Turns a stop's schedules and their tracks into one row per direction within each schedule.
 * submitSchedules first measures every schedule badge and gives all rows the widest width, so the
 * badges line up. Each row shows the first track of its direction group, and adds a subtitle
 * giving the group size when the group has more than one track. setEmptyState replaces the list
 * with a single empty-state item.
 */
package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.ImageView

import com.vallato.core.model.Schedule
import com.vallato.core.model.ScheduleWithTracks
import com.vallato.core.model.Stop
import com.vallato.core.model.Track
import com.vallato.pt.R
import com.vallato.pt.model.toBadgeViewModel

class StopTracksAdapter(
    container: ViewGroup,
    loadImage: (String, Int, ImageView) -> Unit,
    private val onTrackClick: (Stop, Schedule, Track) -> Unit
) : DelegatingAdapter(
    DefaultDelegate(),
    TrackDelegate(loadImage)
) {

    private val context = container.context

    private val badgeWidthMeasurer = BadgeViewHolder(container)

    fun setEmptyState(
        emptyStateContent: EmptyStateContent
    ) {
        submitItems(listOf(emptyStateContent))
    }

    fun submitSchedules(stop: Stop, schedulesWithTracks: List<ScheduleWithTracks>) {

        // The width is 0 when the list is empty, and then nothing is submitted.
        val stopBadgeSize = schedulesWithTracks.maxOfOrNull {
            badgeWidthMeasurer.measureBadge(it.schedule.toBadgeViewModel())
        } ?: 0

        // groupBy keeps directions in the order they first appear. Clicking a row passes only the
        // first track of its group.
        submitItems(
            schedulesWithTracks.flatMap { core ->
                core.tracks.groupBy { it.direction }
                    .map { group ->
                        group.value.first().let { track ->
                            // A Java constructor: its arguments go by position (title, subtitle,
                            // badge, onClick, schedule, track, dividerEnabled).
                            TrackDelegate.TrackCellItem(
                                track.destination,
                                if (group.value.size > 1) context.getString(
                                    R.string.STOP_TRACKS_MORE_TRACKS,
                                    group.value.size.toString()
                                ) else null,
                                core.schedule.toBadgeViewModel(
                                    preferredWidth = stopBadgeSize
                                ),
                                { onTrackClick(stop, core.schedule, track) },
                                core.schedule,
                                track,
                                true
                            )
                        }
                    }
            }
        )
    }
}
