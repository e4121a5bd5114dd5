package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import com.vallato.mapannotation.R
import com.vallato.mapannotation.model.EntranceType

/**
 * The map icon of each kind of platform gate.
 */
object PlatformGateIcons {

    @JvmStatic
    @DrawableRes
    fun iconFor(gateType: EntranceType): Int =
        when (gateType) {
            EntranceType.ENTRANCE -> R.drawable.general_map_entrance
            EntranceType.EXIT -> R.drawable.general_map_exit
        }
}
