@file:JvmName("CompoundDrawablesKt")

package de.rendavia.mticket.response

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Sets the relative end compound drawable (null removes it) and keeps the others. */
fun TextView.setEndDrawable(drawable: Drawable?) = setRelativeDrawables(end = drawable)

/** Sets the relative start compound drawable (null removes it) and keeps the others. */
fun TextView.setStartDrawable(drawable: Drawable?) = setRelativeDrawables(start = drawable)
