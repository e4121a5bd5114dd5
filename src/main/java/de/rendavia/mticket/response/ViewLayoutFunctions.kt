package de.rendavia.mticket.response

import android.view.View
import androidx.core.view.ViewCompat
import com.vallato.core.util.onceDisposable

/**
 * Runs [block] once, when the view is laid out: at once if it already is and no new layout is
 * pending, else after its next layout. Disposing before that drops the pending run.
 */
fun <T : View> T.doOnLayout(block: (T) -> Unit): Disposable {
    val view = this
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        block(view)
        return onceDisposable {}
    }
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            view.removeOnLayoutChangeListener(this)
            block(view)
        }
    }
    addOnLayoutChangeListener(listener)
    return onceDisposable { view.removeOnLayoutChangeListener(listener) }
}
