/*
 * Context extensions for colors, drawables, dimensions, screen width, font-scale buckets,
 * small-screen detection, touch exploration and clickable placeholder highlighting. The JvmName
 * keeps the Java-facing class name fixed as ContextUtilsKt.
 */
@file:JvmName("ContextUtilsKt")

package de.rendavia.mticket.response

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.vallato.ui.R

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getScreenWidth(): Int {
    // From API 30 the width comes from the current window's bounds. Older versions read the
    // default display's metrics through the deprecated call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.widthPixels
    }
}

fun Context.getDrawableOrThrow(@DrawableRes id: Int): Drawable {
    // Throws IllegalArgumentException naming the id when the drawable cannot be loaded.
    return requireNotNull(ContextCompat.getDrawable(this, id)) {
        "Could not find $id in resources"
    }
}

val Context.textSizeScale: FontScale
    get() {
        val scale = resources.configuration.fontScale
        // A scale of 1.5 or more is HUGE, above 1.15 is LARGE, and 1.15 itself is NORMAL. For
        // example, 1.3 maps to LARGE.
        return when {
            scale >= 1.5f -> FontScale.HUGE
            scale > 1.15f -> FontScale.LARGE
            else -> FontScale.NORMAL
        }
    }

/**
 * Masks out the size bits of screenLayout and compares them with the small size class.
 */
val Context.isSmallScreen: Boolean
    get() = (Configuration.SCREENLAYOUT_SIZE_SMALL == (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK))

fun Context.highlightPlaceholder(
    title: String,
    placeholder: String?,
    underlineText: Boolean = false,
    @ColorRes colorRes: Int = R.color.primary2,
    onClick: ((View) -> Unit)? = null
): CharSequence {
    // With no placeholder, the title is returned as is, without being formatted.
    if (placeholder == null) return title

    // The title is a format string with the placeholder as its argument. indexOf finds the first
    // match, so for "Tap %s" and "here" the text is "Tap here" with start 4 and end 8.
    val text = title.format(placeholder)
    val start = text.indexOf(placeholder)

    // Happens when the placeholder text is not present after formatting; the formatted text is
    // then returned without spans.
    if (start == -1) {
        ErrorReporter.report("Placeholder '$placeholder' not found in text '$text'!")
        return text
    }

    val end = start + placeholder.length
    val result = SpannableString(text)

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke(widget)
        }

        // The base call applies the link styling, then the underline flag overrides its underline.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlineText
        }
    }

    // Both spans cover the same range. Exclusive bounds mean text inserted at either edge is not
    // styled.
    result.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    result.setSpan(ForegroundColorSpan(getColorCompat(colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}

private val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.isTouchExplorationEnabled2(): Boolean {
    // The accessibility service is looked up on every call, so the result is always the current
    // state.
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return manager.isTouchExplorationEnabled
}

fun Context.getDimenPixelSize(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

/**
 * Non-extension variants of the ContextCompat lookups; getDrawable returns null instead of
 * throwing.
 */
@ColorInt
fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
