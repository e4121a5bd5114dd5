package de.rendavia.mticket.response

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vallato.analytics.ActivityCategory
import com.vallato.core.model.ManualSection
import com.vallato.core.state.StateMachine
import com.vallato.navigator.BaseScreenFragment
import kotlin.properties.ReadWriteProperty

/**
 * Creates one notification channel per notification type (API 26 and later).
 */
fun createNotificationChannels(context: Context) {
    NotificationChannelsKt.createNotificationChannels(context)
}

/**
 * A property kept in the owner's saved state under [key], or the property name when no key is
 * given; it reads [defaultValue] until a value is set or restored.
 */
fun <T> SavedStateRegistryOwner.savedStateWithDefault(key: String? = null, defaultValue: T) =
    SavedStateDelegatesKt.savedStateWithDefault(this, key, defaultValue)

/** Added to its activity, not being removed, and its state not yet saved: safe for UI work. */
fun Fragment.isSafe(): Boolean = isAdded && !isRemoving && !isStateSaved

@get:JvmName("isSafeNow")
val Fragment.isSafe: Boolean
    get() = isSafe()

val Fragment.isAddedFragment: Boolean
    get() = isAdded

/** Whether the fragment is already on its way out. */
fun Fragment.isClosing(): Boolean = isRemoving

/** Runs the request, handing its result to [onResult]; disposing the handle cancels it. */
fun <T> ResponseCall<T>.sub(onResult: (Result<T>) -> Unit): Disposable = enqueue(onResult)

/** A required Int argument, read from the arguments under [key] or the property name. */
fun requiredIntArgument(key: String? = null) = FragmentArgsKt.requiredIntArgument(key)

/** A String argument that may be missing. */
fun nullableStringProperty(key: String? = null) = FragmentArgsKt.nullableStringArgument(key)

/** A list argument that may be missing. */
fun <T> nullableListProperty(key: String? = null): ReadWriteProperty<Fragment, List<T>?> = nullableArgument(key)

/** A vertical list with the standard spacing below each item, or [spacing] pixels. */
fun RecyclerView.setUpDefaultList(context: Context?, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context ?: this.context, spacing)

/** The parts that are present, in order, separated by commas. */
fun joinNotNull(vararg parts: String?): String = parts.filterNotNull().joinToString(", ")

/**
 * Shows the invoice of [tripId] in the adapter and opens it when the user asks for it; bound to
 * the fragment's view lifecycle.
 */
fun BaseScreenFragment.bindInvoiceDownload(
    machine: StateMachine<InvoiceState, InvoiceEvent>,
    invoiceItemReplacer: InvoiceItemReplacer,
    downloadInvoiceClickListener: (String) -> Unit,
    service: HistoryApi,
    tripId: String
) = InvoiceBindingKt.bindInvoiceDownload(this, machine, invoiceItemReplacer, downloadInvoiceClickListener, service, tripId)

@JvmName("bindInvoiceDownloadFor")
fun bindInvoiceDownload(
    fragment: BaseScreenFragment,
    machine: StateMachine<InvoiceState, InvoiceEvent>,
    invoiceItemReplacer: InvoiceItemReplacer,
    downloadInvoiceClickListener: (String) -> Unit,
    service: HistoryApi,
    tripId: String
) = InvoiceBindingKt.bindInvoiceDownload(fragment, machine, invoiceItemReplacer, downloadInvoiceClickListener, service, tripId)

val ManualSection.analyticsCategory: ActivityCategory
    get() = ManualSectionKt.getAnalyticsCategory(this)

@get:DrawableRes
val ManualSection.imageRes: Int
    get() = ManualSectionKt.getSectionImageRes(this)

/** The state of Google Play services on this device, as a ConnectionResult code. */
fun getPlayServicesStatus(fragment: Fragment): Int =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fragment.requireContext())

fun isPlayServicesAvailable(status: Int): Boolean = status == ConnectionResult.SUCCESS

/** The system dialog that lets the user resolve [status]; null when it cannot be resolved. */
fun createPlayServicesErrorDialog(status: Int, activity: Activity): Dialog? =
    GoogleApiAvailability.getInstance().getErrorDialog(activity, status, PLAY_SERVICES_RESOLUTION_REQUEST)

private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
