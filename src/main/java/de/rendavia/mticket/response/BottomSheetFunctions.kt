@file:JvmName("BottomSheetFunctions")

package de.rendavia.mticket.response

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Opens a modal's sheet fully expanded, with no collapsed step: dragging it down hides it, which
 * cancels the modal once it has been expanded.
 */
fun BottomSheetBehavior<*>.configure() {
    isHideable = true
    skipCollapsed = true
    state = BottomSheetBehavior.STATE_EXPANDED
}
