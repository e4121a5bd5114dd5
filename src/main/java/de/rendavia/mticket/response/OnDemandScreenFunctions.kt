package de.rendavia.mticket.response

import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/*
 * Navigation and view helpers that the on-demand screens import by name.
 */

/** The new screen fades in and out. */
fun Action3.withFadeAnimation(): Action3 =
    setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)

/** The new screen takes the place of the current one. */
fun Action3.replacingTop(): Action3 = replaceCurrent()

/** Shown in the modal container. */
fun Action3.modally(): Action3 = asModal()

/** The drawable of the view's context; the resources of the app always hold it. */
fun View.drawable(@DrawableRes drawableRes: Int): Drawable =
    ContextCompat.getDrawable(context, drawableRes)!!

/** True while this fragment is the last visible one of its fragment manager (the top screen). */
val Fragment.isFrontmostFragment: Boolean
    get() = isAdded && parentFragmentManager.fragments.lastOrNull { it.isVisible } === this

/**
 * Bounces the (bottom sheet) view up by 24dp and back, to show that it can be dragged; disposing
 * cancels the animation and puts the view back.
 */
fun View.animateIn(): Disposable {
    val view = this
    val lift = -24 * resources.displayMetrics.density
    view.animate().translationY(lift).setDuration(250).withEndAction {
        view.animate().translationY(0f).setDuration(400)
            .setInterpolator(android.view.animation.BounceInterpolator()).start()
    }.start()
    return com.vallato.core.util.onceDisposable {
        view.animate().cancel()
        view.translationY = 0f
    }
}

/** Drops what the web view holds of the session: its page, history, cache and cookies. */
fun clear(webView: WebView) {
    webView.stopLoading()
    webView.clearHistory()
    webView.clearCache(true)
    CookieManager.getInstance().removeAllCookies(null)
}

/** Back from the new screen skips the current step: the new screen replaces it instead of stacking on it. */
fun Action3.skipCurrentStepOnBack(): Action3 = replaceCurrent()
