package de.rendavia.mticket.response

/**
 * A screen that handles the back press itself; returns whether it did.
 */
interface OnBackPressListener {
    fun onBackPress(): Boolean
}
