package de.rendavia.mticket.response

import android.graphics.Color

/**
 * Colour decisions for cells drawn on the app's light screens.
 */
object ThemeUtils {

    /**
     * A cell's background counts as dark when it is mostly opaque and its colour is dark; a
     * transparent background shows the light screen behind it.
     */
    @JvmStatic
    fun hasDarkBackground(model: CellModel): Boolean =
        Color.alpha(model.backgroundColor) >= 128 && model.backgroundColor.isDark()
}
