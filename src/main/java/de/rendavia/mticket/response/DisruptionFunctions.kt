@file:JvmName("DisruptionFunctions")

package de.rendavia.mticket.response

import com.vallato.core.model.DisruptionSeverity

/** The severity of a disruption, when the app has a colour for it; null otherwise. */
fun DisruptionInfo.severityOfInfo(): DisruptionSeverity? = DisruptionUtilsKt.severityOfInfo(this)
