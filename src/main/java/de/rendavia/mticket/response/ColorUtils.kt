package de.rendavia.mticket.response

import androidx.compose.ui.graphics.Color

fun createColor(
    color: Long
): Color {
    return androidx.compose.ui.graphics.Color(color)
}

fun withAlpha(
    color: Color, alpha: Float
): Color {
    // Fails with IllegalArgumentException before any copy is made.
    require(alpha in 0f..1f) { "alpha = $alpha outside the range 0..1" }
    return color.copy(alpha)
}
