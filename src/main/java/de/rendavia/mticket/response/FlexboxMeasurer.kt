package de.rendavia.mticket.response

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.flexbox.FlexboxLayout
import com.vallato.core.model.Schedule
import com.vallato.ui.atom.Badge
import com.vallato.ui.atom.BadgeSize
import com.vallato.ui.atom.BadgeViewModel

/**
 * Badges of the schedules that stop cells and stop markers lay out in a row.
 */
object FlexboxMeasurer {

    /** The small badge of a schedule: its name on its colour, in its text colour when it has one. */
    @JvmStatic
    fun toScheduleBadge(schedule: Schedule): SmallScheduleBadge =
        SmallScheduleBadge(schedule.name, schedule.color, schedule.textColor?.parseColor())

    /**
     * Fills [container] with small badges, one a schedule, while they fit in [maxRows] rows of
     * [maxWidth] pixels; a badge whose colour does not parse takes [fallbackColor] (the stop's colour).
     */
    @JvmStatic
    fun addBadges(
        container: FlexboxLayout,
        badges: List<SmallScheduleBadge>,
        @ColorInt fallbackColor: Int,
        maxWidth: Int,
        maxRows: Int = 2,
        spacing: Int = 0,
    ) {
        container.removeAllViews()
        var usedWidth = 0
        for (item in badges) {
            val badge = Badge(container.context, null, 0, BadgeSize.SMALL)
            badge.bind(BadgeViewModel(
                color = ColorUtils.parseColor(item.color, fallbackColor),
                text = item.text,
                textColor = item.textColor,
            ))
            badge.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            usedWidth += badge.measuredWidth + spacing
            if (maxWidth > 0 && usedWidth > maxWidth * maxRows) break
            container.addView(badge)
        }
    }

    /** The Java form with Kotlin's default-argument mask (8: maxRows, 16: spacing default). */
    @JvmStatic
    fun addBadges(
        container: FlexboxLayout,
        badges: List<SmallScheduleBadge>,
        @ColorInt fallbackColor: Int,
        maxWidth: Int,
        maxRows: Int,
        spacing: Int,
        mask: Int,
        marker: Any?,
    ) = addBadges(
        container,
        badges,
        fallbackColor,
        maxWidth,
        if (mask and 8 != 0) 2 else maxRows,
        if (mask and 16 != 0) 0 else spacing,
    )
}
