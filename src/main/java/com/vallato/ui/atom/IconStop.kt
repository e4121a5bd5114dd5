/*
 * Shows a stop image at LARGE icon size, loaded through a caller-supplied callback, with an
 * optional alert badge over the bottom-right corner. `bindModel` sets or clears the badge and
 * starts the image load, and `onDraw` paints the badge after the image.
 */
package com.vallato.ui.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AttrRes
import de.rendavia.mticket.response.IconSizeUtil
import de.rendavia.mticket.response.IconStopViewModel
import de.rendavia.mticket.response.ImageResource
import de.rendavia.mticket.response.getDrawableRes

class IconStop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : IconV2(context, attrs, defStyleAttr, IconSize.LARGE) {

    private var stopDrawable: Drawable? = null

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    fun bindModel(model: IconStopViewModel, loadStopImage: (ImageResource, Int, ImageView) -> Unit) {
        // A null `alertIconRes` clears the badge from any earlier bind. Only the direct parent's
        // clipping is turned off, so the overhanging part shows unless a further ancestor clips
        // it.
        stopDrawable = model.alertIconRes?.let { alertIconRes ->
            (parent as? ViewGroup)?.apply {
                clipChildren = false
                clipToPadding = false
            }

            // Mutating keeps changes to this instance from being shared with other drawables from
            // the same resource.
            getDrawableRes(alertIconRes).mutate()
        }
        loadStopImage(model.image, IconSizeUtil.resolveIconSize(this, size), this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val drawable = stopDrawable ?: return

        // For example, a 20x20 badge on a 48x48 view gets bounds (32, 32, 52, 52).
        if (drawable.isVisible) {
            // Placed at the bottom-right corner, overhanging the view by 20% of its size
            drawable.setBounds(
                width - (drawable.intrinsicWidth * 0.8).toInt(),
                height - (drawable.intrinsicHeight * 0.8).toInt(),
                width + (drawable.intrinsicWidth * 0.2).toInt(),
                height + (drawable.intrinsicHeight * 0.2).toInt()
            )
            drawable.draw(canvas)
        }
    }
}
