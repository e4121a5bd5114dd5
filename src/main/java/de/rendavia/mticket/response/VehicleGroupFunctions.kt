package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.ColorInt
import com.vallato.core.model.LatLng
import com.vallato.core.model.Provider
import com.vallato.core.model.VehicleGroup
import com.vallato.core.model.WalkPath
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.GroupAnnotationType
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation
import com.vallato.ondemand.sharing.R
import com.vallato.ui.atom.Button

/*
 * The vehicle group screen's map items, its unlock button and the colours of its counts.
 */

/** The group's marker on its own screen: selected, large, drawn in the provider's icon and colours. */
fun VehicleGroup.annotation(provider: Provider): ProviderVehicleGroupAnnotation =
    ProviderAnnotationsKt.vehicleGroupAnnotation(
        this, provider, true, AnnotationSize.LARGE, GroupAnnotationType.VEHICLES, null, null, null
    )

/** The map items of this walk to [location]: its line and its duration label ([walkPathItems]). */
fun WalkPath.pathTo(location: LatLng): List<Any> = walkPathItems(this, location)

/** This list followed by [elements], or this list alone when there are none. */
fun <T> List<T>.plusIfNotNull(elements: List<T>?): List<T> = if (elements == null) this else this + elements

/** The unlock button shows the scan icon when the provider's vehicles unlock by QR code. */
fun Button.setButtonIcon(supportsQrCode: Boolean) {
    if (supportsQrCode) setIcon(R.drawable.vehicle_sharing_scan_qr_code)
}

/** The colour a count of vehicles or free spots is shown in: none left is negative, any is positive. */
object VehicleColors {
    @JvmStatic
    @ColorInt
    fun colorForCount(context: Context, count: Int): Int =
        context.getColor(if (count > 0) R.color.status_positive else R.color.status_negative)
}
