package de.rendavia.mticket.response

import com.vallato.modal.ModalFragment
import com.vallato.modal.SingleChoiceModalData
import java.util.GregorianCalendar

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

/** A calendar set to now; the birth date modal starts from it when no date is stored. */
fun newCalendar(): GregorianCalendar = GregorianCalendar()

/** The date of [text] in [pattern], or null when the text does not match. */
fun parseCalendar(text: String, pattern: String): GregorianCalendar? = CalendarPickerKt.parseDate(text, pattern)
