package de.rendavia.mticket.response

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/*
 * Small view and fragment helpers of the on-demand screens.
 */

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/** Hides the view (GONE) when hide is true, else shows it. */
fun View.hideIf(hide: Boolean) {
    visibility = if (hide) View.GONE else View.VISIBLE
}

/** Puts the drawable at the start of the text, keeping the other compound drawables. */
fun TextView.setStartDrawable(@DrawableRes drawableRes: Int): TextView {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes),
        drawables[1], drawables[2], drawables[3]
    )
    return this
}

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int): TextView = setStartDrawable(drawableRes)

fun TextView.setDrawable(@DrawableRes drawableRes: Int): TextView = setStartDrawable(drawableRes)

/** dp in pixels, as a float. */
fun Context.dpF(dp: Float): Float = dp * resources.displayMetrics.density

fun View.dpF(dp: Float): Float = context.dpF(dp)

fun dpToPixels(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPixelsOf")
fun View.dpToPixels(dp: Int): Int = dpToPixels(context, dp)

@JvmName("dpToPixelsIn")
fun Fragment.dpToPixels(dp: Int): Int = dpToPixels(requireContext(), dp)

fun dpToPxFor(view: View, dp: Int): Int = dpToPixels(view.context, dp)

/** True while the fragment is added, its state not saved and its view alive. */
fun Fragment.canUpdateUi(): Boolean = isAdded && !isStateSaved && view != null

/** True while fragment transactions and dialogs can be committed on the fragment. */
fun Fragment.isStateSafe(): Boolean = isAdded && !isStateSaved

fun Fragment.canShowModal(): Boolean = isStateSafe()

fun isViewAlive(fragment: Fragment): Boolean = fragment.view != null

/** True while the fragment is added and has its view, so results can still be shown. */
val Fragment.isUsable: Boolean get() = isAdded && view != null
