package de.rendavia.mticket.response

import android.os.Parcelable
import com.vallato.core.model.GetProductsByRouteRequest
import com.vallato.core.model.Stop
import com.vallato.core.model.TicketProductGroup
import kotlinx.parcelize.Parcelize

/**
 * What the ticket search screen does once for a [TicketSearchState]; the screen clears it with
 * [RouteSearchEvent.Cleared] after acting.
 */
sealed class SideEffect : Parcelable {

    /** Asks the user to pick the departure stop ([departure] true) or the destination stop. */
    @Parcelize
    data class Toggle(val departure: Boolean) : SideEffect()

    /** Opens the purchase of a product group for the searched stops. */
    @Parcelize
    data class OpenGroup(
        val group: TicketProductGroup,
        val origin: Stop?,
        val destination: Stop?,
    ) : SideEffect()

    @Parcelize
    data class FetchProducts(val request: GetProductsByRouteRequest) : SideEffect()
}
