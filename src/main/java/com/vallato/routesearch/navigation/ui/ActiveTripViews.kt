package com.vallato.routesearch.navigation.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vallato.core.model.LatLng
import com.vallato.core.util.onceDisposable
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.MapCameraController
import de.rendavia.mticket.response.MapController

/**
 * Shows the active trip's step cards in this pager. [emitChange] gets each selected page and
 * whether the user dragged to it; [emitPageChange] runs once the pager rests on a page (after a
 * scroll settles, or at once for a jump without animation). The pages are full-size cards whose
 * content sits in a bottom sheet over the shared map; [mapBinding] is handed in by the screen but
 * not read here (the screen frames the map itself through ZoomToBounds).
 */
internal fun ViewPager2.bind(
    adapter: RecyclerView.Adapter<*>,
    mapBinding: MapController<*>,
    emitChange: (index: Int, byUser: Boolean) -> Unit,
    emitPageChange: () -> Unit,
): Disposable {
    val pager = this
    pager.adapter = adapter
    val callback = object : ViewPager2.OnPageChangeCallback() {
        private var dragged = false

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                dragged = true
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                dragged = false
                emitPageChange()
            }
        }

        override fun onPageSelected(position: Int) {
            emitChange(position, dragged)
            if (pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                emitPageChange()
            }
        }
    }
    pager.registerOnPageChangeCallback(callback)
    return onceDisposable {
        pager.unregisterOnPageChangeCallback(callback)
    }
}

/** Moves the pager to [pageIndex], animated when [smoothScroll]. */
internal fun ViewPager2.selectPage(pageIndex: Int, smoothScroll: Boolean) {
    setCurrentItem(pageIndex, smoothScroll)
}

/* The active trip frames one step at a time: the camera's points are cleared, the step's
 * coordinates added, and the camera animated to them. */

internal fun MapCameraController.reset() {
    setPoints(emptyList())
}

internal fun MapCameraController.addCoordinates(coordinates: List<LatLng>) {
    setPoints(points.orEmpty() + coordinates)
}

/** One point is centred at the controller's default zoom (15.5); several are framed together. */
internal fun MapCameraController.animateToBounds() {
    fitRoute(15.5f)
}
