package de.rendavia.mticket.response

/** Empty-state content of a single line of text. */
data class TextLabel(val text: String) : NonInstantiableBase(null)
