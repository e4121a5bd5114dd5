/*
 * Converts a schedule into a badge view model. The schedule's name becomes the badge text, and its
 * colour is parsed into the badge colour. Unless the caller passes an icon, the icon is the one
 * for the schedule's transport. A second overload builds the badge with all the defaults and then
 * optionally swaps in another text colour.
 */
package com.vallato.pt.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vallato.core.model.Schedule
import com.vallato.ui.atom.BadgeViewModel
import de.rendavia.mticket.response.IconSizeUtil
import de.rendavia.mticket.response.parseColor

/**
 * The accent colour comes from textColor and stays null when textColor is null. The colour field
 * is always parsed. A preferredWidth of 0 is passed through unchanged.
 */
internal fun Schedule.toBadgeViewModel(
    icon: String = IconSizeUtil.getTransportIcon(transport),
    @DrawableRes subscriptIcon: Int? = null,
    showIconAlongsideText: Boolean = false,
    textLimitLength: Int = 7,
    preferredWidth: Int = 0
) = BadgeViewModel(
    color = color.parseColor(),
    text = name,
    subscriptIcon = subscriptIcon,
    icon = icon,
    textLimitLength = textLimitLength,
    showIconAlongsideText = showIconAlongsideText,
    accentColor = textColor?.parseColor(),
    preferredWidth = preferredWidth
)

/** The badge with [textColorOverride] (a disruption's colour) as its text colour, when one is given. */
internal fun Schedule.toBadgeViewModel(@ColorInt textColorOverride: Int?) =
    toBadgeViewModel().let { if (textColorOverride != null) it.copy(accentColor = textColorOverride) else it }
