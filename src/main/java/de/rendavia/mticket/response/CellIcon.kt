package de.rendavia.mticket.response

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vallato.ui.atom.IconSize

/**
 * The icon of a notification cell (CellAdapter.Item): a remote icon loaded by its image name, a
 * local drawable, or a notification icon, each drawn in the cell's icon circle.
 */
sealed class CellIcon {

    data class Remote @JvmOverloads constructor(
        val url: String,
        @ColorInt val tint: Int?,
        @ColorInt val background: Int,
        val size: IconSize? = null
    ) : CellIcon()

    data class Local(
        @DrawableRes val iconRes: Int,
        @ColorInt val tint: Int,
        @ColorInt val background: Int
    ) : CellIcon()

    /**
     * A local drawable in its own colours at [size]; with [withBackground] on a light circle with
     * a shadow (IconCircle.setIconBackground).
     */
    data class NotificationIcon(
        @DrawableRes val resId: Int,
        val size: IconSize?,
        val withBackground: Boolean
    ) : CellIcon()
}
