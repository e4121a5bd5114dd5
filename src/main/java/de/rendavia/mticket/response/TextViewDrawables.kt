package de.rendavia.mticket.response

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Relative compound drawables of a TextView, at their intrinsic size. The setters of one side
 * keep the drawables of the other sides.
 */
object TextViewDrawables {

    @JvmStatic
    fun setDrawables(textView: TextView, start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    }

    @JvmStatic
    fun setStartDrawable(textView: TextView, drawable: Drawable?) {
        val drawables = textView.compoundDrawablesRelative
        setDrawables(textView, drawable, drawables[1], drawables[2], drawables[3])
    }

    @JvmStatic
    fun setEndDrawable(textView: TextView, drawable: Drawable?) {
        val drawables = textView.compoundDrawablesRelative
        setDrawables(textView, drawables[0], drawables[1], drawable, drawables[3])
    }

    /** The drawable of [drawableRes] at the start of the text. */
    @JvmStatic
    fun setDrawableRes(textView: TextView, @DrawableRes drawableRes: Int) {
        setStartDrawable(textView, ContextCompat.getDrawable(textView.context, drawableRes))
    }
}
