package de.rendavia.mticket.response

import com.vallato.core.util.onceDisposable

/**
 * Tells the callback the id of each stack that the multi-stack navigator selects, until the
 * returned disposable is disposed.
 */
object StackSelectionObserver {

    @JvmStatic
    fun observe(navigator: ScreenActions, onStackSelected: (Int) -> Unit): Disposable {
        val listener = ActivityResultListener { onStackSelected(navigator.viewId) }
        // The same pair MainBottomNavController uses: hideDetails adds the state listener,
        // showDetails removes it.
        navigator.hideDetails(listener)
        return onceDisposable { navigator.showDetails(listener) }
    }
}
