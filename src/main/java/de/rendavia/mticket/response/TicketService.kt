package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.modal.ActionButton

/**
 * A personal payment method that the user can add (card, SEPA direct debit): the button that
 * offers it in the picker, its place there, and the flow it starts for the fragment that picked it.
 */
interface TicketService {

    /** Place in the picker; lower comes first. */
    val order: Int

    val button: ActionButton

    /** Starts adding the method for the given fragment; the flag tells whether the user may skip. */
    val action: (Fragment, Boolean) -> Unit

    /** The button as an action of the picker modal. */
    fun toModalAction(): ActionButton
}
