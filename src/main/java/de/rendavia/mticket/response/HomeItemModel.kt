package de.rendavia.mticket.response

import com.vallato.core.model.HomeItemType
import com.vallato.home.HomeLayoutMode

/**
 * One disc of the home grid, built by [HomeAdapter] from a home item and shown by
 * [HomeItemViewHolder]. [placeholderIcon] is the disc colour parsed from the item, [iconTint] its
 * accent colour, [soonLabel] the coming-soon tag and [badgeCount] the number of active bookings.
 */
data class HomeItemModel(
    val title: String,
    val placeholderIcon: Int,
    val layoutMode: HomeLayoutMode,
    val soonLabel: String?,
    val type: HomeItemType,
    val onClick: () -> Unit,
    val iconUrl: String?,
    val iconTint: Int?,
    val showPulse: Boolean,
    val badgeCount: Int?
)
