/*
 * Posts view work that a returned handle can cancel, and edits layout params in place; the posted
 * runnable and DisposeAction share one flag that disposal sets, so a later run skips the block.
 */
package de.rendavia.mticket.response

import android.view.View
import android.view.ViewGroup
import com.vallato.core.util.onceDisposable
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.jvm.internal.Ref

fun View.postCancellable(block: () -> Unit): Disposable {
    val disposed = Ref.BooleanRef()
    post {
        runIfNotDisposed(disposed, block)
    }
    return onceDisposable(DisposeAction(disposed))
}

private fun runIfNotDisposed(disposed: Ref.BooleanRef, block: () -> Unit) {
    // The flag is read only when the runnable runs, so disposing after the block has run changes
    // nothing.
    if (!disposed.element)
        block()
}

@OptIn(ExperimentalContracts::class)
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    val params = (layoutParams as T)
    block(params)
    // Assigning the params back makes the view apply the edits made in block.
    layoutParams = params
}

private class DisposeAction(private val disposed: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        disposed.element = true
    }

}
