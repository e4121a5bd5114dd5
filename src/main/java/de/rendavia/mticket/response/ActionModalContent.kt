package de.rendavia.mticket.response

import com.vallato.modal.ActionModalData

/** The action modal adapter (header, body, note, image and buttons) as the rental modals build it. */
class ActionModalContent(
    data: ActionModalData,
    onButtonClick: (String) -> Unit,
) : ActionModalAdapter(data, onButtonClick)
