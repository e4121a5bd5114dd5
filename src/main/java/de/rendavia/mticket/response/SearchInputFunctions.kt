package de.rendavia.mticket.response

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Makes a text field a one-line search query: the keyboard shows the search action.
 */
fun TextView.setUpForSearch() {
    setSingleLine()
    imeOptions = EditorInfo.IME_ACTION_SEARCH
}
