package de.rendavia.mticket.response

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes

/*
 * Helpers of the segment column beside a route's steps, in the argument form its adapters call.
 */

/** Where the item starts, in pixels from the top of the content. */
val ItemPlacement.top: Int
    get() = offset

fun setVisible(view: View) = view.setVisible()

fun setInvisible(view: View) = view.setInvisible()

fun dpToPx(view: View, dp: Int): Int = dpToPx(view.context, dp)

fun getColorRes(view: View, @ColorRes colorRes: Int): Int = getColor(view.context, colorRes)

/** The colour this hex string names, or [defaultColor] when it is null or does not parse. */
fun String?.colorOrDefault(defaultColor: Int): Int = ColorUtils.parseColor(this, defaultColor)

fun getDrawableOrThrow(context: Context, id: Int) = context.getDrawableOrThrow(id)

fun getMarkerOffset(cap: ResponseBase, context: Context): Int = DisruptionUtilsKt.getMarkerOffset(cap, context)

fun getMarkerSize(cap: ResponseBase, context: Context): Float = DisruptionUtilsKt.getMarkerSize(cap, context)
