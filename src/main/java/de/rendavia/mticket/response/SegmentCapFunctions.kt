package de.rendavia.mticket.response

import android.content.Context
import android.graphics.Bitmap
import com.vallato.core.model.DisruptionSeverity

// Kept apart from DesignSystemSizes: these need the disruption helpers of DisruptionUtilsKt.

fun ResponseBase.severityOf(): DisruptionSeverity? = DisruptionUtilsKt.severityOf(this)

fun ResponseBase.markerSize(context: Context): Float = DisruptionUtilsKt.getMarkerSize(this, context)

fun Bitmap.scaleBitmap(width: Float): Bitmap = DisruptionUtilsKt.scaleBitmap(this, width)
