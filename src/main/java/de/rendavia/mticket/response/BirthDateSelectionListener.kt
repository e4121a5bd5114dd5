package de.rendavia.mticket.response

/** Parent of the birth date modal; it receives the picked date as the backend's yyyy-MM-dd. */
interface BirthDateSelectionListener {

    fun onBirthDateSelected(backendBirthDate: String)
}
