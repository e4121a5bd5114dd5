package de.rendavia.mticket.response

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.vallato.core.model.AppInfo
import com.vallato.core.model.LatLng
import com.vallato.core.model.Path
import com.vallato.core.model.Provider
import com.vallato.core.model.RideHailingBookingOffer
import com.vallato.networking.Status
import com.vallato.ui.molecule.EmptyState
import java.io.File

/*
 * Text, dialog, permission and route helpers of the on-demand screens.
 */

/** True when the request was cancelled, which the screens do not report. */
fun Status.isCancellation(): Boolean = this is Status.Canceled

/** The colour this text names ("#RRGGBB", "#AARRGGBB" or a colour name), else fallback. */
fun String?.parseColorOr(fallback: Int): Int =
    if (this == null) fallback else try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        fallback
    }

fun CharSequence.toSpannable(): SpannableString = SpannableString(this)

/** The parts joined with separator, keeping their spans. */
fun joinSpanned(parts: Array<CharSequence>, separator: CharSequence): CharSequence {
    val builder = SpannableStringBuilder()
    parts.forEachIndexed { index, part ->
        if (index > 0) builder.append(separator)
        builder.append(part)
    }
    return builder
}

/** This text with part set in bold, where it occurs. */
fun CharSequence.highlight(part: CharSequence): CharSequence {
    val spannable = SpannableString(this)
    val start = indexOf(part.toString())
    if (start >= 0 && part.isNotEmpty()) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

/** A short message at the bottom of the screen, anchored on this view. */
fun View.showSnackBar(@StringRes message: Int) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/** Dismisses the dialog when it is shown, also after the state was saved. */
fun DialogFragment.dismissSafely() {
    if (isAdded) dismissAllowingStateLoss()
}

/** Dismisses the dialog shown under tag, if any; result is not used. */
fun FragmentManager.dismissByTag(tag: String, result: Any?) {
    (findFragmentByTag(tag) as? DialogFragment)?.dismissSafely()
}

/** Shows the dialog unless the state of the screen is already saved. */
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String? = this::class.java.simpleName) {
    if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
}

/** Shows the dialog at once unless it is shown already (or the state is saved), so that a second call finds it. */
fun DialogFragment.showModalOnce(fragmentManager: FragmentManager) {
    val tag = this::class.java.simpleName
    if (!isAdded && fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.isStateSaved) showNow(fragmentManager, tag)
}

/** True when every permission of group is granted. */
fun getPermissions(group: PermissionGroup, context: Context): Boolean =
    group.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/** Opens url in the browser (or the app that handles it). */
fun openExternalUrl(fragment: Fragment, url: String) {
    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** A link that opens link in the app with packageName (any app that handles it when null). */
fun createAppDeepLink(link: String, packageName: String?): OutboundLink = UriEntry(Uri.parse(link), packageName)

/** A link that opens url in a custom tab. */
fun createWebDeepLink(url: String): OutboundLink = WebLink(Uri.parse(url))

fun <T> List<T>.plusIfNotNull(element: T?): List<T> = if (element == null) this else this + element

/** Sets the start margin, keeping the others. */
fun View.setMargins(start: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = start
        layoutParams = it
    }
}

/** The photo in this file, decoded. */
fun File.toBitmap(): Bitmap? = BitmapFactory.decodeFile(absolutePath)

/** A distance in metres as the screens show it: metres below a kilometre, else kilometres. */
fun formatDistance(context: Context, meters: Int): String = DistanceFormatter.format(context, meters, false)

/** The provider takes a fee for the registration. */
val Provider.hasPaidRegistration: Boolean get() = ProviderExtensionsKt.hasRegistrationFee(this)

/** The price an offer shows: its display price, else its amount in its currency. */
fun priceText(offer: RideHailingBookingOffer): String? =
    offer.displayPrice ?: offer.price?.exact?.let { amount -> formatPrice(amount.toString(), offer.currency) }

/** The points of this route. */
fun Path.toLatLngs(): List<LatLng> = PolylineKt.decodePolyline(shape)

/** The point of this route nearest to latLng, or null when the route has no points. */
fun Path.nearestPoint(latLng: LatLng): LatLng? =
    toLatLngs().minByOrNull { GeoDistance.distanceBetween(it, latLng) }

/**
 * Whether fragment can still go on with the booking that waited for the requirements it was
 * told about: true while it is added to its activity.
 */
fun resultOf(fragment: Fragment): Boolean = fragment.isAdded

/** [resultOf] for the screens that read it as the requirements request's outcome. */
fun requestKey(fragment: Fragment): Boolean = resultOf(fragment)

@JvmName("requestKeyOf")
fun Fragment.requestKey(): Boolean = resultOf(this)

fun screenContext(fragment: Fragment): Boolean = resultOf(fragment)

/** The image loader as the function the vehicle lists take: loads the named image, tinted. */
fun AppImageLoader.toImageLoader(): (String, Int?, ImageView) -> Unit = toImageViewLoader()

/**
 * Sets up the web view of a login or account-linking page: urlInterceptor may take over a URL,
 * loginHandler answers HTTP authentication, and errors show in emptyState.
 */
fun WebView.attach(
    fragment: Fragment,
    emptyState: EmptyState,
    urlInterceptor: (String) -> Boolean,
    networkMonitor: NetworkMonitor,
    loginHandler: ((String, String, HttpAuthHandler) -> Boolean)?,
): LoginWebViewClient = WebViewConfig.configure(this, fragment, emptyState, urlInterceptor, networkMonitor, loginHandler, null)

/** Enqueues the request; onResult gets its result. Disposing cancels it. */
fun <T> runResultCallbacks(call: ResponseCall<T>, onResult: (Result<T>) -> Unit): Disposable = call.enqueue(onResult)

/** A plain vertical list. */
fun RecyclerView.setupLayoutManager(context: Context) {
    layoutManager = LinearLayoutManager(context)
}

/** The id of the app's drawable of that name, or null when the app has none. */
fun Resources.getImageResIdentifier(appInfo: AppInfo, name: String): Int? =
    DrawableResources.findDrawableId(this, appInfo, name)
