package de.rendavia.mticket.response

import androidx.annotation.StringRes
import com.vallato.core.model.TicketProductGroup

/** What the result list of the ticket search shows. */
sealed class SearchViewState {

    object Loading : SearchViewState()

    object LocatingNearbyStop : SearchViewState()

    /** No departure stop is known; the user is asked to pick one. */
    object NoOrigin : SearchViewState()

    data class Message(@StringRes val messageRes: Int) : SearchViewState()

    object Error : SearchViewState()

    data class Groups(val groups: List<TicketProductGroup>) : SearchViewState()
}
