/*
 * Turns collapse progress into visuals: it widens the route properties' prefix toward the
 * navigation inset and fades the navigation background and the header.
 */
package com.vallato.routesearch.details

import androidx.core.view.ViewCompat
import de.rendavia.mticket.response.RouteViews
import kotlin.math.max

internal class CollapseProgressHandler(
  private val views: RouteViews
) : (Float, Boolean) -> Unit {
  override fun invoke(collapseProgress: Float, collapsing: Boolean) {
    applyScrollProgress(collapseProgress, collapsing)
  }

  private fun applyScrollProgress(collapseProgress: Float, isCollapsing: Boolean) {
    // This is the scaled inset minus the start padding, clamped at zero: an inset of 72, progress
    // 0.5 and padding 16 give 20.
    views.routeProperties.setPrefixMinWidth(
      max(
        0,
        (views.navigation.contentInsetStart * collapseProgress - ViewCompat.getPaddingStart(views.routeProperties)).toInt()
      )
    )
    views.navigation.setBackgroundAlpha(1f - collapseProgress)
    views.headerView.setAlpha(1f - collapseProgress)
  }
}
