package de.rendavia.mticket.response

import com.vallato.modal.ModalFragment
import com.vallato.modal.SingleChoiceModalData

/**
 * Helpers of the account screens that work on modals.
 */

/** Scrolls a single-choice modal to its selected item; the title row comes first. */
fun bindSingleChoiceModal(modal: ModalFragment, data: SingleChoiceModalData?) {
    val selectedIndex = data?.selectedIndex
    if (selectedIndex != null && selectedIndex != -1) {
        modal.scrollToPosition(selectedIndex + 1)
    }
}
