package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.SharedVehicle

/**
 * The texts that describe a shared vehicle under its name: its type's label
 * ([VehicleTypeLabels]) and its licence plate.
 */
object VehicleDescriptions {

    /** The label of the vehicle's type, e.g. "Car". */
    @JvmStatic
    fun primaryText(vehicle: SharedVehicle, context: Context): String =
        context.getString(VehicleTypeLabels.getVehicleTypeLabelRes(vehicle.type))

    /** The licence plate, when the vehicle has one. */
    @JvmStatic
    fun secondaryText(vehicle: SharedVehicle, context: Context): String? = vehicle.licencePlate
}

/** The second line of a vehicle row under the vehicle's name: the label of its type. */
object VehicleTitleFormatter {

    @JvmStatic
    fun format(vehicle: SharedVehicle, context: Context): String? = VehicleDescriptions.primaryText(vehicle, context)
}
