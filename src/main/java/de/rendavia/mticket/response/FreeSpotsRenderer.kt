@file:JvmName("FreeSpotsRenderer")

package de.rendavia.mticket.response

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.vallato.core.model.Provider
import com.vallato.core.model.VehicleGroup

/**
 * The counts of a vehicle group: its vehicles (the provider's icon for the group's vehicle type)
 * and its free spots (the "bikestop" icon), each number and icon in [VehicleColors.colorForCount],
 * as the group's map tooltip shows them. A count the group does not give is hidden, and the
 * spacer between them shows only with both. Java callers know it as `FreeSpotsRenderer.bind`.
 */
@JvmName("bind")
fun FreeSpotsBinding.bindFreeSpots(
    provider: Provider,
    group: VehicleGroup,
    loadImage: (String, Int?, ImageView) -> Unit
) {
    val context = root.context
    // A count is shown with its icon, both coloured by the count; a missing count hides both.
    fun showCount(count: Int?, text: TextView, image: ImageView, icon: String?) {
        text.isVisible = count != null
        image.isVisible = count != null
        if (count != null) {
            val color = VehicleColors.colorForCount(context, count)
            text.text = count.toString()
            text.setTextColor(color)
            icon?.let { loadImage(it, color, image) }
        }
    }
    val vehicleCount = group.vehicleCount
    showCount(vehicleCount, freeVehicles, freeVehiclesImage, provider.getTransportIcon(group.vehicleType, null))
    val freeSpotCount = group.freeSpots
    showCount(freeSpotCount, freeSpots, freeSpotsImage, "bikestop")
    freeSpotsSpacer.isVisible = vehicleCount != null && freeSpotCount != null
}
