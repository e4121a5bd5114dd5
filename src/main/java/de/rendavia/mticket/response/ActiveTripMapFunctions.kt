package de.rendavia.mticket.response

import android.graphics.Color
import androidx.annotation.ColorInt
import com.vallato.core.model.ActiveTripStep
import com.vallato.core.model.Path

/** The walk's line on the map, in black. */
fun Path.toWalkingPolyline(): WalkingPathAnnotation = RouteShapeKt.toPolylineOptions(this, Color.BLACK)

/** The way along a platform on the map, in [color]. */
fun Path.toPlatformPolyline(@ColorInt color: Int): WalkingPathAnnotation = RouteShapeKt.toPolylineOptions(this, color)

/** The step's kind as analytics names it (WALK, WAIT, TRANSIT, FINISH, else "unspecified"). */
fun ActiveTripStep.toAnalyticsLogEntry(): String = TripTextFormatter.getStepType(this, "unspecified")
