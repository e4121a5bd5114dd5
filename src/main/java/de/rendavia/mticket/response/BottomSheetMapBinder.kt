/*
 * Keeps a bottom sheet and a map in step, so the map's bottom padding and the sheet's peek height
 * follow the sheet. A slide listener is set up at once, while layout and height observers start
 * only after the controller reports the map ready. Each of these recomputes padding, and the
 * observers also recompute the peek height. Holders let the callbacks share the current MapView
 * and the disposables created later. The returned object disposes all of them and can reapply
 * padding on demand.
 */
package de.rendavia.mticket.response

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallato.map.MapView
import kotlin.math.min

fun bind(
    view: View,
    controller: MapController<*>,
    onLayout: () -> Unit
): ManagedDisposable = createBinding(view, controller, onLayout)

private fun createBinding(
    view: View,
    controller: MapController<*>,
    onLayout: () -> Unit
): ManagedDisposable {
    val behavior = BottomSheetUtils.from(view)

    val group = view.parent as ViewGroup
    val mapViewHolder = Holder<MapView>()
    // These disposables exist only once the map is ready, so they may still be null when dispose
    // runs.
    val layoutDisposable = Holder<Disposable>()
    val heightDisposable = Holder<Disposable>()

    val mapReady = controller.whenMapReady(
        { mapView ->
            mapViewHolder.value = mapView

            observeLayoutChanges(
                layoutDisposable = layoutDisposable,
                view = view,
                heightDisposable = heightDisposable,
                behavior = behavior,
                onLayout = onLayout,
                group = group,
                mapViewHolder = mapViewHolder
            )
        },
        {
            mapViewHolder.value = null
        }
    )

    val sheetListener = BottomSheetUtils.onSlide(behavior) { setMapPadding(mapViewHolder, group, view) }

    return MapBottomSheetBinder.createDisposable(
        dispose = {
            sheetListener.dispose()
            mapReady.dispose()
            layoutDisposable.value?.dispose()
            heightDisposable.value?.dispose()
        },
        invalidateMapContentPadding = {
            setMapPadding(mapViewHolder, group, view)
        }
    )
}

private fun observeLayoutChanges(
    layoutDisposable: Holder<Disposable>,
    view: View,
    heightDisposable: Holder<Disposable>,
    behavior: BottomSheetBehavior<View>,
    onLayout: () -> Unit,
    group: ViewGroup,
    mapViewHolder: Holder<MapView>
) {
    layoutDisposable.value = view.afterLayout {
        updatePeekHeight(behavior, view, group)
        setMapPadding(mapViewHolder, group, view)
        // onLayout runs only after layout, not on height changes.
        onLayout.invoke()
    }

    heightDisposable.value = view.onEveryHeightChange {
        updatePeekHeight(behavior, view, group)
        setMapPadding(mapViewHolder, group, view)
    }
}

private fun updatePeekHeight(
    behavior: BottomSheetBehavior<*>,
    view: View,
    group: ViewGroup
) {
    // A sheet taller than a third of its parent peeks at 45 dp; otherwise -1 is set. Example: with
    // a 1800 px parent, a 700 px sheet exceeds 600, so the peek is 45 dp.
    behavior.peekHeight = if (view.height > group.height / 3) DimensionUtils.dpToPx(view, 45) else -1
    BottomSheetUtils.requestLayout(behavior)
}

private fun setMapPadding(
    mapViewHolder: Holder<MapView>,
    group: ViewGroup,
    view: View
) {
    mapViewHolder.value?.let { mapView ->
        mapView.legalPadding(bottom = computeMapPadding(mapViewHolder, group, view))
    }
}

private fun computeMapPadding(
    mapViewHolder: Holder<MapView>,
    group: ViewGroup,
    view: View
): Int {
    // Without a map there is no padding.
    val mapView = mapViewHolder.value ?: return 0

    var location = intArrayOf(0, 0)
    group.getLocationInWindow(location)
    // parentY - mapY later moves the sheet's top, which is measured relative to the group, into
    // map coordinates.
    val parentY = location[1]

    // The same array is reused because getLocationInWindow overwrites both entries.
    mapView.getLocationInWindow(location)
    val mapY = location[1]

    // Padding aims at 70% of the parent's height but is capped by the space from the map's top to
    // the sheet's content top. Example: a parent and map both 2000 tall at the same y, with sheet
    // top 1200 and padding 0, give a target of 1400 and a cap of 800, so the result is 800.
    val targetPadding = (group.height * 0.7).toInt()
    val maxPadding = mapView.height - (parentY - mapY) - (view.top + view.paddingTop)
    return min(targetPadding, maxPadding)
}
