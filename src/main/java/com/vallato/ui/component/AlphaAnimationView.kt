package com.vallato.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain view whose alpha is animated, such as the scrim laid over the shared map.
 */
class AlphaAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
