/*
 * Converts dp and design-system spacing units to pixels for a Context, View or Fragment. Nearly
 * every function ends in dpToPxFloat, which scales by the display density through
 * TypedValue.applyDimension. The Int forms cut the result toward zero with toInt, and the unit
 * forms multiply by 4 dp first. The DimensionUtils object repeats these conversions as static
 * methods for Java callers.
 */
@file:JvmName("DimensionsKt")

package de.rendavia.mticket.response

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Density conversions. One spacing unit of the design system is 4dp; scaled sizes follow the
 * user's font scale as text does.
 */

private const val SPACING_UNIT_DP = 4

/**
 * toInt truncates rather than rounds: at density 2.75, 5 dp gives 13.75 and returns 13, and -5 dp
 * returns -13.
 */
fun dpToPx(context: Context, dp: Int): Int = dpToPxFloat(context, dp.toFloat()).toInt()

fun dpToPx(context: Context, dp: Float): Float = dpToPxFloat(context, dp)

fun View.dpToPx(dp: Int): Int = dpToPx(context, dp)

fun View.dpToPx(dp: Float): Float = ScreenWidthUtils.dpToPx(this, dp)

/**
 * For COMPLEX_UNIT_DIP, applyDimension multiplies dp by displayMetrics.density, so at density 2.0,
 * 8f becomes 16f.
 */
fun dpToPxFloat(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun View.dpToPxFloat(dp: Float): Float = dpToPxFloat(context, dp)

fun Context.dpToPxInt(dp: Int): Int = dpToPx(this, dp)

/**
 * The JVM name is needed because this extension would otherwise compile to dpToPx(Context, int),
 * the same signature as the top-level dpToPx(context, dp) above.
 */
@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

fun View.dpToPxInt(dp: Int): Int = dpToPx(context, dp)

fun View.dp(dp: Int): Int = dpToPx(context, dp)

fun View.dpInt(dp: Int): Int = dpToPx(context, dp)

fun View.dpFloat(dp: Float): Float = dpToPxFloat(context, dp)

/** Like [dp], but grows with the font scale. */
fun View.scaledDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, context.resources.displayMetrics)

fun View.toPx(dp: Float): Float = dpToPxFloat(context, dp)

fun View.toPx(dp: Int): Int = dpToPx(context, dp)

fun toPx(context: Context, dp: Int): Int = dpToPx(context, dp)

fun toPixels(context: Context, dp: Float): Float = dpToPxFloat(context, dp)

fun toPixels(view: View, dp: Int): Int = dpToPx(view.context, dp)

/**
 * Units become dp by an Int multiply before the conversion: 3 units are 12 dp, which is 24 px at
 * density 2.0. A very large unit count overflows Int in that multiply.
 */
fun pixelSize(context: Context, units: Int): Int = dpToPx(context, units * SPACING_UNIT_DP)

fun pixelSize(view: View, units: Int): Int = pixelSize(view.context, units)

/** [units] spacing units in pixels. */
fun View.spacing(units: Int): Int = pixelSize(context, units)

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.fragmentSpacing(units: Int): Int = pixelSize(requireContext(), units)

/**
 * The same conversions for Java callers and for Kotlin callers that name the holder. Sizes in
 * "units" count spacing units of [SPACING_UNIT_DP] dp.
 */
object DimensionUtils {
    // The call is qualified by package because the bare name inside this object would pick this
    // same member and call itself forever.
    @JvmStatic fun dpToPx(context: Context, dp: Int): Int = de.rendavia.mticket.response.dpToPx(context, dp)
    @JvmStatic fun dpToPx(view: View, dp: Int): Int = dpToPx(view.context, dp)
    @JvmStatic fun dpToPx(context: Context, dp: Float): Float = dpToPxFloat(context, dp)
    @JvmStatic fun dpToPx(view: View, dp: Float): Float = dpToPxFloat(view.context, dp)
    // Qualified for the same reason, so the call reaches the top-level function rather than this
    // overload.
    @JvmStatic fun dpToPxFloat(context: Context, dp: Float): Float = de.rendavia.mticket.response.dpToPxFloat(context, dp)
    @JvmStatic fun dpToPxFloat(view: View, dp: Float): Float = dpToPxFloat(view.context, dp)
    @JvmStatic fun dpToPxInt(context: Context, dp: Int): Int = dpToPx(context, dp)
    @JvmStatic fun dpToPxInt(view: View, dp: Int): Int = dpToPx(view.context, dp)
    @JvmStatic fun dpToPxForView(view: View, dp: Int): Int = dpToPx(view.context, dp)
    @JvmStatic fun viewDpToPx(view: View, dp: Float): Float = dpToPxFloat(view.context, dp)
    @JvmStatic fun viewDpToPxInt(view: View, dp: Int): Int = dpToPx(view.context, dp)
    @JvmStatic fun dp(context: Context, dp: Int): Int = dpToPx(context, dp)
    @JvmStatic fun dp(view: View, dp: Int): Int = dpToPx(view.context, dp)
    @JvmStatic fun toPx(context: Context, dp: Int): Int = dpToPx(context, dp)
    @JvmStatic fun toPx(view: View, dp: Int): Int = dpToPx(view.context, dp)
    @JvmStatic fun toPixels(context: Context, dp: Int): Int = dpToPx(context, dp)
    @JvmStatic fun toPixels(view: View, dp: Int): Int = dpToPx(view.context, dp)
    @JvmStatic fun toPixels(context: Context, dp: Float): Float = dpToPxFloat(context, dp)
    @JvmStatic fun toPixels(view: View, dp: Float): Float = dpToPxFloat(view.context, dp)
    @JvmStatic fun toPixelSize(context: Context, dp: Int): Int = dpToPx(context, dp)
    @JvmStatic fun pixels(view: View, dp: Float): Float = dpToPxFloat(view.context, dp)
    // Converts dp on the fragment's context, so it also throws when the fragment is detached.
    @JvmStatic fun getMinCollapsedPadding(fragment: Fragment, dp: Int): Int = dpToPx(fragment.requireContext(), dp)

    /** [units] spacing units in pixels. */
    @JvmStatic fun pixelSize(context: Context, units: Int): Int = de.rendavia.mticket.response.pixelSize(context, units)
    @JvmStatic fun pixelSize(view: View, units: Int): Int = pixelSize(view.context, units)
    @JvmStatic fun dpToPixels(view: View, units: Int): Int = pixelSize(view.context, units)
    // Float units keep their fraction: 1.5 units are 6 dp, 12f px at density 2.0, with no
    // truncation.
    @JvmStatic fun dpToPixelsFloat(view: View, units: Float): Float = dpToPxFloat(view.context, units * SPACING_UNIT_DP)
    @JvmStatic fun spacerWidth(view: View, units: Int): Int = pixelSize(view.context, units)
    @JvmStatic fun getFactor(view: View, units: Float): Float = dpToPxFloat(view.context, units * SPACING_UNIT_DP)
}
