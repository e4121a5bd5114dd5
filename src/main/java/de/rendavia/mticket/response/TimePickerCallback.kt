package de.rendavia.mticket.response

/**
 * Host of the valid-from time picker: receives the picked time.
 */
interface TimePickerCallback {
    fun onTimeSelected(timeInMillis: Long)
}
