@file:JvmName("TransitViewFunctionsKt")

package de.rendavia.mticket.response

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallato.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Transport

/*
 * View helpers that the transit screens import from this package, handing on to the Java helpers.
 */

/** A vertical list with [spacing] between its rows; without a context the list's own is used. */
fun RecyclerView.setUpList(context: Context?, spacing: Int?) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context ?: this.context, spacing)

/** Same as [setUpList], in the form the times tab calls it. */
fun RecyclerView.withLinearDecor(context: Context?, spacing: Int?) = setUpList(context, spacing)

/** The image name of this transport's large icon, "" when there is none. */
fun Transport?.getTransportIcon(): String = IconSizeUtil.getTransportIcon(this)

/** Runs [block] before the next draw each time this view's height changes. */
fun View.onEveryHeightChange(block: (View) -> Unit): Disposable = ViewVisibility.onEveryHeightChange(this, block)

/** The anchor bottom-sheet behaviour that lays out this sheet view. */
val View.sheetBehavior: AnchorBottomSheetBehavior<View>
    get() = AnchorBottomSheetBehavior.from(this)

/** True while the sheet is fully expanded. */
val BottomSheetBehavior<*>.isExpanded: Boolean
    get() = state == BottomSheetBehavior.STATE_EXPANDED
