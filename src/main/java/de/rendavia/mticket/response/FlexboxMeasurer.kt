package de.rendavia.mticket.response

import com.vallato.core.model.Schedule

/**
 * Badges of the schedules that stop cells and stop markers lay out in a row.
 */
object FlexboxMeasurer {

    /** The small badge of a schedule: its name on its colour, in its text colour when it has one. */
    @JvmStatic
    fun toScheduleBadge(schedule: Schedule): SmallScheduleBadge =
        SmallScheduleBadge(schedule.name, schedule.color, schedule.textColor?.parseColor())
}
