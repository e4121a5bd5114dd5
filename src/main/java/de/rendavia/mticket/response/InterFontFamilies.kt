/*
 * Builds the Inter font family from three bundled font files and adds TextStyle helpers: one
 * supplies a family only when the style has none, the other forces bold weight.
 */
package de.rendavia.mticket.response

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import bedrock.ui.R

val interFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_bold, FontWeight.Bold),
    Font(R.font.inter_semi_bold, FontWeight.SemiBold),
)

fun TextStyle.withFontFamily(family: FontFamily): TextStyle {
    return applyFontFamilyIfAbsent(this, family)
}

fun TextStyle.bold(): TextStyle = copy(fontWeight = FontWeight.Bold)

private fun applyFontFamilyIfAbsent(style: TextStyle, family: FontFamily): TextStyle {
    // A style that already names a family is returned unchanged, so an explicit family is never
    // overridden; only a style with a null family gets the given one.
    if (style.fontFamily != null) return style
    return style.copy(fontFamily = family)
}
