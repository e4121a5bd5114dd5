package de.rendavia.mticket.response

/**
 * The target of the birthday picker: told when a birthday was chosen.
 */
interface BirthdayPickerListener {
    fun onBirthdaySelected()
}
