package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Ticket
import com.vallato.networking.Status
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus
import de.rendavia.mobileshop.ticketmanager.TickeosLibrary
import de.rendavia.mobileshop.ticketmanager.TickeosLibraryTicketSyncEventListener
import de.rendavia.mobileshop.ticketmanager.TicketManagerLibrary

/**
 * Hands the tickets that a purchase or an activation returned on to the ticket SDK before the
 * caller hears of them.
 */
interface TicketSyncDelegate {

    fun syncActivatedTickets(tickets: List<Ticket>, onSuccess: (List<Ticket>) -> Unit, onError: ErrorListener)

    fun syncBoughtTickets(tickets: List<Ticket>, onSuccess: (List<Ticket>) -> Unit, onError: ErrorListener)
}

/**
 * Syncs the tickets with the ticket SDK (TicketManagerLibrary), silently; the caller is told once
 * the SDK reports the sync finished or failed.
 */
class SdkTicketSyncDelegate(private val context: Context) : TicketSyncDelegate {

    init {
        // The tickets_sdk_url setting points the tenant's ticket host at another server, as wrapper_url does for the backend.
        context.getSharedPreferences("app_settings.xml", Context.MODE_PRIVATE).getString("tickets_sdk_url", null)?.let {
            TickeosLibrary.configureBackend(TenantManager.DEFAULT_BACKEND, it, null)
        }
    }

    override fun syncActivatedTickets(tickets: List<Ticket>, onSuccess: (List<Ticket>) -> Unit, onError: ErrorListener) =
        sync(tickets, onSuccess, onError)

    override fun syncBoughtTickets(tickets: List<Ticket>, onSuccess: (List<Ticket>) -> Unit, onError: ErrorListener) =
        sync(tickets, onSuccess, onError)

    private fun sync(tickets: List<Ticket>, onSuccess: (List<Ticket>) -> Unit, onError: ErrorListener) {
        val listener = object : TickeosLibraryTicketSyncEventListener {
            override fun onTicketSyncFinished() {
                TicketManagerLibrary.removeLibraryEventListener(this)
                onSuccess(tickets)
            }

            override fun onTicketSyncFailed(status: HttpResponseStatus) {
                TicketManagerLibrary.removeLibraryEventListener(this)
                onError(Status.GenericError(httpStatusCode = status.statusCode))
            }
        }
        TicketManagerLibrary.addLibraryEventListener(listener)
        val identifications = tickets.map { it.toTicketIdentification(context) }
        if (!TicketManagerLibrary.syncTickets(context, identifications, true)) {
            TicketManagerLibrary.removeLibraryEventListener(listener)
            onError(Status.GenericError())
        }
    }
}
