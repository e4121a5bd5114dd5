package de.rendavia.mticket.response

import android.text.TextUtils
import android.view.View
import android.widget.TextView

/** Visibility helpers as the public transport and route search screens call them. */

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shown when [condition] holds, otherwise gone. */
fun View.showIf(condition: Boolean) = setVisibleIf(condition)

/** Gone unless [condition] holds. */
fun View.goneUnless(condition: Boolean) = setVisibleIf(condition)

/** Shown when [visible] holds; otherwise [otherwise] decides how the view is hidden. */
fun View.setVisibleIf(visible: Boolean, otherwise: View.() -> Unit) {
    if (visible) visibility = View.VISIBLE else otherwise()
}

/** Fades the view in; a view already shown stays as it is. */
fun View.showAnimated() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ANIMATION_MILLIS).setListener(null)
}

/** Fades the view out and then makes it gone. */
fun View.hideAnimated() {
    if (visibility != View.VISIBLE) return
    animate().alpha(0f).setDuration(ANIMATION_MILLIS).withEndAction { visibility = View.GONE }
}

/** Lets a single-line text that does not fit scroll sideways. */
fun TextView.enableMarquee() {
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    isSingleLine = true
    isSelected = true
}

private const val ANIMATION_MILLIS = 200L
