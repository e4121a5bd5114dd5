/*
 * Inflates a layout with a card container and an icon, and reuses the Navigation styleable
 * attributes. The color and icon setters write straight into those inflated views by id. Because
 * of that, they work only once init has inflated the layout.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import com.vallato.ui.R
import com.vallato.ui.atom.Icon
import de.rendavia.mticket.response.getColor
import de.rendavia.mticket.response.getDrawableRes
import de.rendavia.mticket.response.observableLazyVar

class NavigationEmpty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the full elevation, which setBackgroundAlpha scales down.
     */
    private val elevation = resources.getDimension(R.dimen.navigation_empty_elevation)

    val contentInsetStart =
        resources.getDimensionPixelOffset(R.dimen.navigation_content_inset_start)

    /**
     * The initial value reaches the card only when the setter runs. Init runs the setter only when
     * attrs is non-null.
     */
    var color: Int = getColor(context, R.color.background1)
        set(value) {
            field = value
            findViewById<CardView>(R.id.container).setCardBackgroundColor(value)
        }

    var navigationIcon: Drawable by observableLazyVar({
        getDrawableRes(R.drawable.navigation_arrow_back_left)
    }) { drawable ->
        findViewById<Icon>(R.id.icon).setImageDrawable(drawable)
    }

    init {
        // Inflation has to come first because the setters used below look up the inflated views.
        LayoutInflater.from(context).inflate(R.layout.navigation_empty, this, true)

        attrs?.also {
            context.theme.obtainStyledAttributes(it, R.styleable.Navigation, defStyleAttr, 0).apply {
                try {
                    color = getColor(R.styleable.Navigation_navigation_background_color, color)
                    // A missing attribute keeps the default back arrow.
                    navigationIcon = getDrawable(R.styleable.Navigation_navigation_icon) ?: navigationIcon
                } finally {
                    recycle()
                }
            }
        }

        minimumHeight = resources.getDimensionPixelOffset(R.dimen.navigation_min_height)
    }


    /**
     * Elevation scales linearly with alpha. For example, alpha 0.5 on a 4 px dimension gives 2 px,
     * and alpha 0 removes the shadow.
     */
    fun setBackgroundAlpha(alpha: Float) {
        findViewById<CardView>(R.id.container).cardElevation = elevation * alpha
    }
}
