package de.rendavia.mticket.response

/** The adapter of an action modal (header, body, note, image and buttons) under the name the modals use. */
typealias ModalAdapter = ActionModalAdapter
