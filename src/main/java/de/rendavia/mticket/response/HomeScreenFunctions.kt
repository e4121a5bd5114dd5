package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.ActivityCategory
import com.vallato.core.model.ManualSection
import com.vallato.core.state.StateMachine
import com.vallato.navigator.BaseScreenFragment
import kotlin.properties.ReadWriteProperty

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
