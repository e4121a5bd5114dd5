package de.rendavia.mticket.response

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallato.ui.molecule.EmptyState

/**
 * Starts [call] in the background and hands its result to [onResult] on the main thread;
 * disposing the returned handle cancels it.
 */
fun <T> executeAsync(call: ResponseCall<T>, onResult: (Result<T>) -> Unit): Disposable = call.enqueue(onResult)

/**
 * Hands the bundle of each result that a child fragment sets under [requestKey] to [listener],
 * while the view exists.
 */
fun Fragment.setFragmentResultListener(requestKey: String, listener: (Bundle) -> Unit) =
    FragmentExtensionsKt.listenForFragmentResult(this, requestKey, listener)

/** Shows the progress indicator in place of any content. */
fun EmptyState.showLoading() = setLoading()

/** Shows [content] (a message, an error, loading or nothing). */
fun EmptyState.setContent(content: NonInstantiableBase) {
    this.content = content
}

/** The width [text] takes in this view's text appearance; measuring sets the view's text. */
fun TextView.measureTextWidth(text: String?): Int = TextSizeKt.measureTextWidth(this, text)
