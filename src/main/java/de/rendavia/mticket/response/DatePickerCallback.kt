package de.rendavia.mticket.response

/**
 * Host of the valid-from date picker: receives the picked day.
 */
interface DatePickerCallback {
    fun onDateSelected(timeInMillis: Long)
}
