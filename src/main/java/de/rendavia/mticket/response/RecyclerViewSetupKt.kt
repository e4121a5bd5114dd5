@file:JvmName("RecyclerViewSetupKt")

package de.rendavia.mticket.response

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/*
 * Set-up of a vertical list: a linear layout manager and the spacing decoration, whose gap is
 * [spacing] pixels, else the design system's gaps around cells, dividers and labels (cells draw
 * their own dividers).
 */

fun RecyclerView.configure(context: Context, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context, spacing)

fun RecyclerView.addDividers(context: Context, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context, spacing)

fun RecyclerView.space(context: Context, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context, spacing)
