package de.rendavia.mticket.response

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** Resource look-ups of a context, under one name for callers that qualify them (the functions of ContextUtilsKt). */
object ContextResources {
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = de.rendavia.mticket.response.getColor(context, colorRes)

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? = de.rendavia.mticket.response.getDrawable(context, drawableRes)

    fun getDrawableOrThrow(context: Context, @DrawableRes id: Int): Drawable = context.getDrawableOrThrow(id)
}
