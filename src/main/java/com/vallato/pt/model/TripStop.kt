/*
 * Holds one stop along a trip's track, with optional time text and selection and realtime flags.
 */
package com.vallato.pt.model

import com.vallato.core.model.Stop
import com.vallato.core.model.Track

internal data class TripStop(
    val track: Track,
    val stop: Stop,
    val time: String? = null,
    val isSelected: Boolean,
    val isRealtime: Boolean
)
