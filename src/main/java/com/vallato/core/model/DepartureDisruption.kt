package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Severity is required with no default, so every disruption must carry one.
 */
@Parcelize
data class DepartureDisruption(
    @Named(name = "severity")
    val severity: DisruptionSeverity
) : Parcelable
