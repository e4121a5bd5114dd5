package de.rendavia.mticket.response

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallato.core.util.onceDisposable

/** Bottom-sheet helpers of the map binders: the sheet's behaviour and its slide callbacks. */
object BottomSheetUtils {

    /** The bottom-sheet behaviour that lays out [view]. */
    fun from(view: View): BottomSheetBehavior<View> = BottomSheetBehavior.from(view)

    /** Calls [listener] with each slide offset of the sheet until the returned disposable is disposed. */
    fun onSlide(behavior: BottomSheetBehavior<View>, listener: (Float) -> Unit): Disposable {
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
            override fun onSlide(bottomSheet: View, slideOffset: Float) = listener(slideOffset)
        }
        behavior.addBottomSheetCallback(callback)
        return onceDisposable { behavior.removeBottomSheetCallback(callback) }
    }

    /** Lays the sheet out again at its current state, so that a new peek height takes effect. */
    fun requestLayout(behavior: BottomSheetBehavior<*>) {
        val peekHeight = behavior.peekHeight
        behavior.setPeekHeight(peekHeight + 1, false)
        behavior.setPeekHeight(peekHeight, false)
    }
}
