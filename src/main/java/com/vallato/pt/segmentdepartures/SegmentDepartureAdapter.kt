/*
 * Shows a segment's departures as a delegate-driven list, or a single empty-state row in their
 * place. showDepartures measures every departure's schedule badge to find one shared column width,
 * then submits a fixed header sequence followed by one cell per departure. showEmptyState swaps
 * the whole list for one item, and hasEmptyState reads back whatever was last submitted.
 */
package com.vallato.pt.segmentdepartures

import android.widget.ImageView
import com.vallato.core.model.Locale
import com.vallato.pt.model.toBadgeViewModel
import com.vallato.ui.atom.Badge
import de.rendavia.mticket.response.BadgeStyler
import de.rendavia.mticket.response.DefaultDelegate
import de.rendavia.mticket.response.DelegateAdapter
import de.rendavia.mticket.response.DepartureCellItem
import de.rendavia.mticket.response.DividerItemDelegate
import de.rendavia.mticket.response.DividerUtils
import de.rendavia.mticket.response.EmptyState as EmptyStateContent
import de.rendavia.mticket.response.EmptyStateContent as EmptyStateItem
import de.rendavia.mticket.response.SharedHolder
import de.rendavia.mticket.response.SpacerAdapterDelegate
import de.rendavia.mticket.response.TimesAdapter

internal class SegmentDepartureAdapter(
  loadImage: (String, Int, ImageView) -> Unit,
  locale: Locale,
  private val onDepartureClick: (SegmentDeparture) -> Unit,
  private val measurementBadge: Badge,
) : DelegateAdapter(
  DefaultDelegate(),
  TimesAdapter(loadImage, locale),
  DividerItemDelegate(),
  SpacerAdapterDelegate(),
) {

  fun showEmptyState(emptyStateContent: EmptyStateContent) {
    submitItems(listOf(EmptyStateItem(emptyStateContent)))
  }

  fun showDepartures(departures: List<SegmentDeparture>) {
    // The widest measured badge sets the column for every cell so they align: for badge widths 40,
    // 56 and 48, each cell gets 56, and an empty list falls back to 0.
    val measurementColumnWidth = departures
      .map { BadgeStyler.measure(measurementBadge, it.schedule.toBadgeViewModel()) }
      .maxOrNull() ?: 0
    val dividerTop = DividerItemDelegate.DividerItem(null, false, true, true)
    val departureItems = departures.mapIndexed { i, departure ->
      DepartureCellItem(
        departure,
        measurementColumnWidth,
        { onDepartureClick(departure) },
        DividerUtils.showBottomDivider(departures, i),
      )
    }
    // The shared holder and the top divider always come before the cells, so departure i sits at
    // adapter position i + 2.
    submitItems(listOf(SharedHolder.INSTANCE) + dividerTop + departureItems)
  }

  // An adapter without any items also counts as showing the empty state.
  fun hasEmptyState() = items.isEmpty() || items.any { it is EmptyStateItem }
}
