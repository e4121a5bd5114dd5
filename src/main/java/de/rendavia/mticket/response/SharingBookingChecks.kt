package de.rendavia.mticket.response

import com.vallato.core.model.SharingAllowedAction
import com.vallato.core.model.SharingBookingAction
import com.vallato.core.model.SharingBookingStatus

/** The checks of the sharing booking screen's state on a booking's status and allowed actions. */
object SharingBookingChecks {

    /** True when [actions] (the provider's allowed actions, null for none) offer [action] in [status]. */
    @JvmStatic
    fun isActionAvailable(actions: List<SharingAllowedAction>?, action: SharingBookingAction, status: SharingBookingStatus): Boolean =
        actions.orEmpty().any { it.action == action && it.bookingStatus == status }

    /** True when [status] is one of [statuses]. */
    @JvmStatic
    fun matchesAnyStatus(status: SharingBookingStatus, vararg statuses: SharingBookingStatus): Boolean = status in statuses
}
