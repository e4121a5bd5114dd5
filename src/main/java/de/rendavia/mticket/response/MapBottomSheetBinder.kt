/*
 * Keeps a map in step with a bottom sheet laid over it. As the sheet moves or resizes, it updates
 * the map's bottom content padding, the sheet's elevation, the map zoom and an optional offset
 * listener. bindMapToSheet gets the map view through whenMapReady and stores it in a Holder shared
 * by every update. It runs a first offset pass after layout and re-pads on each parent height
 * change. Unless touch exploration is on or animation is disabled, it also registers a slide
 * callback on the sheet behavior. The returned ManagedDisposable removes the listeners it set up.
 */
package de.rendavia.mticket.response

import android.view.View
import android.view.ViewGroup
import com.vallato.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import com.vallato.map.MapView
import com.vallato.ui.R

object MapBottomSheetBinder {
    /** [bindMapToSheet] in the named form the stop departures screen calls; the first callback runs on layout. */
    operator fun invoke(
        bottomSheetContainer: View,
        mapController: MapController<*>,
        onInlineNavigationBackClick: (() -> Unit)? = null,
        onBottomSheetSlide: ((Float, Boolean) -> Unit)? = null
    ): ManagedDisposable = bindMapToSheet(bottomSheetContainer, mapController, onInlineNavigationBackClick, onBottomSheetSlide)

    fun bindMapToSheet(
        sheetView: View,
        mapBinding: MapController<*>,
        onLayout: (() -> Unit)? = null,
        onOffsetChanged: ((Float, Boolean) -> Unit)? = null,
        disableAnimation: Boolean = false,
        clickTarget: View? = null
    ): ManagedDisposable {
        val behavior = sheetView.sheetBehavior
        // A tap calls s(6) on the behavior only while i() returns 4; the tapped view itself is not
        // used.
        clickTarget?.setOnClickListener { behavior.expandIfCollapsed(it) }

        // Stays null until whenMapReady delivers a map, so padding updates before then do nothing.
        val mapHolder = Holder<MapView>()

        // Lazy, so it is computed once on first read and keeps the sheet height from that moment;
        // later resizes do not change it.
        val expandedFraction = lazy {
            1f - (behavior.g().toFloat() / (sheetView.height - behavior.h()))
        }

        // (sheet height - twice the map navigation height) / sheet height
        val collapsedFraction = lazy {
            // Example: sheet height 1000 px with navigation_min_height 50 px gives 100 px and a
            // fraction of (1000 - 100) / 1000 = 0.9.
            val mapNavigationHeight = sheetView.resources.getDimensionPixelOffset(R.dimen.navigation_min_height) * 2
            (sheetView.height - mapNavigationHeight).toFloat() / sheetView.height
        }

        val bottomLayoutElevation = sheetView.resources.getDimension(R.dimen.bottom_layout_elevation)
        val mapContentPaddingDisposable = Holder<Disposable>()
        // The first callback stores the map and pads it after the next layout. The second callback
        // cancels that pending work and clears the holder, so later padding calls return early.
        val mapReadyDisposable = mapBinding.whenMapReady(
            {
                mapHolder.value = it
                mapContentPaddingDisposable.value = sheetView.afterLayout {
                    mapHolder.invalidateMapContentPadding(sheetView, behavior)
                }
            },
            {
                mapContentPaddingDisposable.value?.dispose()
                mapHolder.value = null
            }
        )

// for the initial state (drawing for the first time).
        val preDrawDisposable = sheetView.afterLayout {
            // With no slide offset yet, an expanded sheet starts at 1 and any other state at 0.
            // fromOffsetCallback is false, so the listener can tell this pass from real slides.
            sheetView.setSheetOffset(
                bottomLayoutElevation,
                onOffsetChanged,
                mapBinding,
                mapHolder,
                behavior,
                expandedFraction,
                collapsedFraction,
                if (behavior.isExpanded) 1f else 0f,
                fromOffsetCallback = false
            )
            onLayout?.invoke()
        }

        // setup map padding
        val heightChangeDisposable = ((sheetView.parent as ViewGroup).onEveryHeightChange {
            mapHolder.invalidateMapContentPadding(sheetView, behavior)
        })

        val callback = object : AnchorBottomSheetBehavior.f() {
            // Each slide offset runs the same update as the first pass, with fromOffsetCallback
            // true.
            override fun a(view: View, newState: Float) {
                sheetView.setSheetOffset(
                    bottomLayoutElevation = bottomLayoutElevation,
                    onOffsetChanged = onOffsetChanged,
                    mapBinding = mapBinding,
                    mapHolder = mapHolder,
                    behavior = behavior,
                    expandedFraction = expandedFraction,
                    collapsedFraction = collapsedFraction,
                    offset = newState,
                    fromOffsetCallback = true
                )
            }
        }

        // In this branch no slide callback is registered, so elevation, zoom and the listener are
        // set only by the first pass; teardown then has no callback to remove.
        if (sheetView.context.isTouchExplorationEnabled() || disableAnimation) {
            behavior.prepareBehavior()
            behavior.n(false)
            return createDisposable({
                heightChangeDisposable.dispose()
                mapReadyDisposable.dispose()
                preDrawDisposable.dispose()
            }) {
                mapHolder.invalidateMapContentPadding(sheetView, behavior)
            }
        }

        // Registered only on the animated path; the matching teardown removes it with l(callback).
        behavior.b(callback)

        return createDisposable({
            heightChangeDisposable.dispose()
            behavior.l(callback)
            mapReadyDisposable.dispose()
            preDrawDisposable.dispose()
        }) {
            mapHolder.invalidateMapContentPadding(sheetView, behavior)
        }
    }

