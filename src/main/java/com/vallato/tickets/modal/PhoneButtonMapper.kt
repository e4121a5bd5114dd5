/*
 * Turns support info into a modal button that shows its label and carries TAG, so a click handler
 * can recognise the phone action.
 */
package com.vallato.tickets.modal

import com.vallato.core.model.SupportInfo
import com.vallato.modal.PrimaryModalButtonItem

internal object PhoneButtonMapper : (SupportInfo) -> PrimaryModalButtonItem {

    const val TAG: String = "PHONE_BUTTON_TAG"

    override fun invoke(it: SupportInfo) =
        PrimaryModalButtonItem(tag = TAG, text = it.label)
}
