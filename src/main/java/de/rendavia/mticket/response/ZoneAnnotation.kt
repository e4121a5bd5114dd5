package de.rendavia.mticket.response

import com.vallato.core.model.Zone

/**
 * A zone drawn on the map (operating, parking or no-go area). Taps on it reach the screen only
 * when it is clickable.
 */
data class ZoneAnnotation(val zone: Zone, val isClickable: Boolean) {

    constructor(zone: Zone) : this(zone, false)

    /** Java form of the default argument: bit 2 of mask leaves isClickable at false. */
    constructor(zone: Zone, isClickable: Boolean, mask: Int, marker: Any?) : this(zone, if (mask and 2 != 0) false else isClickable)
}
