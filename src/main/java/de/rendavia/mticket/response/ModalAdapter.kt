package de.rendavia.mticket.response

import com.vallato.modal.ActionModalData

/**
 * The action modal adapter under the name the Kotlin modals use; they name its click handler
 * buttonClick, onActionsClicked or callback.
 */
class ModalAdapter(
    data: ActionModalData,
    buttonClick: ((String) -> Unit)? = null,
    onActionsClicked: ((String) -> Unit)? = null,
    callback: (String) -> Unit = {},
) : ActionModalAdapter(data, buttonClick ?: onActionsClicked ?: callback)
