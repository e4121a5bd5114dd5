package de.rendavia.mticket.response

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet of an active trip card: the sheet's behaviour keeps the card's content expanded
 * and cannot be swiped away.
 */
object TripStepBinder {

    @JvmStatic
    fun createBottomSheetBehavior(bottomSheet: View): BottomSheetBehavior<View> =
        BottomSheetBehavior.from(bottomSheet)

    @JvmStatic
    fun bindBottomSheetBehavior(behavior: BottomSheetBehavior<View>) {
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
