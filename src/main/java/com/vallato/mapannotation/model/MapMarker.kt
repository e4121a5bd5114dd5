package com.vallato.mapannotation.model

import androidx.annotation.DrawableRes
import com.vallato.core.model.LatLng
import com.vallato.ui.molecule.Tooltip

/**
 * A pin on the map: [drawableRes] drawn at [coordinate]. A [title] is shown above the pin as a
 * tooltip in the [style] colours (light when none is given), with [titleIcon] before the text.
 * Taps on a [clickable] marker are reported to the screen.
 */
data class MapMarker(
    val coordinate: LatLng,
    @DrawableRes val drawableRes: Int,
    val title: String? = null,
    @DrawableRes val titleIcon: Int? = null,
    val style: Tooltip.ColorScheme? = null,
    val clickable: Boolean = false
)
