@file:JvmName("WindowInsetsHelper")

package de.rendavia.mticket.response

import android.view.View
import android.view.WindowInsets

/**
 * Calls [block] on every insets pass with the view, the insets and the view's padding from before
 * the first pass.
 */
fun View.setInsetsListener(block: (view: View, insets: WindowInsets, initialPadding: InitialPadding) -> Unit) =
    ViewInsetsUtils.applyInsetsPadding(this, block)

fun View.requestInsets() = ViewInsetsUtils.requestInsetsWhenAttached(this)
