@file:JvmName("ViewExtensionsKt2")

package de.rendavia.mticket.response

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.core.util.onceDisposable

/** View visibility, colour, keyboard and layout helpers shared by the views and screens. */

@JvmOverloads
fun View.setGone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setGoneIf(condition: Boolean) = setGone(condition)

fun View.goneIf(condition: Boolean) = setGone(condition)

@JvmOverloads
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view when [visible] holds, else gives it the [otherwise] visibility. */
fun View.setVisibleIf(visible: Boolean, otherwise: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else otherwise
}

fun View.setVisibleOr(visible: Boolean, otherwise: Int = View.GONE) = setVisibleIf(visible, otherwise)

@JvmOverloads
fun View.setInvisible(invisible: Boolean = true) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.setInvisibleIf(condition: Boolean) = setInvisible(condition)

fun View.show(visible: Boolean = true) = setVisible(visible)

fun View.hide() = setGone(true)

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

val View.isGone: Boolean
    get() = visibility == View.GONE

@JvmName("isGoneNow")
fun View.isGone(): Boolean = visibility == View.GONE

/** Java callers reach the defaulted forms by these names with the default mask. */
fun setVisible(view: View, visible: Boolean, otherwise: Int?, mask: Int, marker: Any?) =
    view.setVisible(if (mask and 1 != 0) true else visible)

fun setVisibleIf(view: View, visible: Boolean, otherwise: Int?, mask: Int, marker: Any?) =
    view.setVisibleIf(visible, if (mask and 2 != 0 || otherwise == null) View.GONE else otherwise)

fun setVisibleOr(view: View, visible: Boolean, otherwise: Int?, mask: Int, marker: Any?) =
    view.setVisibleIf(visible, if (mask and 2 != 0 || otherwise == null) View.GONE else otherwise)

@JvmName("setVisible\$default")
fun setVisibleDefault(view: View, visible: Boolean, otherwise: Int?, mask: Int, marker: Any?) =
    setVisible(view, visible, otherwise, mask, marker)

@JvmName("setVisibleIf\$default")
fun setVisibleIfDefault(view: View, visible: Boolean, otherwise: Int?, mask: Int, marker: Any?) =
    setVisibleIf(view, visible, otherwise, mask, marker)

@JvmName("setVisibleOr\$default")
fun setVisibleOrDefault(view: View, visible: Boolean, otherwise: Int?, mask: Int, marker: Any?) =
    setVisibleOr(view, visible, otherwise, mask, marker)

@ColorInt
fun View.getColorRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

@ColorInt
fun View.colorRes(@ColorRes colorRes: Int): Int = getColorRes(colorRes)

@ColorInt
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun View.getDrawableRes(@DrawableRes drawableRes: Int): Drawable =
    checkNotNull(ContextCompat.getDrawable(context, drawableRes)) { "Drawable $drawableRes not found" }

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    ViewGroupKt.inflateView(this, layoutRes, attachToRoot)

val ViewGroup.children: List<View>
    get() = ViewGroupKt.listChildren(this)

val View.horizontalMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0

fun TextView.hasText(): Boolean = !text.isNullOrEmpty()

/** Sets only the given paddings and keeps the others. */
fun View.setPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)

/**
 * Runs [block] once after the next layout pass; disposing before that cancels it, also when the
 * view has left its window meanwhile (its observer is then another one than the listener's).
 */
fun <T : View> T.afterLayout(block: T.() -> Unit): Disposable {
    val view = this
    var disposed = false
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!disposed) view.block()
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    return onceDisposable {
        disposed = true
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardFor")
fun showKeyboard(view: View) = view.showKeyboard()

/** A fragment is attached while it has a host. */
fun Fragment.isAttached(): Boolean = isAdded && host != null

@get:JvmName("isAttachedNow")
val Fragment.isAttached: Boolean
    get() = isAttached()

/** Active: added, not being removed, and its view is created. */
val Fragment.isActive: Boolean
    get() = isAdded && !isRemoving && view != null

@JvmName("isActiveNow")
fun Fragment.isActive(): Boolean = isActive

fun Fragment.isViewAvailable(): Boolean = view != null && isAdded

/** Alive: the view lifecycle has not been destroyed. */
val Fragment.isAlive: Boolean
    get() = view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) && !isRemoving

/** Keeps the window's content out of screenshots while [secure] holds. */
fun Fragment.secureScreen(secure: Boolean) {
    val window = (activity as? Activity)?.window ?: return
    if (secure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}


/** Replaces only the given compound drawables and keeps the others. */
fun TextView.updateCompoundDrawables(
    left: Drawable? = compoundDrawables[0],
    top: Drawable? = compoundDrawables[1],
    right: Drawable? = compoundDrawables[2],
    bottom: Drawable? = compoundDrawables[3]
) = setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

/** Java callers' defaulted form of [updateCompoundDrawables]: masked slots keep their drawable. */
@JvmName("setDrawables\$default")
fun setDrawablesDefault(
    textView: TextView,
    left: Drawable?,
    top: Drawable?,
    right: Drawable?,
    bottom: Drawable?,
    mask: Int,
    marker: Any?
) {
    val current = textView.compoundDrawables
    textView.updateCompoundDrawables(
        if (mask and 1 != 0) current[0] else left,
        if (mask and 2 != 0) current[1] else top,
        if (mask and 4 != 0) current[2] else right,
        if (mask and 8 != 0) current[3] else bottom
    )
}

/** Replaces only the given start/end relative compound drawables and keeps the others. */
fun TextView.setRelativeDrawables(
    start: Drawable? = compoundDrawablesRelative[0],
    top: Drawable? = compoundDrawablesRelative[1],
    end: Drawable? = compoundDrawablesRelative[2],
    bottom: Drawable? = compoundDrawablesRelative[3]
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
