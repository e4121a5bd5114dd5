package com.vallato.anchorbottomsheetbehavior

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Lets the bottom sheet that holds this pager scroll with the list of the page shown: a sheet
 * scrolls with the first nested-scrolling view it finds at layout, so only the current page's
 * scrolling views take part in nested scrolling and the sheet is laid out again on each page.
 */
fun ViewPager2.bindBottomSheet() {
    val pages = getChildAt(0) as? RecyclerView ?: return
    pages.isNestedScrollingEnabled = false
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            post {
                val current = pages.layoutManager?.findViewByPosition(position)
                for (index in 0 until pages.childCount) {
                    val page = pages.getChildAt(index)
                    page.setNestedScrolling(page === current)
                }
                findSheet()?.requestLayout()
            }
        }
    })
}

private fun View.setNestedScrolling(enabled: Boolean) {
    if (this is RecyclerView || this is androidx.core.widget.NestedScrollView) {
        isNestedScrollingEnabled = enabled
    }
    if (this is ViewGroup) {
        for (index in 0 until childCount) getChildAt(index).setNestedScrolling(enabled)
    }
}

private fun View.findSheet(): View? {
    var view: View? = this
    while (view != null) {
        if ((view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>) return view
        view = view.parent as? View
    }
    return null
}
