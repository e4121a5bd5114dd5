package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import com.vallato.core.model.SharedVehicle
import com.vallato.ondemand.sharing.R

/** Badges of shared vehicles, on the map and in the vehicle's header. */
object SharedVehicleIcons {

    /**
     * The battery badge of a vehicle that reports a battery: [iconRes], or the battery drawable
     * when none is given; with [whileCharging] only while the battery charges. Null otherwise.
     */
    @JvmStatic
    @DrawableRes
    fun getBadgeRes(vehicle: SharedVehicle, whileCharging: Boolean, @DrawableRes iconRes: Int?): Int? {
        val battery = vehicle.battery ?: return null
        if (whileCharging && battery.isCharging != true) return null
        return iconRes ?: R.drawable.vehicle_sharing_battery
    }
}
