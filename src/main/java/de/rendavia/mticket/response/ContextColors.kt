package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour of [id] for the screens that pass their (fragment) context explicitly. */
@ColorInt
fun getColorCompat(context: Context?, @ColorRes id: Int): Int =
    ContextCompat.getColor(requireNotNull(context), id)
