package de.rendavia.mticket.response

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * The view helpers under the name some Java adapters call them by; each hands on to the Kotlin
 * extension of the same job.
 */
object ViewExtensions {

    @JvmStatic
    @ColorInt
    fun getColor(view: View, @ColorRes colorRes: Int): Int = view.getColorRes(colorRes)

    @JvmStatic
    fun setGone(view: View, gone: Boolean) = view.setGone(gone)

    @JvmStatic
    fun setGoneIf(view: View, condition: Boolean) = view.setGoneIf(condition)

    /** Default-argument form: mask bit 1 stands for the default visible = true. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, otherwise: Int?, mask: Int, marker: Any?) =
        view.setVisible(if (mask and 1 != 0) true else visible)

    @JvmStatic
    fun <T : ViewGroup.LayoutParams> updateLayoutParams(view: View, block: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val params = view.layoutParams as T
        block(params)
        view.layoutParams = params
    }

    /** Default-argument form: a set mask bit (1 left, 2 top, 4 right, 8 bottom) keeps that padding. */
    @JvmStatic
    fun updatePadding(view: View, left: Int, top: Int, right: Int, bottom: Int, mask: Int, marker: Any?) =
        view.setPadding(
            if (mask and 1 != 0) view.paddingLeft else left,
            if (mask and 2 != 0) view.paddingTop else top,
            if (mask and 4 != 0) view.paddingRight else right,
            if (mask and 8 != 0) view.paddingBottom else bottom
        )
}
