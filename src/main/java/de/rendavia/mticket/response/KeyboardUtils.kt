package de.rendavia.mticket.response

import android.view.View

/**
 * Shows or hides the soft keyboard for a view, through the view extensions.
 */
object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()
}
