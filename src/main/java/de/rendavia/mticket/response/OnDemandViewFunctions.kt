package de.rendavia.mticket.response

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.vallato.core.model.RentalBookingStatus
import com.vallato.core.model.SharingBookingStatus
import com.vallato.ondemand.R

/*
 * Small view and fragment helpers of the on-demand screens.
 */

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/** Hides the view (GONE) when hide is true, else shows it. */
fun View.hideIf(hide: Boolean) {
    visibility = if (hide) View.GONE else View.VISIBLE
}

/** Puts the drawable at the start of the text, keeping the other compound drawables. */
fun TextView.setStartDrawable(@DrawableRes drawableRes: Int): TextView {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes),
        drawables[1], drawables[2], drawables[3]
    )
    return this
}

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int): TextView = setStartDrawable(drawableRes)

fun TextView.setDrawable(@DrawableRes drawableRes: Int): TextView = setStartDrawable(drawableRes)

/** dp in pixels, as a float. */
fun Context.dpF(dp: Float): Float = dp * resources.displayMetrics.density

fun View.dpF(dp: Float): Float = context.dpF(dp)

fun dpToPixels(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPixelsOf")
fun View.dpToPixels(dp: Int): Int = dpToPixels(context, dp)

@JvmName("dpToPixelsIn")
fun Fragment.dpToPixels(dp: Int): Int = dpToPixels(requireContext(), dp)

fun dpToPxFor(view: View, dp: Int): Int = dpToPixels(view.context, dp)

/** True while the fragment is added, its state not saved and its view alive. */
fun Fragment.canUpdateUi(): Boolean = isAdded && !isStateSaved && view != null

/** True while fragment transactions and dialogs can be committed on the fragment. */
fun Fragment.isStateSafe(): Boolean = isAdded && !isStateSaved

fun Fragment.canShowModal(): Boolean = isStateSafe()

fun isViewAlive(fragment: Fragment): Boolean = fragment.view != null

/** True while the fragment is added and has its view, so results can still be shown. */
val Fragment.isUsable: Boolean get() = isAdded && view != null

/** The user's text size setting, as the layouts tell normal from large text. */
fun getTextSizeScale(context: Context): FontScale = context.textSizeScale

@JvmName("getTextSizeScaleOf")
fun Context.getTextSizeScale(): FontScale = textSizeScale

fun Context.fontScale(): FontScale = textSizeScale

/**
 * price (a decimal number as text) in currency (an ISO 4217 code), in the device locale; null
 * when either cannot be read.
 */
fun formatPrice(price: String, currency: String?): String? {
    val amount = price.toBigDecimalOrNull() ?: return null
    val code = currency ?: return null
    return try {
        java.text.NumberFormat.getCurrencyInstance().apply {
            this.currency = java.util.Currency.getInstance(code)
        }.format(amount)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** Space between the rows of the list (and at its sides when horizontalSpacing is set). */
fun androidx.recyclerview.widget.RecyclerView.addItemSpacing(context: Context, verticalSpacing: Int, horizontalSpacing: Int = 0) {
    addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: android.graphics.Rect,
            view: View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.set(horizontalSpacing, if (position > 0) verticalSpacing else 0, horizontalSpacing, 0)
        }
    })
}

fun androidx.recyclerview.widget.RecyclerView.addSpacingDecoration(context: Context, spacing: Int) =
    addItemSpacing(context, spacing)

fun androidx.recyclerview.widget.RecyclerView.addVerticalSpacing(context: Context, spacing: Int) =
    addItemSpacing(context, spacing)

fun androidx.recyclerview.widget.RecyclerView.addDecoration(context: Context, spacing: Int) =
    addItemSpacing(context, spacing)

/** A divider of height px, in the list's divider colour, between the rows. */
fun androidx.recyclerview.widget.RecyclerView.addBackgroundDivider(context: Context, px: Int) {
    addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL).apply {
        setDrawable(android.graphics.drawable.GradientDrawable().apply {
            setColor(0x1F000000)
            setSize(0, px)
        })
    })
}

/** Runs block once, just before the next draw of the view (ViewVisibility.doOnPreDraw); that frame still draws. */
fun <T : View> T.doOnPreDraw(block: (T) -> Unit): Disposable = ViewVisibility.doOnPreDraw(this, true, block)

/** Runs block after each layout of the view, until disposed. */
fun <T : View> T.observeLayout(block: (T) -> Unit): Disposable {
    val view = this
    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> block(view) }
    addOnLayoutChangeListener(listener)
    return com.vallato.core.util.onceDisposable { view.removeOnLayoutChangeListener(listener) }
}

fun <T : View> T.onLayout(block: (T) -> Unit): Disposable = observeLayout(block)

/** Runs block when the view is laid out with another height than before, until disposed. */
fun <T : View> T.doOnHeightChange(block: (T) -> Unit): Disposable {
    val view = this
    val listener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
        if (bottom - top != oldBottom - oldTop) block(view)
    }
    addOnLayoutChangeListener(listener)
    return com.vallato.core.util.onceDisposable { view.removeOnLayoutChangeListener(listener) }
}

/** Sets the given paddings (relative: start/end), keeping the others. */
fun View.applyPadding(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) {
    setPaddingRelative(start, top, end, bottom)
}

fun View.setPaddingStart(start: Int) = applyPadding(start)

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/** Lifts header (gives it elevation) while the list is scrolled away from its top. */
fun androidx.recyclerview.widget.RecyclerView.liftOnScroll(header: View) {
    val elevation = 4 * resources.displayMetrics.density
    addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            header.elevation = if (recyclerView.canScrollVertically(-1)) elevation else 0f
        }
    })
}

/** The height of a list divider of dp density-independent pixels, in pixels. */
fun Fragment.dividerSize(dp: Int): Int = dpToPixels(requireContext(), dp)

/** The font scale under the name a sharing screen compares against NORMAL. */
typealias ScreenSize = FontScale

fun contrast(context: Context): FontScale = context.textSizeScale

fun screenSize(context: Context): FontScale = context.textSizeScale

/** This text drawn in [color] (a colour value, not a resource). */
fun CharSequence.colored(@ColorInt color: Int): CharSequence =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** The colour of a booking's sheet and status bar: blue while reserved, green while running. */
@ColorRes
fun statusColor(status: RentalBookingStatus): Int = when (status) {
    RentalBookingStatus.RESERVED, RentalBookingStatus.PENDING -> R.color.primary2
    RentalBookingStatus.LEASED -> R.color.status_positive
    RentalBookingStatus.FINISHED, RentalBookingStatus.CANCELED -> R.color.dark1
}

@ColorRes
fun statusColor(status: SharingBookingStatus): Int = when (status) {
    SharingBookingStatus.RESERVED -> R.color.primary2
    SharingBookingStatus.LEASED, SharingBookingStatus.PAUSED -> R.color.status_positive
    else -> R.color.dark1
}

/** Colours the sheet and the status bar for the booking's [status]. */
fun BottomSheetColorizer.applyStatus(status: SharingBookingStatus) = setColor(statusColor(status))

/** Lifts [topView] while the list is scrolled away from its top, under the screens' names. */
fun androidx.recyclerview.widget.RecyclerView.elevate(topView: View) = bindRecyclerElevation(topView)

fun androidx.recyclerview.widget.RecyclerView.elevationBindTo(topView: View) = bindRecyclerElevation(topView)

fun androidx.recyclerview.widget.RecyclerView.applyPaddingForNavigationElevation(topView: View) =
    bindRecyclerElevation(topView)
