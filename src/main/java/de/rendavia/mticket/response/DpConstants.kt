package de.rendavia.mticket.response

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacings of the Compose screens. */
object DpConstants {

    @get:JvmName("getSpacingSmall")
    val spacingSmall: Dp = 4.dp

    @get:JvmName("getSpacingLarge")
    val spacingLarge: Dp = 16.dp
}
