/*
 * Shows a ticket by embedding the ticket library's own fragment into fragment_container, and keeps
 * the display on and bright while that view exists. onResume stores the system brightness in
 * originalBrightness, onViewCreated ends with setScreenAwake(true), and onDestroyView calls
 * setScreenAwake(false) to hand brightness back to the system.
 */
package com.vallato.tickets.mvg

import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.vallato.analytics.Analytics
import com.vallato.core.model.Ticket
import com.vallato.feedback.fragments.HappinessFeedbackHeadlessFragment
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mobileshop.ticketmanager.TicketManagerLibrary
import de.rendavia.mobileshop.ticketmanager.ticket.TickeosTicketFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.StatusBarStyle
import de.rendavia.mticket.response.ColorTheme as StatusBarTheme
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.TicketsMvgFragmentTicketBinding
import de.rendavia.mticket.response.WithTrackingData
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.showNow
import de.rendavia.mticket.response.toAnalyticsStatus
import de.rendavia.mticket.response.toTicketIdentification
import kotlin.math.max

class MvgTicketFragment : BaseScreenFragment(
	StatusBarStyle(R.color.tickets_mvg_ticket_navigation_color, StatusBarTheme.Light),
	true,
	R.layout.tickets_mvg_fragment_ticket
), WithTrackingData, Availability, StringResultListener {

	/**
	 * Rebuilt from the ticket on every read, so the reported status is the ticket's status at that
	 * moment.
	 */
	override val trackingData: Analytics.Event
		get() = AnalyticsEventFactory.ticketScreen(
			productId = ticket.productId,
			productName = ticket.originalTitle,
			ticketStatus = ticket.status.toAnalyticsStatus()
		)

	private var ticket: Ticket by argument()

	private var originalBrightness: Float? = null

	override fun onDestroyView() {
		super.onDestroyView()
		setScreenAwake(false)
	}

	override fun onResume() {
		super.onResume()

		originalBrightness = try {
			// The system setting is an integer from 0 to 255; dividing by 255f maps it to the 0..1
			// scale of window brightness, e.g. 204 gives 0.8.
			Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
		} catch (_: Settings.SettingNotFoundException) {
			// Handle the case when the setting is not found
			null
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = TicketsMvgFragmentTicketBinding.bind(view)
		binding.toolbar.setNavigationOnClickListener {
			navigator.close()
			HappinessFeedbackHeadlessFragment.show(navigator, ticket.providerId)
		}
		// A NullPointerException from the library lookup or from building the ticket
		// identification shows an error modal and returns early, so the screen is not kept awake
		// in that case.
		val tickeosTicketFragment: TickeosTicketFragment = try {
			TicketManagerLibrary.getTickeosTicketFragment(
				context,
				ticket.toTicketIdentification(context)
			)
		} catch (_: NullPointerException) {
			ErrorModal.createWithTitle(
				getString(R.string.TICKET_OPEN_FAILURE_TITLE),
				getString(R.string.TICKET_OPEN_FAILURE_SUBTITLE)
			).showNow(childFragmentManager)
			return
		}
		childFragmentManager.beginTransaction()
			.replace(R.id.fragment_container, tickeosTicketFragment)
			.commitNow()

		setScreenAwake(true)
	}

	private fun setScreenAwake(isAwake: Boolean) {
		view?.keepScreenOn = isAwake
		// -1f makes the window follow the user's brightness preference again; awake uses at least
		// 0.75, e.g. a stored 0.9 stays 0.9, while 0.4 or null becomes 0.75.
		val screenBrightness = when {
			!isAwake -> -1f

			else -> max(originalBrightness ?: 0f, 0.75f)
		}

		with(activity?.window) {
			// Writing attributes back is what makes the window apply the changed field; the
			// inequality check skips that when nothing changes, and with no window nothing
			// happens.
			if (this != null && attributes.screenBrightness != screenBrightness) {
				attributes.screenBrightness = screenBrightness
				attributes = attributes
			}
		}
	}

	override fun onResult(buttonTag: String) {
		when (buttonTag) {
			"error_modal_primary_button" -> navigator.close()
		}
	}

	/**
	 * Always answers false, after showing the feedback prompt for the ticket's provider.
	 */
	override fun isAvailable(): Boolean {
		HappinessFeedbackHeadlessFragment.show(navigator, ticket.providerId)
		return false
	}

	companion object MvgTicketFragmentFactory {
		fun create(ticket: Ticket) = MvgTicketFragment()
			.apply {
				this.ticket = ticket
			}
	}

}
