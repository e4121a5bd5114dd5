package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Duration in seconds plus display text; min and max bounds and their variance text are optional
 * and may be absent.
 */
@Parcelize
data class IntervalDuration(
    @Named(name = "seconds") val seconds: Int,
    @Named(name = "text") val text: String,
    @Named(name = "minSeconds") val minSeconds: Int? = null,
    @Named(name = "maxSeconds") val maxSeconds: Int? = null,
    @Named(name = "varianceText") val varianceText: String? = null,
) : Parcelable