    private fun View.setSheetOffset(
        bottomLayoutElevation: Float,
        onOffsetChanged: ((Float, Boolean) -> Unit)?,
        mapBinding: MapController<*>,
        mapHolder: Holder<MapView>,
        behavior: AnchorBottomSheetBehavior<View>,
        expandedFraction: Lazy<Float>,
        collapsedFraction: Lazy<Float>,
        offset: Float,
        fromOffsetCallback: Boolean
    ) {
        // Padding is updated first, then elevation; zoom uses the same progress value as
        // elevation.
        mapHolder.invalidateMapContentPadding(this, behavior)
        // Example: if expandedFraction is 0.8 and offset is 0.9, progress is 0.5 and the elevation
        // drops to half; at offset 1 it becomes 0.
        elevation = bottomLayoutElevation * (1f - calculateProgress(this, behavior, expandedFraction, offset))
        // Example: with collapsedFraction 0.9, offset 0.95 reports 0.5; offsets below 0.9 report
        // 0.
        onOffsetChanged?.invoke(calculateMapOffsetProgress(collapsedFraction, offset), fromOffsetCallback)
        mapBinding.setZoom(calculateProgress(this, behavior, expandedFraction, offset))
    }

    private fun Holder<MapView>.invalidateMapContentPadding(currentView: View, behavior: AnchorBottomSheetBehavior<View>) {
        value?.contentPadding(bottomPadding = calculateBottomPadding(this, currentView, behavior))
    }

    private fun calculateBottomPadding(
        mapHolder: Holder<MapView>,
        currentView: View,
        behavior: AnchorBottomSheetBehavior<View>
    ): Int {
        // No map means no padding.
        val mapView = mapHolder.value ?: return 0
        val location = intArrayOf(0, 0)

        (currentView.parent as ViewGroup).getLocationInWindow(location)
        val screenTop = location[1]

        // The same array is reused; the parent's y was already copied into screenTop.
        mapView.getLocationInWindow(location)
        val mapTop = location[1]

        // Example: parent at y 100, map at y 0, map height 1500 and sheet top 900 give 1500 - 100
        // - 900 = 500 px of padding.
        val offsetTop = screenTop - mapTop

        val mapHeight = mapView.height
        // The sheet's top is never taken as less than g().
        val peek = Math.max(currentView.top, behavior.g())
        return mapHeight - offsetTop - peek
    }

    private fun calculateProgress(
        view: View,
        behavior: AnchorBottomSheetBehavior<View>,
        expandedFraction: Lazy<Float>,
        offset: Float
    ): Float {
        // Progress is only computed when the sheet is at least as tall as its parent and k() is
        // false; otherwise elevation stays full and zoom gets 0.
        return if (view.height >= (view.parent as ViewGroup).height && !behavior.k()) {
            max(0f, (offset - expandedFraction.value) / (1f - expandedFraction.value))
        } else 0f
    }

    private fun calculateMapOffsetProgress(collapsedFraction: Lazy<Float>, offset: Float): Float {
        return max(0f, (offset - collapsedFraction.value) / (1f - collapsedFraction.value))
    }

    private fun AnchorBottomSheetBehavior<out View>.expandIfCollapsed(view: View) {
        if (i() == 4) {
            s(6)
        }
    }

    fun max(a: Float, b: Float): Float {
        val max = Math.max(a, b)
        // Math.max returns NaN if either input is NaN, for example 0/0 when a fraction equals 1;
        // in that case the first argument (0 at each call here) is returned.
        return if (max.isNaN()) a else max
    }

    fun createDisposable(dispose: () -> Unit, invalidateMapContentPadding: () -> Unit): ManagedDisposable {
        return object : ManagedDisposable {
            /**
             * Runs only the teardown lambda it was given.
             */
            override fun dispose() {
                dispose.invoke()
            }
        }
    }
}
