package de.rendavia.mticket.response

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.City
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketProductResponse
import com.vallato.tickets.activate.ActivateTicketState
import com.vallato.networking.Status
import com.vallato.ui.molecule.SegmentedControls

// Top-level helpers under the names the ticket screens import; each hands on to the Java helper
// of the same job.

/** A vertical list with the default item spacing. */
fun RecyclerView.setup(context: Context?, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context ?: this.context, spacing)

fun RecyclerView.setUpLayout(context: Context?, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context ?: this.context, spacing)

fun RecyclerView.setupLinear(context: Context?, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context ?: this.context, spacing)

fun RecyclerView.addDefaultItemDecoration(context: Context?, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context ?: this.context, spacing)

fun RecyclerView.addDivider(context: Context?, spacing: Int? = null) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context ?: this.context, spacing)

/** The positions from the first to the last item that can be seen now. */
val LinearLayoutManager.visibleItemRange: IntRange
    get() = findFirstVisibleItemPosition()..findLastVisibleItemPosition()

fun <T> apiCallback(onSuccess: (T) -> Unit, onError: ((Status) -> Unit)? = null): (Result<T>) -> Unit =
    callback(onSuccess, onError)

fun <T, R> Collection<T>.plusMappedNotNull(element: R?, mapper: (R) -> T): List<T> =
    CollectionUtilsKt.plusMappedNotNull(this, element, mapper)

fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun SegmentedControls.bindSegmentClickListener(listener: (Int) -> Unit) =
    SegmentedControlsKt.bindSegmentClickListener(this, listener)

/** Reports a failure that should not happen, without stopping the app. */
fun crashIfSwr(throwable: Throwable) = ErrorReporter.report(throwable)

/** The whole text in bold. */
fun CharSequence.withBoldStyle(): CharSequence = SpannableTextFactory.bold(this, null)

fun daysToMillis(days: Int): Long = DurationsKt.daysToMillis(days.toLong())

fun ActivateTicketState.getActivatingLabel(context: Context): String =
    TicketActivationMappersKt.getActivatingLabel(this, context)

fun getComingSoonTickets(resources: Resources, city: City?): List<ComingSoonTicketDelegate.ComingSoonTicketItem> =
    ComingSoonTickets.getComingSoonTickets(resources, city)

fun Ticket.isAcknowledged(store: TicketsStore): Boolean = TicketStoreUtilsKt.containsTicket(this, store)

val TicketProductResponse?.isEmptyResponse: Boolean
    get() = ProductResponses.isEmptyResponse(this)

fun TextView.limitLinesByTextScale() = ViewVisibility.limitLinesByTextScale(this)

/** Runs [task] every [period] ms for as long as the task calls its continuation. */
fun Handler.schedulePeriodicRefresh(period: Long, task: (continueRefresh: () -> Unit) -> Unit): RepeatingTask =
    RepeatingTasks.create(this, period, task)
