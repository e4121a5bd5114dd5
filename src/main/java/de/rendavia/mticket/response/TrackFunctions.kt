package de.rendavia.mticket.response

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import com.vallato.core.model.LatLng

// Helpers of the track and history screens, over the helpers that exist.

/** Binds a bottom sheet to the map ([MapBottomSheetBinder.bindMapToSheet]). */
fun bindBottomSheet(
    sheetView: View,
    mapBinding: MapController<*>,
    onLayout: (() -> Unit)? = null,
    onSlide: ((Float, Boolean) -> Unit)? = null
): ManagedDisposable = MapBottomSheetBinder.bindMapToSheet(sheetView, mapBinding, onLayout, onSlide)

/** Straight-line distance in metres. */
fun LatLng.distance(other: LatLng): Double = GeoDistance.distanceBetween(this, other)

/** The colour of a remote hex string, else [defaultColor]. */
@ColorInt
fun String?.orDefaultColor(@ColorInt defaultColor: Int = Color.BLACK): Int = ColorUtils2.orDefaultColor(this, defaultColor)
