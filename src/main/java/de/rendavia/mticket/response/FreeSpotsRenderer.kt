@file:JvmName("FreeSpotsRenderer")

package de.rendavia.mticket.response

import android.widget.ImageView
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
    val vehicleCount = group.vehicleCount
    freeVehicles.isVisible = vehicleCount != null
    freeVehiclesImage.isVisible = vehicleCount != null
    if (vehicleCount != null) {
        val color = VehicleColors.colorForCount(context, vehicleCount)
        freeVehicles.text = vehicleCount.toString()
        freeVehicles.setTextColor(color)
        provider.getTransportIcon(group.vehicleType, null)?.let { loadImage(it, color, freeVehiclesImage) }
    }
    val freeSpotCount = group.freeSpots
    freeSpots.isVisible = freeSpotCount != null
    freeSpotsImage.isVisible = freeSpotCount != null
    if (freeSpotCount != null) {
        val color = VehicleColors.colorForCount(context, freeSpotCount)
        freeSpots.text = freeSpotCount.toString()
        freeSpots.setTextColor(color)
        loadImage("bikestop", color, freeSpotsImage)
    }
    freeSpotsSpacer.isVisible = vehicleCount != null && freeSpotCount != null
}
