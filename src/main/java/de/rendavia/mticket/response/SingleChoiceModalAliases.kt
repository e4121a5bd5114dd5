package de.rendavia.mticket.response

/** Choosing one item of a list in a modal; the callback gets the tapped position. */
typealias SingleChoiceModalAdapter = SingleChoiceModalItems
