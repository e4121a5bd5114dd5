package de.rendavia.mticket.response

import androidx.annotation.ColorInt

/** Loads the named icon, tinted with [color] when one is given. */
fun AppImageLoader.loadIcon(name: String, @ColorInt color: Int? = null) =
    loadByName(name, color)
