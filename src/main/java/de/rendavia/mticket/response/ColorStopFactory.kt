package de.rendavia.mticket.response

import androidx.compose.ui.text.TextStyle

/** Builds the shared text styles of [AppTypography]. */
object ColorStopFactory {

    /** The text style that [configure] sets up on a fresh builder. */
    @JvmStatic
    fun textStyle(configure: (TextStyleBuilder) -> Unit): TextStyle =
        TextStyleBuilder().also(configure).build()
}
