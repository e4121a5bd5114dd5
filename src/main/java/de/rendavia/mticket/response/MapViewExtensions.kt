package de.rendavia.mticket.response

import android.view.View
import androidx.core.view.ViewCompat
import com.vallato.core.model.LatLng
import com.vallato.core.model.LatLngBounds

/** The smallest bounds holding all the points; null for fewer than two. */
fun List<LatLng>.boundsOf(): LatLngBounds? = LatLngBoundsKt2.boundsOf(this)

/** Runs the view's insets listener again, so padding that depends on it is recomputed. */
fun View.refresh() {
    ViewCompat.requestApplyInsets(this)
}
