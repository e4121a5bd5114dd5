package de.rendavia.mticket.response

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallato.ui.atom.Badge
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

/** Disposes this when the navigator moves away from the screen (NavigationDisposablesKt.bindToNavigator). */
fun <T : Disposable> T.addTo(navigator: CompositeNavigator): T = NavigationDisposablesKt.bindToNavigator(this, navigator)

/** Same as [addTo], under the name the track screen calls it by. */
fun <T : Disposable> T.attachTo(navigator: CompositeNavigator): T = NavigationDisposablesKt.bindToNavigator(this, navigator)

/** The width the badge's content takes, inside its padding. */
fun Badge.contentWidth(): Int = width - paddingLeft - paddingRight

/** This id, or null when it is missing or blank (a departure without a trip opens nothing). */
fun String?.normalize(): String? = takeUnless { it.isNullOrBlank() }

/** Joins the pieces that are not blank, by default with " · " (CharSequenceJoinKt.joinWithDefaultSeparator). */
fun Array<out CharSequence?>.joinWithDefaultSeparator(separator: CharSequence = " · "): CharSequence =
    CharSequenceJoinKt.joinWithDefaultSeparator(arrayOf(*this), separator)
