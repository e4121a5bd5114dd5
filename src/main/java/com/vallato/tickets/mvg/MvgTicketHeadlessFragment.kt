/*
 * Opens a ticket without any view of its own: it looks the ticket up among the library's stored
 * tickets, then opens the ticket screen, finishes, or downloads the ticket first. During a
 * download, downloadListener reacts to this ticket's finished or failed event while a progress
 * modal is shown. Error modals use the tag ERROR_MODAL_TAG, so dismissing one or pressing its
 * primary button finishes the fragment.
 */
package com.vallato.tickets.mvg

import android.os.Handler
import android.os.Looper
import com.vallato.core.model.Ticket
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.onceDisposable
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProgressModal
import com.vallato.navigator.HeadlessFragment
import com.vallato.tickets.TicketsHomeFragment
import com.vallato.tickets.TicketSource as TicketsTab
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus
import de.rendavia.mobileshop.ticketmanager.TickeosLibraryTicketDownloadEventListener
import de.rendavia.mobileshop.ticketmanager.TicketManagerLibrary
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.OnDialogDismissedListener
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.TicketNavigationHost as TicketHeadlessFactory
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.attach
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showNow
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.toTicketIdentification

class MvgTicketHeadlessFragment :
	HeadlessFragment(),
	OnDialogDismissedListener,
	StringResultListener {

	private var ticket: Ticket by argument()

	override fun initContent() {
		// loadTicket runs later on the main looper; the pending task is bound to the lifecycle
		// through disposeOnLifecycleEvent.
		Handler(Looper.getMainLooper()).postDelayedTask {
			loadTicket()
		}.disposeOnLifecycleEvent(lifecycle)
	}

	private fun loadTicket() {
		TicketManagerLibrary
			.getTickets(context)
			.find { it.ticketId == ticket.id }
			.also {
				// Three cases: not stored yet means download, stored and valid means open, stored
				// but invalid means just finish.
				when {
					it == null -> {
						TicketManagerLibrary.addLibraryEventListener(downloadListener)
						val isDownloadStarted = TicketManagerLibrary.downloadTicketTemplates(
							context,
							listOf(ticket.toTicketIdentification(context))
						)

						// A false result means the library did not start the download; the error
						// modal then finishes the fragment once dismissed.
						if (!isDownloadStarted) {
							ErrorModal
								.createWithTitle(context.getString(R.string.GENERIC_ERROR))
								.showIfSafe(childFragmentManager, "ERROR_MODAL_TAG")
						} else {
							val progressModal = ProgressModal.create()
							progressModal.showNow(childFragmentManager)
							// onceDisposable wraps the cleanup, which is bound to the lifecycle
							// and attached to the navigator; finishing the fragment is its last
							// step.
							onceDisposable {
								TicketManagerLibrary.removeLibraryEventListener(downloadListener)
								progressModal.dismissIfAdded()
								closeFragment()
							}.disposeOnLifecycleEvent(lifecycle).attach(navigator)
						}
					}

					it.isValid(context) -> {
						closeFragment()
						showTicketScreen()
					}

					else -> closeFragment()
				}
			}
	}

	private val downloadListener = object : TickeosLibraryTicketDownloadEventListener {
		override fun onTicketDownloadFinished(ticketIdentification: TicketIdentification?) {
			// Events with a null identification or another ticket id are ignored; on success this
			// method only navigates and neither removes the listener nor finishes the fragment.
			if (ticketIdentification?.ticketId != ticket.id) {
				return
			}
			showTicketScreen()
		}

		override fun onTicketDownloadFailed(
			ticketIdentification: TicketIdentification,
			status: HttpResponseStatus
		) {
			// The status code and exception message go into the reported error; dismissing the
			// modal then finishes the fragment through onDialogDismissed.
			ErrorReporter.report(Throwable("Ticket download failed: ${status.statusCode} - ${status.exceptionMessage}"))
			ErrorModal
				.createWithTitle(context.getString(R.string.GENERIC_ERROR))
				.showIfSafe(childFragmentManager, "ERROR_MODAL_TAG")
		}

		override fun onTicketDownloadStarted(ticketIdentification: TicketIdentification?) {
		}
	}

	/** Closes this headless fragment and its host. */
	private fun closeFragment() = finish()

	private fun showTicketScreen() {
		navigator
			.navigateTo(MvgTicketFragment.create(ticket))
			.slideInFromBottom()
			.build()
			.execute()
	}

	/**
	 * Wraps a ticket in a new headless fragment and delegates availability and showing to
	 * TicketNavigationDefaults.
	 */
	class MvgTicketHeadlessFragmentFactory : TicketHeadlessFactory {

		override fun createTicketFragment(ticket: Ticket): MvgTicketHeadlessFragment =
			MvgTicketHeadlessFragment()
				.apply {
					this.ticket = ticket
				}

		override fun createTicketsHomeFragment(selectedTab: TicketsTab, isStandalone: Boolean): TicketsHomeFragment =
			TicketsHomeFragment.create(selectedTab, isStandalone)

		override fun isAvailable(): Boolean = TicketHeadlessFactory.TicketNavigationDefaults.isAvailable(this)

		override fun showTicket(compositeNavigator: CompositeNavigator, ticket: Ticket) =
			TicketHeadlessFactory.TicketNavigationDefaults.showTicket(this, compositeNavigator, ticket)
	}

	override fun onResult(buttonTag: String) {
		when(buttonTag) {
			"error_modal_primary_button" -> closeFragment()
		}
	}

	/**
	 * Only the error modal's tag finishes the fragment; other tags are ignored.
	 */
	override fun onDialogDismissed(tag: String) {
		if (tag == "ERROR_MODAL_TAG") {
			closeFragment()
		}
	}
}
