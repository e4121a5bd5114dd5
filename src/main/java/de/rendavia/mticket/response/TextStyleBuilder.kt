package de.rendavia.mticket.response

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Collects a text style's weight, size and line height (both in sp) for [ColorStopFactory.textStyle]. */
class TextStyleBuilder {
    var fontWeight: FontWeight? = null
    var fontSize: Int = 0
    var lineHeight: Int = 0

    fun build(): TextStyle = TextStyle(fontWeight = fontWeight, fontSize = fontSize.sp, lineHeight = lineHeight.sp)
}
